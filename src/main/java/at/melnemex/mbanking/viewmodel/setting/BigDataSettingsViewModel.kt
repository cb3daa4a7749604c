/*
 * Loads the big data setting for the session's portal as soon as the ViewModel is built, and
 * publishes it as a one-element list or as an error. It lets the user flip the agreement with a
 * signed request. Three requests share settingsDisposables and the loading flag: the initial load,
 * onSigned's update and startTransaction's result fetch. onSigned hands the returned reference to
 * startTransactionResult, and the fetched result then arrives through the inherited success and
 * error handlers as events.
 */
package at.melnemex.mbanking.viewmodel.setting

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.BigDataSettings
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.LoggerFactory

class BigDataSettingsViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketService: WebSocketServiceImpl,
    val downloadService: DownloadHelper
) : SigningViewModel(context, bankingSessionService, webSocketService), SettingsSigningCallbacks {
    /**
     * Holds this class's own requests apart from the inherited disposables; onCleared clears it.
     */
    val settingsDisposables = CompositeDisposable()
    @JvmField val loading = ObservableField(false)
    /**
     * Null until the first load answers; after that it holds a single setting.
     */
    @JvmField val settingsLiveData = MutableLiveData<List<BigDataSettings>>(null)
    @JvmField val errorLiveData = MutableLiveData<Throwable>(null)

    init {
        stepIndex.set(8)

        // Requires a SessionManager; any other SessionEntryPoint throws ClassCastException here.
        val sessionManager = bankingSessionService as SessionManager
        val request = sessionManager.backendService.getBigDataSettings(
            sessionManager.session.sessionId, sessionManager.portalId)

        settingsDisposables.add(
            request.doOnSubscribe { loading.set(true) }
                .doAfterTerminate { loading.set(false) }
                .subscribe({ response ->
                    hasSelectedDevice.set(false)
                    // postValue hands the value to the main thread, so the response may arrive on
                    // any thread.
                    settingsLiveData.postValue(listOf(response))
                }, { t ->
                    hasSelectedDevice.set(false)
                    errorLiveData.postValue(t)
                })
        )
    }

    /**
     * loadTransactionResult calls this only with a non-null id, and the outcome reaches events
     * through getTransactionResultSuccess or getTransactionResultError.
     */
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        val sessionManager = session as SessionManager
        val request = sessionManager.backendService.getDefaultTransactionResultRequest(
            sessionManager.session.sessionId, transactionId, transactionType, sessionManager.portalId)

        settingsDisposables.add(
            request
                .doOnSubscribe { loading.set(true) }
                .doAfterTerminate { loading.set(false) }
                .subscribe(this::getTransactionResultSuccess, this::getTransactionResultError)
        )
    }

    override fun dismiss() {
        super.dismiss()
        // 0 is View.VISIBLE, so the change-order button shows after super has posted the authorize
        // event.
        changeOrderVisibility.set(0)
    }

    /**
     * The user signed the change: the loaded agreement is switched (given when it was withdrawn,
     * withdrawn when it was given) with the selected device, and the order's reference is then
     * awaited like the other signing orders (startTransactionResult).
     */
    fun onSigned() {
        val sessionManager = session as SessionManager
        // Example: a loaded agreed of true sends false. With nothing loaded yet, the ?: false
        // gives true, so agreement is sent.
        val agreed = !(settingsLiveData.value?.firstOrNull()?.agreed ?: false)
        settingsDisposables.add(
            sessionManager.backendService.updateBigDataSettings(
                sessionManager.session.sessionId, selectedDevice?.id, agreed, sessionManager.portalId)
                .doOnSubscribe { loading.set(true) }
                .doAfterTerminate { loading.set(false) }
                .subscribe({ response -> startTransactionResult(response.txReference) }, this::getTransactionResultError)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every request still running, so none posts to the LiveData after the
        // ViewModel is gone, and the container stays usable.
        settingsDisposables.clear()
    }

    override fun onLoadError(t: Throwable) {
        super.onLoadError(t)

        hasSelectedDevice.set(false)
        errorLiveData.postValue(t)
    }

    override fun setDevices(devices: List<AuthorizationDevice>?) {
        super.setDevices(devices)

        // SigningViewModel.setDevices sets hasSelectedDevice from selectedDevice; a null or empty
        // list forces it to false here.
        if (devices == null || devices.isEmpty()) {
            hasSelectedDevice.set(false)
        }
    }

    companion object {
        @JvmField val LOG = LoggerFactory.getLogger(BigDataSettingsViewModel::class.java)
    }
}
