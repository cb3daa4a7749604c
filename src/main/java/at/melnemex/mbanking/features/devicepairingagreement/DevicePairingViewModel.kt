/*
 * Adds device selection and two observable flags to BaseAgreementViewModel for the pairing
 * agreement. The flags and the selected device together decide acceptedField, which updateEnabled
 * recomputes; selectDevice calls it right away, while a change to a flag alone does not.
 */
package at.melnemex.mbanking.features.devicepairingagreement

import androidx.databinding.ObservableField
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DevicePairingViewModel(
    sessionService: SessionEntryPoint,
    webSocketService: WebSocketServiceImpl,
    val sharedPreferencesSettings: SharedPreferencesSettings
) : BaseAgreementViewModel(sessionService, webSocketService), DevicePairingAgreementState {
    /**
     * Both flags start false, so acceptedField stays false after a selection until one of them is
     * set.
     */
    val loading = ObservableField(false)
    val hasSelection = ObservableField(false)

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(DevicePairingViewModel::class.java)
    }

    override fun selectDevice(device: AuthorizationDevice)  {
        selectedDevice = device
        updateEnabled()
    }

    /**
     * Only delegates, but it widens access to public so callers outside the class hierarchy can
     * report load errors.
     */
    public override fun onLoadError(throwable: Throwable) {
        super.onLoadError(throwable)
    }

    override fun setDevices(authorizationDevices: List<AuthorizationDevice>?) {
        super.setDevices(authorizationDevices)
    }

    fun updateEnabled()  {
        // Example: a device is selected, loading is false and hasSelection is true, so acceptance
        // is enabled; with no device it is false whatever the flags say. Setting either flag to
        // null makes the !! throw.
        acceptedField.set(selectedDevice != null && (loading.get()!! || hasSelection.get()!!))
    }
}
