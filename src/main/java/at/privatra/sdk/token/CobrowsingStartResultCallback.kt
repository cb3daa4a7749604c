package at.privatra.sdk.token

import android.app.Activity
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import quarara.QuararaManager
import quarara.QuararaState
import quarara.QuararaTask
import session.AppSession

/**
 * A co-browsing SDK callback that the shrinker merged under this name: the result of the live view
 * start that co-browsing rides on (StartCallback). On success co-browsing is marked started, follows
 * the activities (QuararaManager's lifecycle callbacks, which QuararaManager.stop unregisters),
 * shows its overlay on activity and reports the session id (else the visitor code) to callback; a
 * failure reaches callback as a co-browsing failure.
 */
@Suppress("UNCHECKED_CAST")
class CobrowsingStartResultCallback(
    @JvmField val activity: Activity?,
    @JvmField val sessionId: String?,
    callback: ResultCallback<*>
) : ResultCallback<Any?> {
    @JvmField val callback = callback as ResultCallback<Any?>

    override fun onSuccess(result: Result<Any?>) {
        QuararaManager.started.set(true)
        QuararaState.active.set(true)
        ActivityTracker.currentApplication().registerActivityLifecycleCallbacks(QuararaManager)
        activity?.runOnUiThread(QuararaTask(activity, QuararaTask.MODE_START))
        callback.onSuccess(Result("c", "Cobrowsing started", sessionId ?: AppSession.config.visitorCode))
    }

    override fun onFailure(throwable: Result<Throwable>) {
        callback.onFailure(Result("c", "Could not start Cobrowsing", throwable.result))
    }
}
