/*
 * Base web view that parses every PostMessage from the page and closes the chat overlay when its
 * type is "close"; other types are ignored. Messages that fail to parse with IOException are
 * dropped.
 */
package app.constants

import android.app.Activity
import android.widget.TextView
import com.sylator.android.chat.dto.PostMessage
import com.sylator.android.common.JsonUtils
import com.sylator.android.overlay.CommunicationWebView
import java.io.IOException

/**
 * Showing webchat view with PostMessage API.
 * Handles only Close message.
 */
abstract class ChatWebViewBase(activity: Activity?) : CommunicationWebView(activity) {
  @JvmField var closeButton: TextView? = null
  var hideChatPopOver = false
  /**
   * Final, so subclasses cannot change message handling.
   */
  final override fun onMessage(message: String) {
    try {
      val postMessage: PostMessage = JsonUtils.deserializePostMessage(message)!!
      // Calling equals on the literal also handles a null type.
      if ("close".equals(postMessage.type)) {
        // Works only when this is a FileChooserWebView; any other subclass gets a
        // ClassCastException.
        val fragment = (this as FileChooserWebView).fragment
        // The fragment's overlay must already be set.
        fragment.overlay!!.closeChat(fragment.activity)
      }
    } catch (e: IOException) {
      "Cannot parse post message: " + message
    }
  }

  companion object {
    const val BASE_CODE = 0
  }
}
