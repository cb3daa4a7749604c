/*
 * Loads the device pairing setting for the stored banking number when the ViewModel is built, and
 * lets the user switch pairing with a signed request. The loaded value is posted twice: once as a
 * one-element list and once as devicePairingSetting, which setupListeners later reads to pick the
 * opposite status. The sent change reports to updateResult and errorLiveData. startTransaction
 * fetches a transaction result into the inherited events. All requests share pairingDisposables
 * and the loading flag.
 */
package at.melnemex.mbanking.viewmodel.setting

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.DevicePairingSetting
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.LoggerFactory

class DevicePairingSettingViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketService: WebSocketServiceImpl,
    downloadService: DownloadHelper,
    sharedPreferences: SharedPreferencesSettings
) : SigningViewModel(context, bankingSessionService, webSocketService), SettingsDevicePairingCallbacks {
    /**
     * Read from shared preferences once, on first access in init, and that same value is sent
     * again by setupListeners.
     */
    val pairingCode by lazy { sharedPreferences.getBankingNumber() }
    /**
     * Holds this class's requests apart from the inherited disposables.
     */
    val pairingDisposables = CompositeDisposable()
    @JvmField val loading = ObservableField(false)
    @JvmField val pairingLiveData = MutableLiveData<List<DevicePairingSetting>>(null)
    @JvmField val errorLiveData = MutableLiveData<Throwable>(null)
    /** The loaded setting, the result of the sent change, and the screen's continue/cancel clicks. */
    @JvmField val devicePairingSetting = MutableLiveData<DevicePairingSetting>(null)
    @JvmField val updateResult = MutableLiveData<String>(null)
    @JvmField val continueEvent = SingleLiveEvent<Boolean>()
    @JvmField val cancelEvent = SingleLiveEvent<Boolean>()

    init {
        stepIndex.set(8)

        val code = pairingCode
        // Requires a SessionManager; any other SessionEntryPoint throws ClassCastException.
        val sessionManager = bankingSessionService as SessionManager
        val request = sessionManager.backendService.getDevicePairingSetting(
            sessionManager.session.sessionId, sessionManager.portalId, code)

        pairingDisposables.add(
            request.doOnSubscribe { loading.set(true) }
                .doAfterTerminate { loading.set(false) }
                .subscribe({ response ->
                    hasSelectedDevice.set(false)
                    pairingLiveData.postValue(listOf(response))
                    // setupListeners reads this value. postValue sets it only when the main thread
                    // runs the posted task, so a call before then sees null.
                    devicePairingSetting.postValue(response)
                }, { t ->
                    hasSelectedDevice.set(false)
                    errorLiveData.postValue(t)
                })
        )
    }

    /**
     * Only a non-null id reaches here from loadTransactionResult; success and failure go to events
     * through the inherited handlers.
     */
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        val sessionManager = session as SessionManager
        val result = sessionManager.backendService.getDefaultTransactionResultRequest(
            sessionManager.session.sessionId, transactionId, transactionType, sessionManager.portalId)

        pairingDisposables.add(
            result.doOnSubscribe { loading.set(true) }
                .doAfterTerminate { loading.set(false) }
                .subscribe(this::getTransactionResultSuccess, this::getTransactionResultError)
        )
    }

    /**
     * The user signed the change: pairing is switched (on when it was off, off when it was on)
     * for the stored banking number with the selected device; the answer goes to updateResult.
     */
    fun setupListeners() {
        val sessionManager = session as SessionManager
        // Example: a currentStatus of true sends false. With no setting loaded, the ?: false gives
        // true, so pairing is switched on.
        val agreed = !(devicePairingSetting.value?.currentStatus ?: false)
        // Unlike onSigned in the big data screen, no reference is passed to
        // startTransactionResult: the answer string and any error stay in this class's LiveData.
        pairingDisposables.add(
            sessionManager.backendService.updateDevicePairingAgreement(
                sessionManager.session.sessionId, agreed, pairingCode, selectedDevice?.id, sessionManager.portalId)
                .doOnSubscribe { loading.set(true) }
                .doAfterTerminate { loading.set(false) }
                .subscribe({ result -> updateResult.postValue(result) }, { t -> errorLiveData.postValue(t) })
        )
    }

    override fun dismiss() {
        super.dismiss()
        // 0 is View.VISIBLE: the change-order button shows once super has posted the authorize
        // event.
        changeOrderVisibility.set(0)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the load, the change and any result fetch still running.
        pairingDisposables.clear()
    }

    override fun onLoadError(t: Throwable) {
        super.onLoadError(t)

        hasSelectedDevice.set(false)
        // Posts the error for the screen after the inherited handling and clears the device
        // selection flag.
        errorLiveData.postValue(t)
    }

    override fun setDevices(devices: List<AuthorizationDevice>?) {
        super.setDevices(devices)

        // Overrides what the super call set from selectedDevice: no devices means no selected
        // device.
        if (devices == null || devices.isEmpty()) {
            hasSelectedDevice.set(false)
        }
    }

    companion object {
        @JvmField val LOG = LoggerFactory.getLogger(DevicePairingSettingViewModel::class.java)
    }
}
