package kotlin.reflect.jvm.internal.impl.renderer

import android.app.Activity
import quarara.QuararaTask

/**
 * Co-browsing step on pause and stop (merged by the shrinker under this name): takes the
 * co-browsing overlay off the activity; the next resume shows it again.
 */
object CobrowseOverlayRemover {
    @JvmStatic
    fun remove(activity: Activity?) {
        activity?.runOnUiThread(QuararaTask(activity, QuararaTask.MODE_STOP))
    }
}
