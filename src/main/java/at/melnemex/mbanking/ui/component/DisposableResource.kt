package at.melnemex.mbanking.ui.component

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

/**
 * The kind picks the cleanup: 0 destroys the held WebView if any. The other kinds held cleanups of
 * library-internal state (a permission launcher, a nav controller registry) that the libraries
 * now do themselves, so they do nothing.
 */
class DisposableResource(private val target: Any, private val kind: Int) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<WebView>).element?.destroy()
            }

            else -> {}
        }
    }
}
