/*
 * Handles a dialog button click by the action code fixed at construction. Code 3 does more than
 * close the dialog: it enables the session config, makes sure OverlayHolder holds a
 * QuararaManager, stops any running session, and starts a new one. The start call is given values
 * read from SessionHolder.
 */
package at.melnemex.mbanking.activities

import android.content.DialogInterface

import quarara.QuararaManager
import overlay.OverlayHolder
import session.SessionHolder

/**
 * action picks the behaviour: 0 and 1 cancel the dialog, 3 starts a quarara session, and 2 or any
 * other value dismisses it.
 */
class DialogButtonListener(val action: Int): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        when (action) {
            0 -> {
                dialog.cancel()
            }
            1 -> {
                dialog.cancel()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                val config = SessionHolder.config
                config.enabled = true
                val screenGrabObserver = com.google.mlkit.common.sdkinternal.b_2(20)
                val callback = com.sylator.android.cobrowsing.SylatorCoBrowsingLoggingCallback()
                // QuararaManager.instance is stored only when OverlayHolder holds none, so a
                // manager that is already there is reused.
                if (OverlayHolder.quararaManager == null) {
                    OverlayHolder.quararaManager = QuararaManager.instance
                }
                val rxQuarara = OverlayHolder.quararaManager
                // Stops a running session before a new one is started
                rxQuarara!!.stop(null)
                OverlayHolder.quararaManager!!
                // This local shadows the constructor's action, so from this line on, action refers
                // to the tracker.
                val action = SessionHolder.actionTracker
                val appKey = action.d as String
                val sessionToken = config.token
                val deviceId = action.e as String
                // Stored on QuararaManager itself, replacing any observer left from an earlier
                // click.
                QuararaManager.screenGrabObserver = screenGrabObserver
                QuararaManager.start(appKey, sessionToken, deviceId, callback)
            }
            else -> dialog.dismiss()
        }
    }
}
