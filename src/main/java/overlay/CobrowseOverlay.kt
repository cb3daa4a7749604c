package overlay

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.sylator.android.overlay.AbstractFullscreenOverlay
import session.AppSession

/**
 * The full-screen co-browsing overlay: while a session runs it frames the screen with a border in
 * the controls colour (currentRetryCount) over the overlay background colour (requestCode), both
 * set from SylatorBase's InitConfiguration. It takes no touches.
 */
class CobrowseOverlay(activity: Activity, id: Int) : AbstractFullscreenOverlay(activity, id) {
    var showActivatedBorder: Boolean = false
    var requestCode: Int = Color.TRANSPARENT
    var currentRetryCount: Int = Color.parseColor("#2196F3")
    private var sessionLabel: TextView? = null

    /** Builds the overlay's look from the colours and the border flag. */
    fun generateQuararaOverlay() {
        val background = GradientDrawable()
        background.setColor(requestCode)
        if (showActivatedBorder) {
            background.setStroke(BORDER_WIDTH, currentRetryCount)
        }
        activity.get()?.runOnUiThread { setBackground(background) }
    }

    /** Shows the overlay above the activity's views. */
    fun addView() {
        activity.get()?.runOnUiThread {
            visibility = View.VISIBLE
            bringToFront()
        }
    }

    /** Shows the code that the visitor reads out to the adviser. */
    fun showSessionCode(code: String?) {
        activity.get()?.runOnUiThread {
            val label = sessionLabel ?: TextView(context).also {
                it.setTextColor(currentRetryCount)
                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
                sessionLabel = it
            }
            label.text = code ?: AppSession.config.visitorCode
        }
    }

    override fun show() {
        addView()
    }

    companion object {
        private const val BORDER_WIDTH = 8
    }
}
