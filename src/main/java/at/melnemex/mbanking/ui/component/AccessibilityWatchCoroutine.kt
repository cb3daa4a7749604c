package at.melnemex.mbanking.ui.component

import androidx.compose.ui.platform.AccessibilityManager

/**
 * The constructor arguments are not stored, so run never reads them.
 */
class AccessibilityWatchCoroutine(data: BaseSnackbarData?, accessibilityManager: AccessibilityManager?) {

    // Completes at once without suspending.
    suspend fun run() {
    }
}
