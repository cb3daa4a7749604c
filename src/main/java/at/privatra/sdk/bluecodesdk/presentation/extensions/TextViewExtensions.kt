package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.TextViewCompat

internal fun TextView.setFixedTextSize(textSize: Float) {
    // Auto-sizing must be switched off first, otherwise it ignores the explicit size. The size is
    // taken in pixels, not sp.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

/**
 * Computes the maxLines so that the text will be ellipsized at the bottom.
 * To do this we take the measured height of the view, subtract the padding from it and divide it by the height of a line.
 * This has to be executed on the first draw otherwise the measured height will be incorrect.
 *
 * @return [OneShotPreDrawListener] which can be removed to cancel the observation
 */
fun TextView.setMaxLinesToEllipsize(): OneShotPreDrawListener = OneShotPreDrawListener.add(this, Runnable {
    apply {
        // Integer division floors to whole lines, e.g. height 200, padding 10 + 10 and line height
        // 40 give 4 lines.
        maxLines = (measuredHeight - paddingTop - paddingBottom) / lineHeight
    }
})

internal fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

internal fun TextView.setTextColorRes(@ColorRes colorResId: Int) = setTextColor(ContextCompat.getColor(context, colorResId))
