/*
 * Handles WebView downloads in one of two ways, fixed by which constructor ran: it either queues
 * the file with the system DownloadManager into the public Downloads folder, or passes every
 * argument on to CommunicationWebView.startDownload. On the system path the guessed file name goes
 * to pendingUrl and the enqueue id to pendingDownloadId.
 */
package at.melnemex.mbanking.ui.component

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebSettings
import com.sylator.android.overlay.CommunicationWebView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * The mode set by the constructor picks the behaviour: 0 enqueues a system download, any other
 * value forwards to CommunicationWebView.startDownload.
 */
internal class WebDownloadListener : DownloadListener {

    private val mode: Int
    private val owner: Any

    /**
     * Sets mode 1 and keeps the WebView as owner, which the forwarding branch casts back.
     */
    constructor(webView: CommunicationWebView) {
        this.mode = 1
        this.owner = webView
    }

    /**
     * Sets mode 0 and keeps only the context, which the queueing branch needs for the user agent
     * and the download service.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    constructor(permissionRequest: PermissionState, context: Context) {
        this.mode = 0
        this.owner = context
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        when (mode) {
            0 -> {
                val context = owner as Context

                // A null url throws here; the name comes from Content-Disposition when present,
                // else from the URL and MIME type.
                pendingUrl =
                    URLUtil.guessFileName(url!!, contentDisposition, mimetype)
                val request = DownloadManager.Request(Uri.parse(url))
                request.setMimeType(mimetype)
                // Sends the WebView's cookies and default user agent so the download request
                // carries the same session as the page.
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
                request.addRequestHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                request.setDescription("Downloading file...")
                request.setTitle(pendingUrl)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setShowRunningNotification(true)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    pendingUrl
                )
                val dm = (context).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                pendingDownloadId = dm.enqueue(request)
            }

            else -> CommunicationWebView.startDownload(
                owner as CommunicationWebView,
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }
    }
}
