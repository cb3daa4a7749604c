/*
 * Holds what a dialog needs: optional title, icon and body, the button labels and their callbacks,
 * and the window-level DialogProperties. Only content, textPositive and onPositive have no
 * default.
 */
package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

data class AlertDialogProperties(
    val title: String? = null,
    val icon: @Composable (() -> Unit)? = null,
    @JvmField val content: @Composable (() -> Unit)?,
    @JvmField val textNegative: String? = null,
    val textPositive: String,
    @JvmField val onDismiss: (() -> Unit)? = null,
    @JvmField val onPositive: () -> Unit,
    @JvmField val onNegative: (() -> Unit)? = null,
    val dialogProperties: DialogProperties = DialogProperties()
)
