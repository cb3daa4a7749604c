package at.privatra.sdk.token

import android.app.Activity
import androidx.core.util.Consumer
import app.init.SessionInit
import com.sylator.android.liveview.result.ResultCallback

/**
 * A co-browsing SDK consumer that the shrinker merged under this name, given the activity in front
 * (through b_2 kind 10): kind 4 sends the session init for that activity's page, with flag as the
 * live-view switch; the init result goes to callback (LiveViewController's start and session
 * sharing).
 */
class SessionInitConsumer(@JvmField val flag: Boolean, @JvmField val callback: ResultCallback<*>, @JvmField val kind: Int) : Consumer<Activity> {
    override fun accept(activity: Activity) {
        SessionInit.initSession(activity, flag, callback)
    }
}
