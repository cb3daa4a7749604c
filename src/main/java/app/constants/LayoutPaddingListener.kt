package app.constants

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Runs on every global layout of the decor view, so the padding follows the keyboard opening and
 * closing.
 */
class LayoutPaddingListener(
  @JvmField val fragment: ChatFragment,
  @JvmField val contentView: View,
  @JvmField val paddingView: View?
) :
    ViewTreeObserver.OnGlobalLayoutListener {
  @JvmField val visibleFrame = Rect()

  override fun onGlobalLayout() {
    val r = Rect()
    val window: Window = fragment.activity.window
    window.decorView.getWindowVisibleDisplayFrame(r)
    // The top of the visible frame is taken as the status bar height.
    val statusBarHeight = r.top

    // calculate keyboard how much hides the fragment without taking into account top bar
    contentView.getWindowVisibleDisplayFrame(visibleFrame)
    val point = Point()
    fragment.activity!!.windowManager.defaultDisplay.getSize(point)
    val screenHeight = point.y
    val context = fragment.activity
    val orientation = context?.resources?.configuration?.orientation
    if (orientation != null) {
      val bottom = visibleFrame.bottom
      // Example: screen height 2000 and visible bottom 1200 give 800; with a status bar of 80 the
      // bottom padding becomes 880.
      val keyboardHeightToBeRemoved = screenHeight - bottom

      // set top padding to the status bar height and bottom padding to the
      // keyboard height plus the status bar height
      if (paddingView != null) {
        paddingView.setPadding(0, statusBarHeight, 0, keyboardHeightToBeRemoved + statusBarHeight)
      }
    }
  }
}
