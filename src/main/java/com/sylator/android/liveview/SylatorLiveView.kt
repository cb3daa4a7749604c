/*
 * Fronts the live view: the start overloads and join all go through
 * LiveViewController.startLiveView, and the other members read or write state held in AppSession
 * and LiveViewController. The authenticated start stores the user id and token in AppSession and
 * then delegates to the callback start. When sessions are enabled, the callback start refreshes
 * the shared session list, deletes the own-session rows and then tries to read and join this app's
 * shared session. A fresh live view with no session or share id starts only when no such session
 * is found.
 */
package com.sylator.android.liveview

import androidx.databinding.ObservableBoolean

import com.sylator.android.cobrowsing.screenObserver.IScreenGrabObserver
import com.sylator.android.liveview.result.ResultCallback
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider
import com.google.mlkit.common.sdkinternal.b_2

import liveview.LiveViewController

import session.AppSession

class SylatorLiveView {

    /**
     * Passed to every startLiveView call in this class, so assigning another observer before a
     * start changes the one that start uses.
     */
    var screenGrabObserver: IScreenGrabObserver? = b_2(20)


    /**
     * Start Sylator with authentication
     * @param userId User identifier
     * @param token User authentication token
     * @param callback ResultCallback to handle sylator session established details
     */
    fun start(userId: String?, token: String?, callback: ResultCallback<String>) {
        // The !! operators throw on null; a null token throws only after tenantId has already been
        // assigned.
        AppSession.tenantId = userId!!
        AppSession.visitorSessionId = token!!
        start(callback)
    }

    /**
     * Start Sylator, joining an existing shared session if one is found
     * @param callback ResultCallback to handle sylator session established details
     */
    fun start(callback: ResultCallback<String>) {
        if (AppSession.config.sessionEnabled) {
            val context = AppSession.requireContext()
            val uri = SharedSessionProvider.OWN_CONTENT_URI
            // Order matters: the list is updated and the own content URI rows are deleted, both
            // with an empty selection, before sharedSession reads the own session.
            SharedSessionProvider.updateList(context)
            context.contentResolver.delete(uri, "", emptyArray())
            sharedSession()?.let {
                // Returning here skips the fresh start below, so each call makes exactly one
                // startLiveView call.
                return join(it, callback)
            }
        }

        LiveViewController.startLiveView(
            false,
            null,
            null,
            callback,
            screenGrabObserver,
            null
        )
    }

    /**
     * Same fresh start as the callback overload, but results go to a StartResultCallback, so
     * nothing reaches the caller.
     */
    fun start() {
        LiveViewController.startLiveView(
            false,
            null,
            null,
            StartResultCallback(),
            screenGrabObserver,
            null
        )
    }

    fun tag(tagName: String, callback: ResultCallback<String>) {}

    fun tag(tagName: String) {
        TagResultCallback()
    }

    fun stop() {
        LiveViewController.stopLiveView(null)
    }

    /**
     * Get linked ShareId
     */
    val shareId: String?
        get() = AppSession.config.shareId

    /**
     * Check if Sylator is connected
     *
     * @return Sylator connection status
     */
    val isConnected: Boolean
        get() = AppSession.config.connected.get()

    /**
     * Each call overwrites the earlier registration, and passing null clears the stored task.
     */
    fun registerCallbacks(startCallback: Runnable?, stopCallback: Runnable?) {
        LiveViewController.onStartTask = startCallback
        LiveViewController.pendingStopTask = stopCallback
    }

    /**
     * Indicate if Sylator overlay is enabled
     */
    fun setChatOverlayEnabled(isVisible: Boolean) {
        LiveViewController.chatOverlayEnabled = isVisible
    }

    /**
     * Adds app deep-link urls
     */
    fun setDeeplinkUrls(urls: List<String>) {
        // Appends, so repeated calls accumulate URLs, duplicates included.
        AppSession.pendingItems.addAll(urls)
    }

    /**
     * Indicate if it's a Flutter application
     */
    fun setIsFlutter(isFlutter: Boolean) {
        AppSession.sharingEnabled = isFlutter
    }

    /**
     * Returns the ObservableBoolean itself rather than a snapshot, so callers can watch connection
     * changes that isConnected only samples.
     */
    val isConnectedWithCallback: ObservableBoolean
        get() = AppSession.config.connected

    /**
     * Unlike a fresh start, fills the session id, share id and initiator application id arguments
     * from the shared session.
     */
    fun join(session: SharedSession, callback: ResultCallback<String>) {
        LiveViewController.startLiveView(
            false,
            session.sessionId,
            session.shareId,
            callback,
            screenGrabObserver,
            session.initiatorApplicationId
        )
    }

    /**
     * Any exception from the read is caught and turned into null, which start treats as no session
     * to join.
     */
    fun sharedSession(): SharedSession? {
        try {
            return LiveViewController.sharedSessionReader
                .readOwnSession(AppSession.requireContext())
        } catch (ex: Exception) {
            "Failed to get sharedSession: ${ex.message}"
        }
        return null
    }

    companion object {
        private const val TAG = "SylatorLiveView"
    }
}
