/*
 * Carries the start parameters from QuararaManager.start through the strings load into live view:
 * deferred mode passes on a start-mode copy of itself, and start mode calls startLiveView.
 */
package quarara

import android.app.Activity
import at.privatra.sdk.token.CobrowsingStartResultCallback
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import com.huawei.hms.network.embedded.ke

/**
 * In MODE_DEFERRED, success does not start live view directly; it hands a MODE_START copy with the
 * same parameters to a new thread.
 */
class StartCallback(
    private val tenantId: String?,
    private val sessionId: String?,
    private val shareId: String?,
    private val callback: ResultCallback<*>,
    private val type: Int
) : ResultCallback<Any?> {
    override fun onSuccess(result: Result<Any?>) {
        when (type) {
            MODE_START -> {
                // The result payload must be an Activity or null, or the cast throws
                // ClassCastException.
                QuararaManager.liveView.startLiveView(
                    true,
                    tenantId,
                    sessionId,
                    CobrowsingStartResultCallback(result.result as Activity?, tenantId, callback),
                    QuararaManager.screenGrabObserver,
                    shareId
                )
            }
            else -> {
                Thread(
                    ke(
                        StartCallback(
                            tenantId,
                            sessionId,
                            shareId,
                            callback,
                            MODE_START
                        ), 6
                    )
                ).start()
            }
        }
    }

    override fun onFailure(result: Result<Throwable>) {
        when (type) {
            MODE_START -> {
                callback.onFailure(
                    Result(
                        "c",
                        "Could not start Cobrowsing",
                        result.result
                    )
                )
            }
            else -> {
                // In deferred mode the failure goes to the interface's default handling, not to
                // the caller's callback.
                super.onFailure(result)
            }
        }
    }

    companion object {
        const val MODE_START = 0
        const val MODE_DEFERRED = 1
    }
}
