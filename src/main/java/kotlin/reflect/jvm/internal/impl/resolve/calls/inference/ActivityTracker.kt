package kotlin.reflect.jvm.internal.impl.resolve.calls.inference

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import java.lang.ref.WeakReference

/**
 * The chat SDK's access to the running app (merged by the shrinker under this name): currentApplication()
 * the application, frontActivity() the activity in front, pageName() the page name of an activity,
 * sendFrontActivity() hands the activity in front to a callback.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null
    private var application: Application? = null

    /** The application; the resumed activity is tracked from the first call on. */
    @JvmStatic
    @Synchronized
    fun currentApplication(): Application {
        application?.let { return it }
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        app.registerActivityLifecycleCallbacks(this)
        application = app
        return app
    }

    /** The activity in front, or null. */
    @JvmStatic
    fun frontActivity(): Activity? {
        currentApplication()
        current?.get()?.let { if (!it.isFinishing) return it }
        return resumedActivity()
    }

    /** The page name sent for an activity: its class name. */
    @JvmStatic
    fun pageName(activity: Activity): String? = activity.javaClass.name

    /** Passes the activity in front to callback, or a failure when there is none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sendFrontActivity(callback: ResultCallback<*>) {
        val activity = frontActivity()
        if (activity != null) {
            (callback as ResultCallback<Any?>).onSuccess(Result("e", "Activity found", activity))
        } else {
            callback.onFailure(Result("e", "No activity", Throwable("No activity is in front")))
        }
    }

    /** Before tracking began: the activity that ActivityThread holds as not paused. */
    private fun resumedActivity(): Activity? = try {
        val threadClass = Class.forName("android.app.ActivityThread")
        val thread = threadClass.getMethod("currentActivityThread").invoke(null)
        val field = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }
        (field.get(thread) as Map<*, *>).values.firstNotNullOfOrNull { record ->
            val recordClass = record!!.javaClass
            val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }
            if (paused.getBoolean(record)) null
            else recordClass.getDeclaredField("activity").apply { isAccessible = true }.get(record) as Activity?
        }
    } catch (ex: Exception) {
        null
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
