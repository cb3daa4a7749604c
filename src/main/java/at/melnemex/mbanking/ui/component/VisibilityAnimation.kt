/*
 * Fades an alpha Animatable to fully opaque or fully transparent, calling onFinished only after
 * animateTo returns, so cancellation skips it.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

private suspend fun VisibilityAnimation(
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: TweenSpec<Float>,
    onFinished: () -> Unit
) {
    val targetAlpha = if (visible) 1f else 0f
    alphaAnimatable.animateTo(targetAlpha, animationSpec)
    onFinished()
}
