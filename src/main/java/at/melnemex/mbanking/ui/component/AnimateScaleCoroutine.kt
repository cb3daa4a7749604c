/*
 * Suspends while animating a float Animatable to 1 when selected or to 0.8 otherwise, using the
 * caller's tween spec for timing.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

private suspend fun AnimateScaleCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    selected: Boolean,
    animationSpec: TweenSpec<Float>,
) {
    animatable.animateTo(
        targetValue = if (selected) 1f else 0.8f,
        animationSpec = animationSpec
    )
}
