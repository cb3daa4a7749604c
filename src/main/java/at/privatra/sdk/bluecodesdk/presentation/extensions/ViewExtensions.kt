/*
 * View helpers for reading height after layout, showing with a fade-in, hiding, and tinting
 * backgrounds. observeHeight keeps its listener registered, while height removes its own after a
 * single call.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Invokes [function] with the view's height on every global layout.
 */
internal fun <T : View> T.observeHeight(function: (newHeight: Int) -> Unit) {
    // No handle is returned, so this listener stays registered and function also runs on every
    // later layout.
    viewTreeObserver.addOnGlobalLayoutListener(HeightObserverListener(function, this))
}

/**
 * Invokes [function] once with the view's height, waiting for the first layout if it is not measured yet.
 */
internal fun <T : View> T.height(function: (newHeight: Int) -> Unit) {
    // A height of 0 is taken to mean not yet laid out, so a view that really is 0 px tall waits
    // for the next layout.
    if (height == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before function runs, so it fires only once.
                this@height.viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(height)
            }
        })
    } else function(height)
}

internal fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

fun View.show(duration: Long = 250L) {
    // Starts fully transparent, then fades in after a fixed 250 ms delay over duration ms; the
    // null listener clears any earlier one.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .setStartDelay(250L)
        .alpha(1f)
        .setDuration(duration)
        .setListener(null)
}

internal fun View.hide() {
    alpha = 0f
    visibility = View.GONE
}

fun View.setBackgroundTint(@ColorInt color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

internal fun View.setBackgroundTintRes(@ColorRes colorResId: Int) {
    ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, colorResId))
}
