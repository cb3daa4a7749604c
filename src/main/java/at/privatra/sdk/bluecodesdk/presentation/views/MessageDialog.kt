/*
 * A full-screen dialog that hosts a BCUiDialogFragment built from the model passed to
 * createInstance. The model is held only in a field, so a recreated instance without it dismisses
 * itself. Each action is wrapped so it runs and then dismisses the dialog. The style is set in
 * onCreate and the window is stretched in onStart.
 */
package at.privatra.sdk.bluecodesdk.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.features.dialog.BCUiDialogFragment
import at.privatra.sdk.bluecodesdk.injection.KoinComponent

class MessageDialog : DialogFragment(), KoinComponent {

    internal companion object {
        fun createInstance(model: BCUiDialogModel): MessageDialog {
            val messageDialog = MessageDialog()
            messageDialog.model = model
            return messageDialog
        }
    }

    private lateinit var model: BCUiDialogModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BCUi_Theme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bcui_dialog, container, false)
        if (!::model.isInitialized) {
            dismiss()
            return view
        }

        val dialogFragment = BCUiDialogFragment.createInstance(model)

        if (!dialogFragment.isAdded) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.container, dialogFragment)
                // Allowing state loss avoids the exception a normal commit throws after the state
                // has been saved.
                commitAllowingStateLoss()
            }
        }

        // Wrap each action so that triggering it also closes this dialog
        model.actions?.forEach {
            val originalAction = it.action
            // The wrapper captures the previous action, so an action that was null still closes
            // the dialog.
            it.action = {
                originalAction?.invoke()
                dismiss()
            }
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists, so that the dialog fills the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
