/*
 * Performs one cobrowsing action on an activity and is meant to be posted to the UI thread. The
 * start path finds or builds the overlay under a fixed id and records it in QuararaManager. It
 * then applies the pending request code and retry count from AppSession and attaches the overlay.
 * The capture path grabs a screenshot through the observer in QuararaState and paints black boxes
 * over views named by id or class in the Android config. It enqueues the image as a protobuf
 * screenshot event only when it differs from the last one sent. The stop path detaches the overlay
 * found under the same id.
 */
package quarara

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.a_2
import app.messaging.MessageBuffer
import quarara.QuararaState as CobrowseState
import com.sylator.android.overlay.AbstractFullscreenOverlay
import com.sylator.android.overlay.BitmapUtils
import com.sylator.liveview.Message
import com.google.protobuf.ByteString
import com.huawei.hms.network.embedded.ke
import org.parceler.ViewLookup
import overlay.CobrowseOverlay
import session.AppSession

/**
 * Runs one quarara step on the given activity. MODE_START shows the overlay, MODE_CAPTURE masks
 * and queues a screenshot, MODE_STOP detaches the overlay, and any other mode calls onBackPressed.
 */
class QuararaTask(
    private val activity: Activity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            MODE_START -> {
                // Reuse by OVERLAY_ID means repeated resumes attach to one overlay instead of
                // stacking new ones; only a newly created overlay is configured here.
                val overlay = AbstractFullscreenOverlay.getExistingOverlay(activity, OVERLAY_ID) as CobrowseOverlay?
                    ?: CobrowseOverlay(activity, OVERLAY_ID).also { newOverlay ->
                        newOverlay.showActivatedBorder = true
                        // Because the overlay is not focusable or clickable, input stays with the
                        // activity's views beneath it.
                        newOverlay.setFocusable(false)
                        newOverlay.setClickable(false)
                        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        activity.runOnUiThread(a_2(28, inflater, newOverlay))
                    }
                // The overlay is stored before the AppSession values are applied, so the !! on
                // QuararaManager.overlay below sees this same overlay.
                QuararaManager.overlay = overlay
                // Each value is applied only when AppSession holds one; otherwise the overlay
                // keeps its own.
                AppSession.pendingRequestCode?.also {
                    overlay.requestCode = it
                }
                AppSession.retryCount?.also {
                    overlay.currentRetryCount = it
                }
                overlay.generateQuararaOverlay()
                QuararaManager.overlay!!.addView()
                activity.runOnUiThread(
                    ke(
                        QuararaManager.settings.config.shareId,
                        5
                    )
                )
            }
            MODE_CAPTURE -> {
                // A missing observer or a null grab ends the run with an Exception, so no empty
                // frame is masked or queued.
                val screenshot = CobrowseState.screenGrabObserver?.grabScreen(activity) ?: throw Exception("Screenshot result is null")

                // Obfuscate black listed views
                CobrowseState.settings.config.androidConfig!!.also { config ->
                    config.blacklist!!.forEach {
                        // Each blacklist entry is an id resource name resolved in the app's own
                        // package; entries with no matching view on screen are skipped.
                        val view: View? = activity.findViewById(
                            activity.resources.getIdentifier(
                                it,
                                "id",
                                activity.packageName
                            )
                        )
                        if (view != null) {
                            // Example: a view at window position (40, 300) sized 200 by 50 gives
                            // Rect(40, 300, 240, 350), which is filled black.
                            val location = IntArray(2)
                            view.getLocationInWindow(location)
                            val size = IntArray(2).also {
                                it[0] = view.width
                                it[1] = view.height
                            }
                            // Drawing through a Canvas on the screenshot changes that bitmap in
                            // place; Canvas throws IllegalStateException if the bitmap is
                            // immutable.
                            val canvas = Canvas(screenshot)
                            val paint = Paint()
                            paint.color = Color.BLACK
                            canvas.drawRect(
                                Rect(
                                    location[0],
                                    location[1],
                                    size[0] + location[0],
                                    size[1] + location[1]
                                ),
                                paint
                            )
                        }
                    }

                    config.blackListClasses!!.forEach {
                        // Class names that cannot be loaded are skipped with return@forEach, which
                        // moves on to the next name rather than leaving run.
                        val targetClass = try {
                            Class.forName(it)
                        } catch (e: ClassNotFoundException) {
                            return@forEach
                        }
                        val rootView = activity.window.decorView.rootView as ViewGroup
                        // Every matching view under the decor root is masked the same way as the
                        // id-based entries.
                        val views = ViewLookup.findAll(rootView, targetClass)
                        views.forEach { view ->
                            val location = IntArray(2)
                            view.getLocationInWindow(location)
                            val size = IntArray(2).also { size ->
                                size[0] = view.width
                                size[1] = view.height
                            }
                            val canvas = Canvas(screenshot)
                            val paint = Paint()
                            paint.color = Color.BLACK
                            canvas.drawRect(
                                Rect(
                                    location[0],
                                    location[1],
                                    size[0] + location[0],
                                    size[1] + location[1]
                                ),
                                paint
                            )
                        }
                    }
                }

                // Without a message buffer, the masked screenshot is dropped here.
                val msgEnque = CobrowseState.messageBuffer ?: return

                val previous = MessageBuffer.bitmap
                // The check compares masked images, so changes hidden under black boxes never
                // cause a resend.
                if (previous == null || !BitmapUtils.equal(previous, screenshot)) {

                    // The new frame becomes the comparison base before it is compressed and
                    // queued.
                    MessageBuffer.bitmap = screenshot
                    val bytes = BitmapUtils.compressAndSerialize(screenshot, activity)

                    val event = Message.ProtoScreenshotEvent.newBuilder()
                        .setImage(ByteString.copyFrom(bytes, 0, bytes.size))
                        .build()

                    // The builder is enqueued unbuilt and holds this one screenshot event.
                    msgEnque.enqueue(Message.ProtoMessage.newBuilder().addScreenshotEvent(event))
                }
            }
            MODE_STOP -> {
                val existingOverlay = AbstractFullscreenOverlay.getExistingOverlay(activity, OVERLAY_ID)
                (existingOverlay?.parent as ViewGroup?)?.run {
                    if (existingOverlay != null) {
                        removeView(existingOverlay)
                    }
                }
            }
            else -> {
                // Any mode other than the three constants triggers back navigation on the
                // activity.
                activity.onBackPressed()
            }
        }
    }

    companion object {
        const val MODE_START = 0
        const val MODE_CAPTURE = 1
        const val MODE_STOP = 2

        /**
         * Start and stop look up the overlay by this same id, so both act on one view.
         */
        private const val OVERLAY_ID = 1284466805
    }
}
