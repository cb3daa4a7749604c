package at.melnemex.mbanking.ui.component

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

/**
 * The kind picks the cleanup: 0 destroys the held WebView if any, 1 clears e, and any other kind
 * removes the controller from a_2.a.
 */
class DisposableResource(private val target: Any, private val kind: Int) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<WebView>).element?.destroy()
            }

            1 -> {
                (target as com.google.accompanist.permissions.a_2).e = null
            }

            else -> {
                com.ramcosta.composedestinations.utils.a_2.a.remove(target as NavHostController)
            }
        }
    }
}
