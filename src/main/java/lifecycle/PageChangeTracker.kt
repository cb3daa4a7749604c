/*
 * Turns activity lifecycle events into messages on sender. A pause records the time and posts
 * delayedPauseTask, which reports background after 1000 ms; a resume within that time removes it,
 * so quick activity switches send no background message. Each resume also posts a foreground
 * report after 120 ms, checks for a stopped shared session, enqueues the page name and runs
 * idleCallback after a long pause. The companion flags are shared by every instance.
 */
package lifecycle

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import quarara.QuararaManager
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider
import com.sylator.liveview.Message
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import liveview.MessageRunnable
import app.messaging.MessageBuffer
import java.util.concurrent.atomic.AtomicBoolean
import session.AppSession

class PageChangeTracker(val sender: MessageBuffer, val idleCallback: MessageRunnable) :
    LifecycleCallbacksAdapter() {

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so that removeCallbacks in onActivityResumed cancels the exact
     * task that onActivityPaused posted.
     */
    val delayedPauseTask: BackgroundStateRunnable =
        BackgroundStateRunnable(this, 0)
    /**
     * Epoch millis of the last pause. It stays 0 until the first pause, so the first resume always
     * sees a gap over 5000 ms and runs idleCallback.
     */
    var lastPausedAt: Long = 0

    override fun onActivityDestroyed(activity: Activity) {
        if (org.slf4j.helpers.SharedSessionReader.sessionSharingEnabled) {
            val context = AppSession.requireContext()
            val ownUri: Uri = SharedSessionProvider.OWN_CONTENT_URI
            SharedSessionProvider.updateList(context)
            context.contentResolver.delete(
                ownUri,
                "",
                arrayOf()
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedAt = System.currentTimeMillis()
        mainHandler.postDelayed(delayedPauseTask, 1000L)
    }

    override fun onActivityResumed(activity: Activity) {
        mainHandler.removeCallbacks(delayedPauseTask)
        scheduleBackgroundCheck()
        // This check runs only when this app is not sharing but the config asks for sharing. A
        // null session stops the local session. A STOPPED session first calls updateList and
        // deletes this app's own URI, then stops the session.
        if (!AppSession.sharingEnabled && AppSession.config.sessionSharing) {
            val sharedSessionUri: String =
                SharedSessionProvider.getUrlFromPackageName(activity.packageName)
            val session: SharedSession? = org.slf4j.helpers.SharedSessionReader.readSession(
                activity.applicationContext,
                Uri.parse(sharedSessionUri)
            )
            if (session == null) {
                QuararaManager.instance.stopSession(activity)
            } else if (session.sessionState == SharedSession.SessionState.STOPPED) {
                val ownUri: Uri = SharedSessionProvider.OWN_CONTENT_URI
                SharedSessionProvider.updateList(activity.getApplicationContext())
                activity.getApplicationContext().getContentResolver().delete(ownUri, "", arrayOf())
                QuararaManager.instance.stopSession(activity)
            }
        }
        val pageChange: String? = ActivityTracker.pageName(activity)
        val builder: Message.ProtoMessage.Builder = Message.ProtoMessage.newBuilder()
            .setPageChange(pageChange)
        sender.enqueue(builder)

        // run the idle callback when more than 5s have passed since the last pause
        if (System.currentTimeMillis() - lastPausedAt > 5000L) {
            idleCallback.run()
        }
    }

    fun scheduleBackgroundCheck() {
        // Uses a new Handler and a new runnable, so removeCallbacks(delayedPauseTask) cannot
        // cancel this post.
        Handler(Looper.getMainLooper()).postDelayed(
            BackgroundStateRunnable(this, 1), 120L
        )
    }

    companion object {
        val startedFlag: AtomicBoolean = AtomicBoolean(false)
        var inBackground: Boolean = false
    }
}
