package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * Only the positive button is mandatory. Content has no default, so callers must pass it, even as
 * null.
 */
data class AlertDialogProperties(
    val title: String? = null,
    val icon: @Composable (() -> Unit)? = null,
    val content: @Composable (() -> Unit)?,
    val textNegative: String? = null,
    val textPositive: String,
    val onDismiss: (() -> Unit)? = null,
    val onPositive: () -> Unit,
    val onNegative: (() -> Unit)? = null,
    val dialogProperties: DialogProperties = DialogProperties()
)
