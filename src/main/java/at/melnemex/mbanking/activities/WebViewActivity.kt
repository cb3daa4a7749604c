/*
 * Shows a web page, given as the intent's data URI, in a WebView with JavaScript enabled. The
 * toolbar's up button closes the screen, and the back key steps through page history first. The
 * WebView's history is saved into the instance state and restored from it, so a recreated activity
 * resumes its pages rather than reloading the URL.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.WebViewDrawerBinding
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    private lateinit var binding: WebViewDrawerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.webview_activity)

        val url: String?
        val dataUri = intent.data

        // The boolean extra defaults to true, so callers that omit it get the first title.
        if (intent.getBooleanExtra("WEBVIEW_TITLE", true)) {
            setTitle(R.string.actionbar_title_roojoom)
        } else {
            setTitle(R.string.adviser_create_appointment)
        }

        setupToolbar(R.id.app_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // Loading happens only on first creation; on recreation, onRestoreInstanceState brings
        // back the saved pages.
        if (savedInstanceState == null) {
            binding.webView.clearCache(true)
            url = dataUri.toString()
            binding.webView.loadUrl(url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes one page back while history exists; otherwise the key falls through to the
            // default handling.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) { // Restore the state of the WebView
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    public override fun onSaveInstanceState(outState: Bundle) { // Save the state of the WebView
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    override fun getScreenName(): String {
        return "Webview Activity"
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(WebViewActivity::class.java)
    }
}
