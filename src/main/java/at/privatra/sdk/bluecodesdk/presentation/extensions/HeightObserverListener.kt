/*
 * Reports the view's height to callback on every global layout pass, whether or not it changed.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.view.View
import android.view.ViewTreeObserver

internal class HeightObserverListener(
    val callback: (Int) -> Unit,
    val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        callback(view.height)
    }
}
