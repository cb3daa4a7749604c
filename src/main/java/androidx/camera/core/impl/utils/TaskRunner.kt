/*
 * Runs one deferred UI or service action, chosen by the integer kind, against a target object and
 * a single argument. Each branch casts target and argument to the types it expects, so a
 * mismatched pair makes run throw ClassCastException. Any kind that is not listed falls through to
 * removing an ImageView from an OverlayContainer. The runner keeps no state between runs, and
 * every effect lands on the target.
 */
package androidx.camera.core.impl.utils

import android.app.FragmentManager
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout


import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewJSBridge
import at.privatra.sdk.bluecodesdk.presentation.extensions.isDarkMode
import at.privatra.sdk.core.BCBackgroundTask
import at.melnemex.mbanking.fragments.IbanScannerFragment
import at.melnemex.mbanking.uielements.IbanScannerView
import at.melnemex.mbanking.uielements.TextScannerView

import app.constants.ChatFragment
import app.constants.ChatOverlay

import com.sylator.android.overlay.AbstractContentOverlay
import com.sylator.android.overlay.AbstractFullscreenOverlay
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import session.AppSession

import quarara.OverlayContainer

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Runs one of several deferred actions, selected by kind.
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            15 -> {
                val defaultStyle = CommonWebView.defaultStyle
                val commonWebView = target as CommonWebView
                val url = argument as String
                // The pending flag is set before loadUrl so it is already in place when the load
                // starts.
                commonWebView.historyClearPending = true
                val context = commonWebView.context
                // The header follows the context's dark-mode state: in dark mode the request
                // carries x-theme: dark, otherwise light.
                val xTheme = if (context.isDarkMode()) "dark" else "light"
                commonWebView.loadUrl(url, mapOf("x-theme" to xTheme))
            }
            16 -> {
                val rustWebViewJSBridge = target as RustWebViewJSBridge
                val payload = argument as String
                // If no callback is registered, the payload is dropped without error.
                rustWebViewJSBridge.callback?.onWebViewEvent(payload)
            }
            20 -> {
                val ibanScannerView = target as IbanScannerView
                val listener = ibanScannerView.resultHandler
                // The handler is cleared before the callback runs, so later results find it null.
                // The local copy still receives this one error message.
                ibanScannerView.resultHandler = null
                ibanScannerView.stopCameraPreview()
                listener?.onErrorMessage(argument as String)
            }
            21 -> {
                val textScannerView = target as TextScannerView
                val listener = textScannerView.resultHandler
                // Same hand-off as the IBAN scanner branch, but no camera preview is stopped here.
                textScannerView.resultHandler = null
                listener?.onErrorMessage(argument as String)
            }
            22 -> {
                val chatOverlay = target as ChatOverlay
                val context = chatOverlay.activity.get()
                val layout = LinearLayout(context)
                layout.setId(12345)
                // Both values are -1, which is MATCH_PARENT, so the container fills the overlay.
                layout.setLayoutParams(RelativeLayout.LayoutParams(-1, -1))
                // The layout is attached before the fragment transaction so that its id names a
                // container in the view hierarchy.
                chatOverlay.addView(layout)
                chatOverlay.fragment = ChatFragment(0).apply { overlay = chatOverlay }
                (argument as FragmentManager).beginTransaction().add(layout.id, chatOverlay.fragment).commit()
            }
            23 -> AbstractContentOverlay.runInsertView(target as AbstractContentOverlay, argument as ViewGroup)
            24 -> AbstractFullscreenOverlay.runInsertView(target as AbstractFullscreenOverlay, argument as ViewGroup)
            // Passing false tells JobScheduler the job is done and does not need rescheduling.
            25 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            else -> {
                // Every kind not matched above ends here and treats target as an OverlayContainer.
                val overlayContainer = target as OverlayContainer
                val imageView = argument as ImageView
                overlayContainer.removeView(imageView)
            }
        }
    }
}
