package at.privatra.sdk.ui.presentation.views

import android.app.ActivityManager
import android.content.Context

import androidx.fragment.app.Fragment

import at.privatra.sdk.token.libraries.com.sjl.util.Lib__Foreground

/**
 * Base class for fragments.
 */
abstract class BCUIBaseFragment : Fragment() {

    /**
     * Retrieve application name from context.
     */
    fun getApplicationName(context: Context): String {
        // A labelRes of 0 means the label has no string resource, so the non-localized label is
        // used instead.
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }
    }

    /**
     * Returns whether the activity that this Fragment is attached to is currently active.
     *
     * @return true if the app is not in the background and the activity is the top activity
     * of a running task
     */
    fun isActivityActive(): Boolean {
        // The background check comes first. If the foreground state is unavailable, the task check
        // still decides.
        try {
            // Check if the app that contains the activity is in the background.
            if (Lib__Foreground.get().isBackground) {
                return false
            }
        } catch (e: IllegalStateException) {
            // Foreground state unavailable, continue with the task check
        }

        try {
            // Check whether this fragment's activity is the top activity of a running task
            val runningActivities = ArrayList<String>()
            // A detached fragment is never considered active.
            if (activity != null) {
                val activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only membership matters here. Inserting each name at index 0 reverses the order,
                // which nothing relies on.
                val services = activityManager.getRunningTasks(Integer.MAX_VALUE)
                for (i in services.indices) {
                    runningActivities.add(
                        0, services[i].topActivity!!
                            .className
                    )
                }
                val activityName = activity?.javaClass?.name

                return runningActivities.contains(activityName)
            }
            return false
        } catch (e: IllegalStateException) {
            return false
        }
    }
}
