/*
 * Shows the chat fragment as an overlay over an activity and restores the window when closed.
 * Construction saves the window's soft input mode and switches to adjust-resize; closeChat puts
 * the saved mode back. The static isShowing flag is shared by every instance, so show and
 * closeChat act only when they flip it, and repeated calls run once. Closing also broadcasts
 * CLOSE_CHAT_EVENT.
 */
package app.constants

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import com.sylator.android.SylatorBase
import com.sylator.android.overlay.AbstractContentOverlay
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Chat overlay added to activity.
 */
class ChatOverlay(activity: Activity) : AbstractContentOverlay(activity, CHAT_LAYOUT_ID) {
  /**
   * Keeps adjust-resize unless the activity has a window to read the mode from.
   */
  @JvmField var savedInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
  @JvmField var fragment: ChatFragment? = null

  init {
    activity.window?.apply {
      // save soft input mode to restore on close
      savedInputMode = attributes.softInputMode
    }

    setInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  /**
   * Does nothing once the activity reference is cleared or the activity has no window.
   */
  private fun setInputMode(inputMode: Int) {
    activity.get()?.let { activity ->
      activity.window?.let { window ->
        activity.runOnUiThread { window.setSoftInputMode(inputMode) }
      }
    }
  }

  fun closeChat(activity: Activity?) {
    // Leaves at once if the chat is not showing, e.g. when the close button and a detach both call
    // this.
    if (!isShowing.compareAndSet(true, false)) return
    getExistingOverlay(activity, CHAT_LAYOUT_ID)?.also {
      it as ChatOverlay
      activity!!.runOnUiThread(androidx.camera.camera2.interop.SwitchTaskRunnable(it, 22))
      setInputMode(savedInputMode)
      // Other components learn of the close through this broadcast.
      Intent().apply {
        action = SylatorBase.CLOSE_CHAT_EVENT
      }.let(context::sendBroadcast)
    } ?: throw NullPointerException("null cannot be cast to non-null type com.sylator.android.chat.ChatOverlay")
  }

  override fun show() {
    // A second show while showing returns without any change.
    if (!isShowing.compareAndSet(false, true)) return
    val fragmentManager = activity.get()!!.fragmentManager
    activity.get()!!.runOnUiThread(androidx.camera.core.impl.utils.TaskRunner(22, this, fragmentManager))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Losing the window closes the chat; the flag prevents a double close.
    closeChat(activity.get())
  }

  companion object {
    @JvmField val isShowing = AtomicBoolean(false)
    const val CHAT_LAYOUT_ID = 1367691736
  }
}
