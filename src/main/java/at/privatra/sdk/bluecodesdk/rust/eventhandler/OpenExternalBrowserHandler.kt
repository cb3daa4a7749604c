/*
 * Opens a URL sent by the bridge in an external app through an ACTION_VIEW intent started from the
 * held context. Any exception from parsing or launching is logged and swallowed, and the event is
 * still reported as handled.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

class OpenExternalBrowserHandler(
    private val context: Context
) : EventHandler {

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event is BridgeEvent.OpenExternalBrowser) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.externalUrl))
                // The flag lets the launch work when context is not an Activity, which Android
                // otherwise rejects.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, intent, null)
            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        } else {
            return false
        }
    }

}
