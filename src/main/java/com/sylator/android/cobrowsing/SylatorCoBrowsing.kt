/*
 * Starts, joins and stops co-browsing through QuararaManager. Every start path except the
 * deprecated start(tenantId, token, callback) ends in the five-argument
 * startWithScreenGrabObserver. That method stores the observer in
 * QuararaManager.screenGrabObserver before calling QuararaManager.start, so the observer is
 * already set when the session begins. When shared sessions are enabled, start(callback) first
 * refreshes the shared-session list and deletes through the own-content URI. It then tries to read
 * this app's own shared session and joins it if one is found.
 */
package com.sylator.android.cobrowsing

import quarara.QuararaManager
import com.sylator.android.cobrowsing.screenObserver.IScreenGrabObserver
import com.sylator.android.liveview.result.ResultCallback
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider
import com.google.mlkit.common.sdkinternal.b_2
import session.AppSession
import org.slf4j.helpers.SharedSessionReader

class SylatorCoBrowsing {

    @Deprecated("")
    fun start(tenantId: String?, token: String?, callback: ResultCallback<String>) {
        // Each !! throws NullPointerException on null. A null token throws only after tenantId has
        // already been stored in AppSession.
        AppSession.tenantId = tenantId!!
        AppSession.visitorSessionId = token!!
        QuararaManager.start(null, null, null, callback)
    }

    @Deprecated("")
    fun startWithScreenGrabObserver(observer: IScreenGrabObserver) {
        val callback = SylatorCoBrowsingScreenGrabCallback()
        QuararaManager.screenGrabObserver = observer
        QuararaManager.start(null, null, null, callback)
    }

    fun startWithScreenGrabObserver(
        sessionId: String?,
        shareId: String?,
        observer: IScreenGrabObserver,
        callback: ResultCallback<String>,
        applicationId: String? = null
    ) {
        QuararaManager.screenGrabObserver = observer
        QuararaManager.start(sessionId, shareId, applicationId, callback)
    }

    @Deprecated("")
    fun start() {
        startWithScreenGrabObserver(null, null, b_2(20), SylatorCoBrowsingLoggingCallback())
    }

    fun start(callback: ResultCallback<String>) {
        if (AppSession.config.sharedSessionEnabled) {
            val context = AppSession.requireContext()
            val uri = SharedSessionProvider.OWN_CONTENT_URI
            SharedSessionProvider.updateList(context)
            context.contentResolver.delete(uri, "", arrayOf())

            // sharedSession() turns any read failure into null, so a failed read falls back to a
            // fresh start rather than an error.
            val sharedSession = sharedSession()
            if (sharedSession != null) {
                join(sharedSession, callback)
                return
            }
        }
        startWithScreenGrabObserver(null, null, b_2(20), callback)
    }

    /**
     * Any exception thrown by readOwnSession is caught and null is returned, so callers cannot
     * tell "no session" from "read failed".
     */
    private fun sharedSession(): SharedSession? {
        return try {
            SharedSessionReader.readOwnSession(AppSession.requireContext())
        } catch (e: Exception) {
            "Failed to get sharedSession: " + e.message
            null
        }
    }

    /**
     * The session's initiatorApplicationId becomes the applicationId argument, which the
     * fresh-start path leaves null.
     */
    fun join(session: SharedSession, callback: ResultCallback<String>) {
        startWithScreenGrabObserver(
            session.sessionId,
            session.shareId,
            b_2(20),
            callback,
            session.initiatorApplicationId
        )
    }

    fun stop() {
        QuararaManager.stop(null)
    }

    fun setUpSharedSession(list: ArrayList<String>, ownPackageName: String) {
        SharedSessionProvider.setUpSharedSession(AppSession.requireContext(), list, ownPackageName)
    }

    companion object {
        private const val TAG = "SylatorCoBrowsing"
    }
}
