/*
 * Handles the values of four LiveData streams for DevicePairingFragment, picking a branch by
 * caseIndex. Each branch casts the incoming value to the type its stream carries, so a wrong type
 * throws. Index 0 finishes the activity on true, 1 finishes it on Result2 kind 1 or 2, and 2
 * reacts to web socket events. Any other index sets up the device button from the device list. The
 * fragment passes 0 for resultSignal, 1 for events, 2 for activationResult and 3 for
 * devicesResult.
 */
package at.melnemex.mbanking.features.devicepairingagreement

import android.view.View
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel

/**
 * A result callback for pairing operations.
 */
internal class PairingResultCallback(
    private val fragment: DevicePairingFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 ->  {
                val booleanValue = o as Boolean
                if (booleanValue){
                    fragment.requireActivity().finish()
                }
            }
            1 -> {
                val result = o as Result2<*>
                when(result.kind) {
                    2 -> {
                        fragment.requireActivity().finish()
                    }

                    1 ->{
                        fragment.requireActivity().finish()
                    }
                }
            }
            2 -> {
                val result = o as Result2<*>
                // Only kind 1 results are read as a WebSocketTransactionResponseEvent; all other
                // kinds are ignored.
                if (1== result.kind) {
                    val data = result.data as WebSocketTransactionResponseEvent
                    val type1 = data.type
                    val type = WebsocketNotificationType.TRANSACTION_RESULT_READY
                    // TRANSACTION_RESULT_READY starts an AGREEMENT transaction with the event's
                    // transaction id; TRANSACTION_CANCELED shows an error toast; any other event
                    // type does nothing.
                    if (type == type1) {
                        (fragment.getViewModel() as BaseAgreementViewModel).startTransaction(data.transactionId, TransactionType.AGREEMENT)
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED== data.type) {
                        MonthHelpers.showToast(fragment.requireContext(), 1, R.style.stylabletoast_error, fragment.getString(R.string.agreement_device_pairing_canceled))
                    }
                }
            }
            else -> {
                val result = o as Result2<*>
                // The button is enabled for every result kind first; only kind 1 can then narrow
                // that down.
                fragment.binding.cancelButton.isEnabled=true
                when (result.kind) {
                     1 -> {
                        (fragment.getViewModel() as BaseTransactionViewModel).startListening()
                        fragment.binding.cancelButton.visibility = View.VISIBLE
                        val selectedDevice = (fragment.getViewModel() as BaseTransactionViewModel).selectedDevice
                        // Example: with 3 devices the button stays enabled and opens
                        // AuthorizationDeviceSelectionActivity with the list wrapped by Parceler
                        // under "extra". With 1 device it is disabled and has no listener. With 0
                        // it shows the no-device text but stays enabled.
                        if ((fragment.getViewModel() as BaseTransactionViewModel).devices.size >1) {
                            fragment.binding.cancelButton.isEnabled=true
                            fragment.binding.cancelButton.setOnClickListener { fragment.launcher.launch(android.content.Intent(fragment.context, at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity::class.java).putExtra("extra", org.parceler.Parcels.wrap((fragment.getViewModel() as BaseTransactionViewModel).devices))) }

                        } else if ((fragment.getViewModel() as BaseTransactionViewModel).devices.size ==1){
                            fragment.binding.cancelButton.isEnabled=false
                            fragment.binding.cancelButton.setOnClickListener(null)

                        } else if ((fragment.getViewModel() as BaseTransactionViewModel).devices.isEmpty()){
                            fragment.binding.cancelButton.setText(R.string.authorizationdevice_no_device_available)

                        }
                        // selectedDevice is read before the branches; when it is set, showDevice
                        // writes its name over the button text, even over the no-device text.
                        selectedDevice?.let { fragment.showDevice(it) }

                    }
                }
            }
        }
    }
}
