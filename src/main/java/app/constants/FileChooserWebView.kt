/*
 * On creation the web view stores the close button, sets hideChatPopOver and asynchronously
 * requests the web chat configuration for the session tenant. When the page asks for a file, a
 * chooser is launched through the fragment with request code 158, so the pick returns in
 * ChatFragment.onActivityResult, which passes the Uris back.
 */
package app.constants

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import kotlin.collections.m0
import session.AppSession

/**
 * Web view with file uploading functionality.
 */
class FileChooserWebView(@JvmField val fragment: ChatFragment, activity: Activity?, closeButton: TextView) : ChatWebViewBase(activity) {
  init {
    this.closeButton = closeButton
    hideChatPopOver = true
    val callback = SevenZip.Compression.LZMA.b_2(this, 17)
    // enqueue runs the request in the background, so the constructor does not wait for the
    // response.
    m0.h().getWebChatConfiguration(AppSession.tenantId).enqueue(com.google.mlkit.common.model.WebChatConfigurationCallback(callback, 17))
  }

  override fun onError(error: String) {
    "Error: " + error
  }

  override fun onFileOpen() {
//        a filechooser intent
      val i = Intent(Intent.ACTION_GET_CONTENT)
      // Restricts the choice to content that can be opened as a stream.
      i.addCategory(Intent.CATEGORY_OPENABLE)
      // Any MIME type may be chosen, even though the chooser title mentions images.
      i.type = "*/*"
      val intent = Intent.createChooser(i, "Image Browser")

//        start file chooser activity open with requestCode 158
      fragment.startActivityForResult(intent, 158)
  }
}
