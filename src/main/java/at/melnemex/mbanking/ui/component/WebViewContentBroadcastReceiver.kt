/*
 * Passes each received intent to whatever callback the given Compose State holds when the
 * broadcast arrives, so the callback can change without re-registering the receiver.
 */
package at.melnemex.mbanking.ui.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class WebViewContentBroadcastReceiver(private val state: State<(Intent?) -> Unit>) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        state.value.invoke(intent)
    }
}
