package SevenZip.Compression.LZMA

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * A class the shrinker merged: each instance holds its owner [b] and a [kind]. Kind 16 is the view
 * models' message helper that the object graph builds over the Application: showMessage puts a
 * string resource or text up as a short toast, showError the error's message. Kind 14 holds the
 * finder fragment for the map's marker clicks (MarkerClickHandler reads [b]).
 */
class b_2(@JvmField val b: Any, @JvmField val kind: Int) {
    val application: Application
        get() = b as Application

    fun showMessage(@StringRes message: Int) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(throwable: Throwable) {
        showMessage(kotlin.reflect.getErrorMessage(application, throwable))
    }
}
