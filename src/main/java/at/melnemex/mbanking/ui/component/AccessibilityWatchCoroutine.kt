/*
 * Waits out a snackbar's display time and then dismisses it, keeping the calling coroutine
 * suspended for that whole span; with null data it returns at once.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay

/**
 * Dismisses the shown snackbar once its duration is over; the accessibility manager may lengthen
 * the duration.
 */
class AccessibilityWatchCoroutine(
    private val data: BaseSnackbarData?,
    private val accessibilityManager: AccessibilityManager?
) {

    suspend fun run() {
        if (data != null) {
            // Indefinite maps to Long.MAX_VALUE, so the delay never ends in practice and only
            // cancelling the coroutine stops it.
            val original = when (data.visuals.duration) {
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Short -> 4000L
            }
            // Without a manager the base value stands, e.g. Short stays 4000 ms; controls count
            // only when an action label exists.
            val duration = accessibilityManager?.calculateRecommendedTimeoutMillis(
                original,
                containsIcons = true,
                containsText = true,
                containsControls = data.visuals.actionLabel != null
            ) ?: original
            delay(duration)
            // Runs only if the delay completes, so a cancelled coroutine leaves the snackbar
            // shown.
            data.dismiss()
        }
    }
}
