/*
 * Gives empty bodies to the activity lifecycle callbacks. Created, started, stopped and save-state
 * are final no-ops, destroyed can be overridden, and paused and resumed stay abstract for
 * subclasses to implement.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class LifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    final override fun onActivityStarted(activity: Activity) = Unit

    final override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
