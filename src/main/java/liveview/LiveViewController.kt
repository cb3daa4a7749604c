/*
 * Singleton that starts and stops the LiveView session. startLiveView rejects a start while
 * running, fills visitor data in AppSession, sends a monitoring log and hands session setup, with
 * the result handler, to ActivityTracker.sendFrontActivity. stopLiveView restores the window
 * callback, unregisters lifecycle callbacks, clears the running flags, stops the session through
 * sessionLauncher and sends a monitoring log. Within this object, running is only read and
 * cleared.
 */
package liveview

import android.app.Activity
import android.view.Window
import at.privatra.sdk.token.SessionInitConsumer
import app.autoclick.WebViewInitializer
import quarara.QuararaManager
import quarara.RequestCallback
import com.sylator.android.cobrowsing.screenObserver.IScreenGrabObserver
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import app.constants.ChatResultHandler
import app.init.SessionInit
import kotlin.collections.m0
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import lifecycle.PageChangeTracker
import messaging.MessageHelper
import remote.ConfigProvider
import monitoring.ConfigRequest
import session.AppSession
import quarara.QuararaState as CobrowseState
import app.window.WindowCallbackWrapper
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object LiveViewController {

    val sharedSessionReader: org.slf4j.helpers.SharedSessionReader = org.slf4j.helpers.SharedSessionReader.a

    // collaborator singletons
    val sessionInit: SessionInit = SessionInit

    val loggingHelper: MessageHelper = MessageHelper.instance

    val screenGrabber: com.google.mlkit.common.sdkinternal.b_2 = com.google.mlkit.common.sdkinternal.b_2.b

    val cobrowseState: CobrowseState = CobrowseState.instance

    val serviceProvider: Lazy<Any> = lazy(ClientFactory.configProviderFactory)

    // mutable runtime state
    val running: AtomicBoolean = AtomicBoolean(false)
    /**
     * Returns the same AtomicBoolean as running, so a change made through either one is seen by
     * both.
     */
    val isRunning: AtomicBoolean get() = running

    var autoStart: Boolean = true

    var sessionLauncher: QuararaManager? = null

    var lifecycleCallbacks: PageChangeTracker? = null

    var screenGrabObserver: IScreenGrabObserver? = null

    var pendingStopTask: java.lang.Runnable? = null

    var onStartTask: Runnable? = null

    var chatOverlayEnabled: Boolean = true

    fun startLiveView(
        allowTracking: Boolean,
        sessionId: String?,
        visitorCode: String?,
        handler: ResultCallback<*>,
        callbackHandler: IScreenGrabObserver?,
        themeColor: String?
    ) {
        // The observer is stored before the already-running check, so even a rejected start
        // replaces it.
        screenGrabObserver = callbackHandler

        if (running.get()) {
            handler.onFailure(
                Result("b", "Cannot start LiveView", Throwable("LiveView is already started"))
            )
            return
        }

        // A null session id turns sessionRequired off; a non-null id leaves the earlier value
        // unchanged.
        if (sessionId == null) {
            AppSession.config.sessionRequired = false
        }

        try {
            AppSession.initVisitor(sessionId, themeColor)
            val config = AppSession.config
            config.startedAt = System.currentTimeMillis()
            // When no visitor code is given, a random one is made: nextInt(100000) yields
            // 0..99999, and %05d pads it, so 42 becomes 00042.
            config.visitorCode = visitorCode ?: String.format(
                Locale.ENGLISH, "%05d",
                Random().nextInt(10.0.pow(5.0).toInt())
            )
        } catch (e: Exception) {
            // An exception from initVisitor or the config update ends the start here, before any
            // monitoring log or session setup is sent.
            handler.onFailure(
                Result("b", "Cannot build LiveView configuration", e)
            )
            return
        }

        // resolves the provider and requires the tenant id to be set
        serviceProvider.value as ConfigProvider
        AppSession.tenantId
        AppSession.actionTracker.a()
        m0.h().sendMonitoringLog(ConfigRequest())
            .enqueue(ChatResultHandler(handler, 3))

        // allowTracking and the handler, wrapped in RequestCallback mode 1, go to session setup
        // inside a SessionInitConsumer with mode 4, which is wrapped in a FrontActivityCallback
        // with code 10.
        ActivityTracker.sendFrontActivity(
            com.google.i18n.phonenumbers.internal.FrontActivityCallback(
                SessionInitConsumer(allowTracking, RequestCallback<Any?>(handler, 1), 4), 10
            )
        )
    }

    fun startSessionSharing(enabled: Boolean, callback: ResultCallback<*>) {
        // Each call writes a new random UUID to actionTracker.c before setup, so every sharing
        // start carries a fresh id.
        val sharingSessionId = UUID.randomUUID().toString()
        AppSession.actionTracker.c = sharingSessionId

        ActivityTracker.sendFrontActivity(
            com.google.i18n.phonenumbers.internal.FrontActivityCallback(
                SessionInitConsumer(enabled, ChatResultHandler(callback, 2), 4), 10
            )
        )
    }

    fun stopLiveView(activity: Activity?) {
        // Returns early when not running, so repeated stop calls have no further effect.
        if (!running.get()) {
            return
        }

        if (com.google.mlkit.common.sdkinternal.b_2.c_3 != null) {
            WebViewInitializer.initialized.set(false)
        }

        CobrowseState.active.set(false)

        // The original window callback is restored only if the front activity's callback is still
        // a WindowCallbackWrapper; any other callback is left in place.
        ActivityTracker.frontActivity()?.let {
            val window: Window = it.window
            val callback = window.callback
            if (callback is WindowCallbackWrapper) {
                window.callback = callback.wrapped
            }
        }

        if (lifecycleCallbacks != null) {
            PageChangeTracker.startedFlag.set(false)
        }

        try {
            // Any exception is caught here so that the rest of the stop still runs.
            ActivityTracker.currentApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        } catch (ex: Exception) {
            "Cannot unregister lifecycle callback: " + ex.message
        }

        running.set(false)
        AppSession.config.active.set(false)

        // Falls back to the shared QuararaManager when none was set.
        if (sessionLauncher == null) {
            sessionLauncher = QuararaManager.instance
        }

        // The session is stopped, and pendingStopTask run, only after both running flags have been
        // cleared.
        sessionLauncher!!.stopSession(activity)
        pendingStopTask?.run()

        // resolves the provider and requires the tenant id to be set
        serviceProvider.value as ConfigProvider
        AppSession.tenantId
        AppSession.actionTracker.a()
        m0.h().sendMonitoringLog(ConfigRequest())
            .enqueue(org.parceler.converter.MonitoringLogCallback())
    }
}
