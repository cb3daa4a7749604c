/*
 * Shows and dismisses one message dialog in the host fragment's child fragment manager, driven by
 * direct calls or by collecting a request flow. The dialog is looked up again through one fixed
 * tag, so a new DialogRequest first dismisses any dialog already shown. With no host fragment,
 * nothing is shown or dismissed.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.presentation.views.MessageDialog
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest

internal class MessageServiceImpl(private val fragment: Fragment? = null) : MessageService {
    companion object {
        private const val MESSAGE_DIALOG_TAG = "message_dialog_fragment"
    }

    override fun executeMessageRequest(messageRequest: MessageRequest) {
        when (messageRequest) {
            is DialogRequest -> {
                val existingDialog = fragment?.childFragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as? DialogFragment
                existingDialog?.dismiss()
                val dialog = MessageDialog.createInstance(messageRequest.model)
                // Back presses and outside taps leave the dialog open, so only a DismissRequest or
                // a newer DialogRequest closes it here.
                dialog.isCancelable = false
                // showNow commits at once, so the next request's tag lookup already finds this
                // dialog.
                fragment?.childFragmentManager?.let { dialog.showNow(it, MESSAGE_DIALOG_TAG) }
            }
            is DismissRequest -> {
                val existingDialog = fragment?.childFragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as? DialogFragment
                existingDialog?.dismiss()
            }
        }
    }

    override suspend fun subscribeMessageRequests(viewRequest: ViewRequest<MessageRequest>) {
        viewRequest.notifications
            .collect { executeMessageRequest(it) }
    }

}
