/*
 * Hosts the web chat inside a framework Fragment: onCreateView inflates the layout, colors the
 * close button with the session theme color and inserts a FileChooserWebView filling the chat
 * container. The close button must exist before createWebView runs, because the web view receives
 * it in its constructor. Files picked for the web view come back through onActivityResult under
 * request code 158 and are handed to the web view as a Uri array. Close taps act only when the
 * overlay field has been set; while sharing is enabled, a global layout listener pads the
 * fragment's root view.
 */
package app.constants

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback
import at.melnemex.mbanking.R
import session.AppSession

/**
 * Web fragment to open WebChat.
 */
class ChatFragment() : Fragment() {
  /**
   * Set in createWebView; onActivityResult before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var webView: FileChooserWebView
  lateinit var closeButton: TextView
  /**
   * Null leaves the close button without effect, as the click handler uses a safe call.
   */
  @JvmField var overlay: ChatOverlay? = null

  /**
   * The code argument is not stored, so this builds the same fragment as the no-argument
   * constructor.
   */
  constructor(code: Int) : this()

  /**
   * Requires closeButton to be initialized first, otherwise the lateinit access throws.
   */
  fun createWebView(): ChatWebViewBase {
    webView = FileChooserWebView(this, activity, closeButton)
    webView.setLayoutParams(
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    )
    return webView
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    // A cancelled pick answers the web view with an empty array.
    if (resultCode != Activity.RESULT_OK) {
      webView.onFileUploadResult(arrayOf<Uri>())
      return
    }
    when (requestCode) {
      158 -> {
          // The chooser returns one picked item in dataString, so the result holds at most one
          // Uri; a result without data yields an empty array.
          val results = if (intent?.dataString == null) arrayOf<Uri>() else arrayOf<Uri>(Uri.parse(intent.dataString))
          webView.onFileUploadResult(results)
      }

      else -> {
          // Other request codes still answer the web view, with an empty array.
          webView.onFileUploadResult(arrayOf<Uri>())
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registered only when the host is a ComponentActivity, the type that offers
    // onBackPressedDispatcher.
    val callback: BackPressCallback = BackPressCallback(this, 7)
    if (activity is ComponentActivity) {
      (activity as ComponentActivity).onBackPressedDispatcher.addCallback(callback)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_web_chat, container, false)
    // Throws NullPointerException if the layout lacks closeChatTextView.
    closeButton = view?.findViewById<TextView>(R.id.closeChatTextView)!!
    // Color.parseColor throws IllegalArgumentException when the theme color string cannot be
    // parsed.
    closeButton.setTextColor(Color.parseColor(AppSession.themeColor))
    closeButton.setOnClickListener { overlay?.closeChat(activity) }

    // insert webview to the layout
    val webViewLayout = view.findViewById<ConstraintLayout>(R.id.webChatView) as ViewGroup
    createWebView().also(webViewLayout::addView)
    return view
  }

  override fun onResume() {
    super.onResume()
    // Throws if the fragment is no longer attached to an activity.
    activity!!.runOnUiThread(androidx.camera.camera2.interop.SwitchTaskRunnable(this, 23))
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (AppSession.sharingEnabled) {
      val activity = activity
      val decorView = activity?.window?.decorView
      // The listener receives the fragment's root view as the view to pad.
      decorView!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutPaddingListener(this, decorView, view))
    }
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
