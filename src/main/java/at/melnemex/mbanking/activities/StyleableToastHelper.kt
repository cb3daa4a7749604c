package at.melnemex.mbanking.activities

import android.content.Context
import io.github.muddz.styleabletoast.StyleableToast

/**
 * Shows a message as a toast in one of the app's toast styles.
 */
object StyleableToastHelper {
    @JvmStatic
    fun showToast(context: Context, duration: Int, style: Int, message: String?) {
        StyleableToast.makeText(context, message ?: "", duration, style).show()
    }
}
