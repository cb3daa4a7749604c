@file:JvmName("WebViewComposables")

package at.melnemex.mbanking.ui.component

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import _COROUTINE.AppUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlin.jvm.internal.Ref

/**
 * Despite the generic name, this listens only for DownloadManager.ACTION_DOWNLOAD_COMPLETE, and
 * only while this composable is in the composition.
 */
@Composable
fun SystemBroadcastReceiver(
    // Here we use a lambda to delegate the implementation of what happens
    // when this composable receives a System Broadcast
    onSystemEvent: (Intent?) -> Unit
) {
    // Grab the current context in this part of the UI tree
    val context = LocalContext.current

    // Safely use the latest onSystemEvent lambda passed to the function
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // If the context changes, dispose and reset the effect
    DisposableEffect(context, DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
        // Create an IntentFilter for the action handled by this composable
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        // Set up the BroadcastReceiver
        val broadcastReceiver = object : BroadcastReceiver() {
            // Registered without a handler, so this runs on the main thread and the lambda may
            // touch UI state.
            override fun onReceive(context: Context?, intent: Intent?) {
                // Call the passed lambda when a broadcast intent is received
                currentOnSystemEvent(intent)
            }
        }

        // Add the receiver to the context with the filter
        context.registerReceiver(broadcastReceiver, intentFilter)

        // When this effect leaves the Composition, remove the receiver
        onDispose {
            // Each registration gets exactly one unregister; a context change first unregisters
            // from the old context, then registers on the new one.
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WebViewContent(modifier: Modifier = Modifier, zoomControls: Boolean, url: String){
    // Store a permission state
    val writeStorage = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val context = LocalContext.current
    // Not remembered, so each composition creates a new holder; the Unit-keyed dispose block keeps
    // the one from the first composition.
    val webView = Ref.ObjectRef<WebView>()
    // Rebuilt when url or context changes; rememberUpdatedState in the receiver picks up the new
    // lambda without registering again.
    val onDownloadComplete: (Intent?) -> Unit = remember(url, context) {
        { intent: Intent? ->
            intent?.let { receivedIntent ->
                val action = receivedIntent.action
                if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    // Falls back to -1 when the extra is missing; that value is never opened.
                    val receivedDownloadId =
                        receivedIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    // Only the pending download with a PDF url leads to opening a file.
                    if (receivedDownloadId != -1L &&
                        receivedDownloadId == pendingDownloadId &&
                        isPdfUrl(url)
                    ) {
                        try {
                            val uri =
                                AppUtils.getDownloadedUri(context, url, receivedDownloadId)
                            showPdfExternally(
                                context,
                                uri
                            )
                        } catch (ex: Exception) {
                            // Failures are printed rather than rethrown, so a bad download cannot
                            // crash the receiver.
                            println(ex.printStackTrace())
                        }
                    }
                }
            }
        }
    }
    SystemBroadcastReceiver(onSystemEvent = onDownloadComplete)

    AndroidView(
        factory = { viewContext ->
            WebViewSetup(
                webView,
                zoomControls,
                writeStorage,
                url
            ).invoke(viewContext) as WebView
        },
        modifier = modifier
    )
    // Release the WebView when the content leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // Does nothing while the holder is still empty.
            webView.element?.destroy()
        }
    }
}

var pendingUrl: String = ""
/**
 * Matches the -1 fallback used for a missing EXTRA_DOWNLOAD_ID.
 */
var pendingDownloadId: Long = -1
