/*
 * Acts as the single callback class for every LiveData stream of BigDataAgreementFragment; the
 * constructor index decides which private handler runs. Index 0 rebuilds the document rows and
 * then subscribes index 4 to resultSignal, so a true signal can finish the activity only after an
 * agreement has been shown. Indexes 1 to 3 handle transaction events, websocket results and the
 * device list.
 */
package at.melnemex.mbanking.features.bigdataagreement

import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.activities.signing.ClickActionListener
import at.melnemex.mbanking.databinding.AgreementBinding
import at.melnemex.mbanking.models.BigDataAgreement
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.common.Result2

class BigDataAgreementHandler(
    private val fragment: BigDataAgreementFragment,
    private val id: Int,
) : Function1<Any?, Unit> {
    /**
     * Each branch casts the payload to the type its own stream emits, so attaching an index to the
     * wrong stream throws ClassCastException.
     */
    override fun invoke(p: Any?): Unit = when (id) {
        0 -> bigDataAgreementHandler(p as BigDataAgreement)
        1 -> signingFailedHandler(p as Result2<*>)
        2 -> transactionResultHandler(p as Result2<*>)
        3 -> activateAgreementDevice(p as Result2<*>)
        else -> activationResultHandler(p as Boolean)
    }

    private fun bigDataAgreementHandler(agreement: BigDataAgreement) {
        // Clearing first makes a repeated emission replace the rows instead of adding to them; an
        // agreement with three documents leaves exactly three rows.
        fragment.binding.buttonContainer.removeAllViews()
        agreement.documents.forEach { document ->
            val binding =
                DataBindingUtil.inflate<AgreementBinding>(
                    fragment.layoutInflater,
                    R.layout.agreement_document,
                    null,
                    false,
                )
            binding.setDocument(document)
            fragment.binding.buttonContainer.addView(binding.getRoot())
            // Each row opens its document through ClickActionListener, using action 7 and the
            // fragment.
            binding.getRoot().setOnClickListener(
                ClickActionListener(
                    7,
                    document,
                    fragment,
                ),
            )
        }
        // Returns the scroll view to the top after the rows change.
        fragment.binding.scrollView.scrollTo(0, 0)
        val resultSignal = (fragment.vModel as BaseAgreementViewModel).resultSignal
        val activationHandler: (Any?) -> Unit = BigDataAgreementHandler(fragment, 4)
        resultSignal.observe(
            fragment.viewLifecycleOwner,
            activationHandler,
        )
    }

    /**
     * Status 1 and status 2 both finish the activity; any other status leaves the screen
     * unchanged.
     */
    private fun signingFailedHandler(response: Result2<*>) {
        val status = response.status
        if (2 == status) {
            fragment.requireActivity().finish()
        } else if (1 == status) {
            fragment.requireActivity().finish()
        }
    }

    private fun transactionResultHandler(response: Result2<*>) {
        if (1 == response.status) {
            val event = response.data!! as WebSocketTransactionResponseEvent
            // A result-ready event starts the agreement transaction with the event's id. A
            // cancellation only shows an error toast. Other notification types are ignored.
            if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event.type) {
                val transactionId = event.transactionId
                (fragment.vModel as BaseAgreementViewModel).startTransaction(transactionId, TransactionType.AGREEMENT)
            } else if (WebsocketNotificationType.TRANSACTION_CANCELED == event.type) {
                MonthHelpers.showToast(
                    fragment.requireContext(),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error,
                    fragment.getString(R.string.agreement_affirmation_canceled),
                )
            }
        }
    }

    private fun activateAgreementDevice(response: Result2<*>) {

        // This runs for every status, so a status-2 response also leaves the button enabled.
        fragment.binding.acceptButton.setEnabled(true)

        val status = response.status
        if (1 == status) {
            (fragment.vModel as BaseTransactionViewModel).startListening()
            fragment.binding.acceptButton.visibility = View.VISIBLE

            val device = (fragment.vModel as BaseTransactionViewModel).selectedDevice
            // With more than one device, the button opens the device selection screen. With
            // exactly one, it is disabled and loses its listener. With none, only its text changes
            // to the no-device message.
            if ((fragment.vModel as BaseTransactionViewModel).devices.size > 1) {
                fragment.binding.acceptButton.setEnabled(true)
                fragment.binding.acceptButton.setOnClickListener {
                    fragment.findNavController().navigate(
                        R.id.authorizationDeviceSelectionFragment,
                    )
                }
            } else if ((fragment.vModel as BaseTransactionViewModel).devices.size == 1) {
                // single device is selected
                fragment.binding.acceptButton.setEnabled(false)
                fragment.binding.acceptButton.setOnClickListener(null)
            } else if ((fragment.vModel as BaseTransactionViewModel).devices.size == 0) {
                fragment.binding.acceptButton.setText(R.string.authorizationdevice_no_device_available)
            }

            // This runs after the size branches, so a selected device's name replaces the button
            // text; with a single device, the disabled button shows that device.
            if (device != null) {
                fragment.applyDevice(device)
            }
        } else if (2 == status) {
            // Status 2 only logs a warning; the button's text and visibility stay as they were.
            BigDataAgreementFragment.LOG.warn("Activation of agreement device failed.")
        }
    }

    private fun activationResultHandler(event: Boolean) {
        // Only a true signal closes the activity.
        if (event) {
            fragment.requireActivity().finish()
        }
    }
}
