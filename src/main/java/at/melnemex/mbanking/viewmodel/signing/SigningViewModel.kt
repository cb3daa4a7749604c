package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent

abstract class SigningViewModel(
    val context: Context,
    bankingSessionService: SessionEntryPoint?,
    webSocketService: WebSocketServiceImpl?):
    BaseTransactionViewModel(bankingSessionService, webSocketService), SigningView {

    val signingMode = ObservableField(2)

    init {
        // Results are not kept
        ObservableField(context.getString(R.string.transfer_infobox_confirm_description))
        ObservableField(context.getString(R.string.transfer_infobox_confirm_title))
    }

    @JvmField val deviceName = ObservableField<String>()
    @JvmField val confirmVisibility = ObservableField(View.GONE)
    @JvmField val changeOrderVisibility = ObservableField(View.GONE)
    /**
     * Uses the constructor property context, so the string is resolved while the object is being
     * built.
     */
    @JvmField val changeOrderLabel = ObservableField(context.getString(R.string.transfer_btn_change_order))
    @JvmField val authorizeLabel = ObservableField(context.getString(R.string.transfer_btn_authorize))
    @JvmField val devicePicker = SingleLiveEvent<Any>()
    @JvmField val hasMultipleDevices = ObservableField(false)
    @JvmField val hasSelectedDevice = ObservableField(false)
    val authorizeEnabled = ObservableField(true)
    @JvmField val stepIndex = ObservableField(0)
    /** The authorize button's event (dismiss): the signing fragment signs the order. */
    val loadingEvents = SingleLiveEvent<Any>()
    /** The change-order button's event: the signing fragment goes back to the order. */
    @JvmField val errorEvents = SingleLiveEvent<Any>()

    /** Authorize. */
    override fun dismiss() {
        loadingEvents.postValue(true)
    }

    /**
     * When availableDevices is null, hasMultipleDevices and deviceName stay unchanged. An empty
     * list only sets the no-device text. confirmVisibility becomes visible in every case.
     */
    override fun setDevices(devices: List<AuthorizationDevice>?) {
        super.setDevices(devices)

        setSelectedDeviceState()

        this.devices?.let {
            when {
                it.size > 1 -> hasMultipleDevices.set(true)
                it.size == 1 -> hasMultipleDevices.set(false)
                it.isEmpty() -> deviceName.set(context.getString(R.string.authorizationdevice_no_device_available))
            }
        }

        confirmVisibility.set(View.VISIBLE)

        // A selected device overrides the no-device text set above and marks hasSelectedDevice
        // true.
        selectedDevice?.let { device ->
            deviceName.set(device.name)
            hasSelectedDevice.set(true)
        }
    }

    /**
     * Authorize is disabled and change-order is shown even when deviceId is null. A null deviceId
     * leaves transactionId unchanged.
     */
    fun setSelectedDevice(deviceId: String?) {
        authorizeEnabled.set(false)
        changeOrderVisibility.set(View.VISIBLE)

        deviceId?.let { transactionId = it }
    }

    private fun setSelectedDeviceState() {
        hasSelectedDevice.set(selectedDevice != null)
    }

    /**
     * The order was accepted under txReference: its websocket events are now awaited.
     */
    fun startTransactionResult(txReference: String?) {
        transactionId = txReference
        results.postValue(Result2.success(txReference))
    }

    /**
     * The transaction's result is ready on the server: it is fetched as startTransaction does. A
     * null id fetches nothing.
     */
    fun loadTransactionResult(transactionId: String?, transactionType: TransactionType) {
        transactionId?.let { startTransaction(it, transactionType) }
    }

    fun getTransactionResultSuccess(result: Any?) {
        events.postValue(Result2.success(result))
    }

    /**
     * error is typed Any? so that it also takes the errors of untyped (raw) observables.
     */
    fun getTransactionResultError(error: Any?) {
        events.postValue(Result2.failure<Any>(error as Throwable))
    }
}
