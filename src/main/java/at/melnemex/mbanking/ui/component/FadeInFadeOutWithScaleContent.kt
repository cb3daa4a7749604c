/*
 * Fades and scales its children in or out through a graphics layer driven by two Animatables, each
 * restarted by a LaunchedEffect whenever visibility flips. Visibility comes from comparing first
 * and second, and it sets the duration, the delay and the starting values. After the fade
 * finishes, a remembered callback removes entries keyed by first from the shared dropdown state
 * and invalidates its scope.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher

internal class FadeInFadeOutWithScaleContent(
  private val first: BaseSnackbarData,
  private val second: BaseSnackbarData?,
  private val items: ArrayList<*>,
  private val data: DropDownItemState
) {
  @Composable
  operator fun invoke(
    children: @Composable () -> Unit
  ) {
    // The item is visible while its key is the shown data.
    val isVisible = first == second

    val animDuration = if (isVisible) {
      DROPDOWN_ANIMATION_OFFSET
    } else {
      DROPDOWN_ANIMATION
    }
    var transitionDelay = DROPDOWN_ANIMATION_DELAY
    // The extra delay applies only when appearing with other than exactly one non-null item: three
    // items give 0 + 75 = 75 ms, while one item keeps 0.
    transitionDelay = if (isVisible && items.filterNotNull().size != 1) {
      transitionDelay + DROPDOWN_ANIMATION_INCREMENT
    } else {
      transitionDelay
    }

    // Runs for 150 ms while visible and 75 ms while fading out.
    val tween = tween<Float>(durationMillis = animDuration, delayMillis = transitionDelay, easing = LinearEasing)

    // Keyed on first and data so the callback sees the current pair; it runs only after the alpha
    // animation completes.
    val currentEffect = remember(first, data) {
      {
        // Once faded out, the item leaves the list unless its data is shown again.
        if (first != data.value) {
          data.items.removeAll { it.key == first }
          data.scope?.invalidate()
        }
      }
    }

    val alphaAnim = remember {
      // The starting value matters only on first composition; later flips animate from the current
      // value.
      Animatable(if (isVisible) 0f else 1f)
    }
    // A flip mid-animation cancels this run, so its cleanup call is skipped.
    LaunchedEffect(isVisible) {
      alphaAnim.animateTo(if (isVisible) 1f else 0f, tween)
      currentEffect()
    }
    val alpha: Float = alphaAnim.asState().value

    val scaleTween = tween<Float>(
      durationMillis = animDuration,
      delayMillis = transitionDelay,
      easing = FastOutSlowInEasing
    )
    val scaleAnim = remember {
      Animatable(if (isVisible) 0.8f else 1f)
    }
    // Scale uses the same timing, shrinking to 0.8 on fade-out.
    LaunchedEffect(isVisible) {
      scaleAnim.animateTo(if (isVisible) 1f else 0.8f, scaleTween)
    }
    val scale = scaleAnim.asState().value

    val modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha)

    val constructor = remember(null) {
      DetailCallbackDispatcher(null, 0x15)
    }
    var paddedMod = modifier.semantics(false) { constructor(this) }

    Box(modifier = paddedMod, contentAlignment = Alignment.TopStart) {
      children()
    }
  }

  companion object {
    private const val DROPDOWN_ANIMATION_OFFSET = 0x96
    private const val DROPDOWN_ANIMATION = 0x4b
    private const val DROPDOWN_ANIMATION_DELAY = 0
    private const val DROPDOWN_ANIMATION_INCREMENT = 0x4b
  }
}
