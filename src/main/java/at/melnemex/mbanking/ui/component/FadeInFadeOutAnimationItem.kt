/*
 * Pairs an optional snackbar key with a composable wrapper that receives the content it should
 * animate.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable

// Equality and hash use only the transition.
class FadeInFadeOutAnimationItem(
    val key: BaseSnackbarData?,
    val transition: @Composable (@Composable () -> Unit) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FadeInFadeOutAnimationItem) {
            return false
        }
        return transition == other.transition
    }

    override fun hashCode(): Int = transition.hashCode()

    /**
     * toString still prints the key, so two items that print differently can still be equal.
     */
    override fun toString(): String = "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
}
