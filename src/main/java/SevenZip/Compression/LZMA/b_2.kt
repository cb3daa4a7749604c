package SevenZip.Compression.LZMA

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The view models' message helper: the object graph builds it over the Application (kind 16), and
 * showMessage puts a string resource up as a short toast.
 */
class b_2(@JvmField val application: Application, @JvmField val kind: Int) {
    fun showMessage(@StringRes message: Int) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }
}
