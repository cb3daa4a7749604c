/*
 * Closes a screen on resume when its session is gone: registered as a lifecycle observer, it
 * checks on every onResume whether the activity is active while the SessionManager reports no
 * login, and if so finishes that activity.
 */
package at.melnemex.mbanking.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.melnemex.mbanking.activities.MelneMexBaseActivity
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import org.slf4j.LoggerFactory

class SessionLifecycleObserver(private val bankingSessionService: SessionEntryPoint) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        log.debug("SessionLifecycleObserver.onResume for {}", owner)
        // Both casts assume the owner is a MelneMexBaseActivity and the service is a
        // SessionManager; any other type throws ClassCastException.
        val activity = owner as MelneMexBaseActivity
        // The isFinishing check skips activities already closing, so finish is not called on them
        // again.
        if (activity.active && !(bankingSessionService as SessionManager).isLoggedIn && !activity.isFinishing) {
            log.debug("Session is in invalid state, Activity is being destroyed: {}.", owner)
            activity.finish()
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(SessionLifecycleObserver::class.java)
    }
}
