package at.garlenia.di.modules

import at.melnemex.mbanking.services.session.SessionState
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the session's time stamps: with [i] 0 each request counts as user activity and moves
 * lastUpdate (which the session expiry check measures from); any other value passes the call on.
 * The session's timestamp is the time of the last sync (SyncCoroutine sets it), not of any answer.
 */
class ActivityTimestampInterceptor(@JvmField val sessionState: SessionState, @JvmField val i: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (i == 0) {
            sessionState.lastUpdate = System.currentTimeMillis()
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request())
    }
}
