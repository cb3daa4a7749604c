package at.melnemex.mbanking.errors

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.resourceprovider.SessionErrorDialogHolder
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import org.chromium.support_lib_boundary.util.b_2

/**
 * Shows the errors of the Compose screens: an error becomes a dialog with the message that
 * ErrorUtils finds for it; dialogs and toasts can also be shown directly.
 */
class ErrorHandler(
    val messenger: SevenZip.Compression.LZMA.b_2,
    val sessionErrorDialogHolder: SessionErrorDialogHolder,
) {

    /**
     * Shows the error's message in a dialog with an OK button; OK and dismissing both call
     * onDismiss. content, when given, is shown as the dialog body below the message.
     */
    @Composable
    fun ErrorHandlerDisplay(
        error: Throwable,
        activity: ComposeScreensContainerActivity,
        content: (@Composable () -> Unit)?,
        onDismiss: () -> Unit,
    ) {
        val message = ErrorUtils.getErrorMessage(activity, error)
        showDialogError(
            AlertDialogProperties(
                content = content,
                title = message,
                textPositive = stringResource(R.string.alert_button_ok),
                onPositive = onDismiss,
                onDismiss = onDismiss,
            ),
            onDismiss,
        )
    }

    /**
     * Shows the dialog as given; onDismiss is called when the dialog is closed without a button.
     */
    @Composable
    fun showDialogError(properties: AlertDialogProperties, onDismiss: () -> Unit) {
        b_2.AlertDialogBox(if (properties.onDismiss == null) properties.copy(onDismiss = onDismiss) else properties)
    }

    /**
     * Shows the message as a long toast once, then calls onDismiss.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun showToastError(properties: ToastErrorProperties, onDismiss: () -> Unit) {
        val text = (properties.message as @Composable () -> String)()
        val context = LocalContext.current
        LaunchedEffect(properties) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            onDismiss()
        }
    }
}
