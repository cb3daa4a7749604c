package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.internal.ComposableLambda

// The key is not kept; equality and hash use only the transition.
class FadeInFadeOutAnimationItem(
    key: BaseSnackbarData?,
    val transition: ComposableLambda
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
     * Always prints key=null, because the key passed to the constructor is never stored.
     */
    override fun toString(): String = "FadeInFadeOutAnimationItem(key=null, transition=$transition)"
}
