/*
 * Keeps process-wide cobrowsing state and drives starting and stopping it. start refuses to run
 * while the started flag is set. Otherwise it copies the session-sharing switch from AppSession's
 * config, stops any running live view and loads UI strings with a deferred StartCallback that goes
 * on to start live view. stop removes the overlay, stops live view, unregisters this object from
 * activity lifecycle events and clears started. When session sharing is on, stop also publishes
 * the own shared session as STOPPED before deleting its row. While registered, the lifecycle
 * overrides keep the overlay in step with the foreground activity.
 */
package quarara

import android.app.Activity
import android.content.ContentValues
import com.sylator.android.cobrowsing.screenObserver.IScreenGrabObserver
import com.sylator.android.common.UserUtils
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.internal.impl.renderer.CobrowseOverlayRemover
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import lifecycle.LifecycleCallbacksAdapter
import liveview.LiveViewController
import options.DefaultOptions
import overlay.CobrowseOverlay
import session.AppSession
import status.ConferenceJoinConsumer

/**
 * Starts and stops cobrowsing. As lifecycle callbacks it re-runs MODE_START on every resumed
 * activity and calls CobrowseOverlayRemover.remove on every pause.
 */
object QuararaManager : LifecycleCallbacksAdapter() {

    /**
     * options, liveView, settings and strings refer to other singleton objects, so StartCallback
     * and QuararaTask can reach them through this object.
     */
    val options = DefaultOptions
    val liveView = LiveViewController
    val settings = AppSession
    val strings = UiStrings

    /**
     * StartCallback hands this to startLiveView as it stands, so a null value is passed through
     * too.
     */
    var screenGrabObserver: IScreenGrabObserver? = null

    /**
     * Guards start against running twice; stop and stopSession reset it to false.
     */
    val started = AtomicBoolean(false)

    /**
     * QuararaTask sets this in MODE_START to the overlay it reused or created.
     */
    var overlay: CobrowseOverlay? = null

    /**
     * Gives Java callers a static accessor that returns this singleton.
     */
    @JvmStatic
    val instance: QuararaManager get() = this

    /** Ends the co-browsing session on activity once live view has stopped. */
    fun stopSession(activity: Activity?) {
        CobrowseOverlayRemover.remove(activity)
        started.set(false)
    }

    fun start(
        tenantId: String?,
        sessionId: String?,
        shareId: String?,
        handler: ResultCallback<*>
    ) {
        // A second call while started is true fails at once through handler and changes nothing
        // else.
        if (started.get()) {
            handler.onFailure(
                Result(
                    "c",
                    "Could not start Cobrowsing SessionId: " + sessionId,
                    Throwable("CoBrowsing has already started")
                )
            )
            return
        }
        UserUtils.tagUserIfNeeded(ConferenceJoinConsumer(options))
        // Copied on each start so that stop and RequestCallback later read the same switch.
        org.slf4j.helpers.SharedSessionReader.sessionSharingEnabled = settings.config.sessionSharingEnabled

        // Passing null stops live view without naming a specific activity.
        liveView.stopLiveView(null)

        // Translations are requested for AppSession's tenant id, while the tenantId argument only
        // travels on inside the StartCallback.
        strings.load(
            settings.tenantId,
            StartCallback(tenantId, sessionId, shareId, handler,
                StartCallback.MODE_DEFERRED
            )
        )
    }

    fun stop(activity: Activity?) {
        var currentActivity = activity
        // With no activity given, the front activity is used both for overlay removal and for
        // stopping live view.
        if (currentActivity == null) {
            currentActivity = ActivityTracker.frontActivity()
        }
        CobrowseOverlayRemover.remove(currentActivity)

        liveView.stopLiveView(currentActivity)
        // Any exception from getting the application or from unregistering is swallowed, so the
        // stop continues and started is still cleared.
        try {
            ActivityTracker.currentApplication().unregisterActivityLifecycleCallbacks(this)
        } catch (ex: Exception) {
            // ignore
        }
        started.set(false)
        if (org.slf4j.helpers.SharedSessionReader.sessionSharingEnabled) {
            val share = org.slf4j.helpers.SharedSessionReader.readOwnSession(settings.requireContext())
            // Nothing is published when no own shared session can be read.
            if (share != null) {
                share.setSessionState(SharedSession.SessionState.STOPPED)
                val context = settings.requireContext()
                SharedSessionProvider.updateList(context)
                // The same five columns go to the own URI and to every URI in CONTENT_URI_LIST, so
                // every listed provider sees the STOPPED state.
                val values = ContentValues()
                values.put("session_id", share.sessionId)
                values.put("share_id", share.shareId)
                values.put("tenant_id", share.tenantId)
                values.put(
                    "initiator_application_id",
                    share.initiatorApplicationId
                )
                values.put("session_state", share.sessionState.name)
                context.contentResolver.update(
                    SharedSessionProvider.OWN_CONTENT_URI, values, null, null)
                for (contentUri in SharedSessionProvider.CONTENT_URI_LIST) {
                    context.contentResolver.update(contentUri, values, null, null)
                }
                // The own row is deleted only after the STOPPED state has been pushed out; the
                // empty selection passes no filter.
                val context1 = settings.requireContext()
                SharedSessionProvider.updateList(context1)
                context1.contentResolver
                    .delete(SharedSessionProvider.OWN_CONTENT_URI, "", arrayOfNulls(0))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Removing the overlay on every pause means it is only present on the resumed activity,
        // where onActivityResumed adds it back.
        CobrowseOverlayRemover.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Runs on every resume. QuararaTask reuses an existing overlay, so resuming does not add
        // one.
        activity.runOnUiThread(
            QuararaTask(
                activity,
                QuararaTask.MODE_START
            )
        )
    }
}
