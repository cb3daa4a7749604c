/*
 * Turns retrofit responses for the translations, init and monitoring requests into Result reports
 * to a caller callback, chosen by the type given at construction. As a ResultCallback it continues
 * a live view start. Its onSuccess creates the service provider and sends the monitoring request
 * with a new instance of this class in monitoring mode. When session sharing is on, it also
 * publishes an ONGOING shared session row before reporting success. The monitoring response and
 * all failures set or clear LiveViewController.isRunning, which is shared with the live view code.
 */
package quarara

import android.content.ContentValues
import com.sylator.android.liveview.network.init.model.MonitoringConfig
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider
import kotlin.collections.m0
import liveview.LiveViewController
import monitoring.ConfigRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.AppSession

/**
 * Serves both as a retrofit callback and as a ResultCallback. Any type other than REQUEST_TRANS or
 * REQUEST_INIT is handled as the QUARARA_START monitoring request.
 */
@Suppress("UNCHECKED_CAST")
class RequestCallback<T>(
    callback: ResultCallback<*>?,
    private val type: Int
) : Callback<T>, ResultCallback<Any?> {
    // Without a caller callback the results go nowhere.
    private val callback = (callback ?: object : ResultCallback<Any?> { override fun onSuccess(result: Result<Any?>) = Unit }) as ResultCallback<Any?>
    /**
     * Retrofit calls this for any HTTP status; the type decides how the body is read and which tag
     * the Result gets.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (type) {
            REQUEST_TRANS -> {
                // A non-2xx answer leaves translations as they were but still reports success, so
                // translate keeps returning its defaults.
                if (response.isSuccessful) {
                    UiStrings.translations = response.body() as Map<String, String>?
                }
                callback.onSuccess(
                    Result(
                        "UIStrings",
                        "Loaded strings",
                        Unit
                    )
                )
            }
            REQUEST_INIT -> {
                if (!response.isSuccessful) {
                    // The status code becomes the Throwable message, for example 503 yields "503".
                    val t: Throwable = Throwable(response.code().toString())
                    callback.onFailure(Result("InitSender", "Init could not be sent", t))
                } else {
                    // A successful response with a null body reports neither success nor failure.
                    val config = response.body() as MonitoringConfig?
                    config?.also {
                        callback.onSuccess(
                            Result(
                                "InitSender",
                                "Init was successfully sent",
                                it
                            )
                        )
                    }
                }
            }
            else -> {
                if (response.isSuccessful) {
                    // isRunning is set only when the server accepts QUARARA_START. A non-2xx
                    // response or a request failure clears it and notifies the caller.
                    LiveViewController.isRunning.set(true)
                    // The start task runs only when one is set.
                    LiveViewController.onStartTask?.run()
                } else {
                    callback.onFailure(
                        Result(
                            "MonitoringSender",
                            "QUARARA_START failed",
                            Throwable("Response returned with code: " + response.code())
                        )
                    )
                    LiveViewController.isRunning.set(false)
                }
            }
        }
    }

    /**
     * Called for network or conversion errors, where there is no response; each type reports a
     * failure under its own tag, and the monitoring case also clears isRunning.
     */
    override fun onFailure(call: Call<T>, e1: Throwable) {
        when (type) {
            REQUEST_INIT -> {
                callback.onFailure(
                    Result(
                        "InitSender",
                        "Init request failed",
                        e1
                    )
                )
            }
            REQUEST_TRANS -> {
                callback.onFailure(
                    Result(
                        "UIStrings",
                        "Could not load strings",
                        e1
                    )
                )
            }
            else -> {
                callback.onFailure(
                    Result(
                        "MonitoringSender",
                        "QUARARA_START request failed",
                        e1
                    )
                )
                LiveViewController.isRunning.set(false)
            }
        }
    }

    /**
     * Reached when the live view configuration step fails; isRunning is cleared first and the
     * cause inside result is passed on.
     */
    override fun onFailure(result: Result<Throwable>) {
        LiveViewController.isRunning.set(false)
        callback.onFailure(
            Result(
                "b",
                "Cannot start LiveView configuration",
                result.result
            )
        )
    }

    /**
     * Reached when the configuration step succeeds; it sends the monitoring request and reports
     * success once, either through the shared-session branch or through the final call.
     */
    override fun onSuccess(result: Result<Any?>) {
        with(LiveViewController) {
            // creates the service provider on first use
            serviceProvider.value
            AppSession.tenantId
            with(AppSession.actionTracker) {
                a()
                val request = ConfigRequest()
                // The QUARARA_START result arrives later in a REQUEST_MONITORING callback. The
                // success reported below does not wait for the server's answer.
                m0.h().sendMonitoringLog(request).enqueue(
                    RequestCallback(
                        callback,
                        REQUEST_MONITORING
                    )
                )
                if (org.slf4j.helpers.SharedSessionReader.sessionSharingEnabled) {
                    // The shared session row is marked ONGOING, mirroring the STOPPED row that
                    // QuararaManager.stop writes.
                    val share = SharedSession()
                    share.setSessionId(d as String?)
                    share.setShareId(AppSession.config.shareId)
                    share.setTenantId(AppSession.tenantId)
                    share.setInitiatorApplicationId(e as String?)
                    share.setSessionState(SharedSession.SessionState.ONGOING)
                    val context = AppSession.requireContext()
                    SharedSessionProvider.updateList(context)
                    SharedSessionProvider.updateList(context)
                    // Any earlier own row is deleted before the new one is inserted; the empty
                    // selection passes no filter.
                    context.contentResolver
                        .delete(
                            SharedSessionProvider.OWN_CONTENT_URI, "",
                            arrayOfNulls(0)
                        )
                    val values = ContentValues()
                    values.put("session_id", share.sessionId)
                    values.put("share_id", share.shareId)
                    values.put("tenant_id", share.tenantId)
                    values.put(
                        "initiator_application_id",
                        share.initiatorApplicationId
                    )
                    values.put(
                        "session_state",
                        share.sessionState.name
                    )
                    context.contentResolver
                        .insert(SharedSessionProvider.OWN_CONTENT_URI, values)
                    // Returning here keeps the final onSuccess below from reporting a second
                    // success.
                    callback.onSuccess(
                        Result(
                            "b",
                            "Started LiveView",
                            ""
                        )
                    )
                    return
                }
            }
        }
        callback.onSuccess(
            Result(
                "b",
                "Started LiveView",
                ""
            )
        )
    }

    /**
     * REQUEST_MONITORING, and any value other than REQUEST_INIT or REQUEST_TRANS, takes the else
     * branches.
     */
    companion object {
        const val REQUEST_INIT = 2
        const val REQUEST_MONITORING = 3
        const val REQUEST_TRANS = 0
    }
}
