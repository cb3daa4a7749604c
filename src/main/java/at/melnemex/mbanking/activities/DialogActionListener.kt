/*
 * Handles a dialog button click with an action chosen by kind. Kind 0 logs the session out from
 * the drawer activity, kind 1 cancels the dialog and routes the onboarding activity to the splash
 * screen with the News drawer item, and any other kind finishes the target activity. The clicked
 * button index is never read.
 */
package at.melnemex.mbanking.activities

import android.content.DialogInterface
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingActivity
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionStepFunction

class DialogActionListener(
    val target: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val obj = target as MaterialNavigationDrawerActivity
                val disposables = obj.disposables
                val sessionManager = obj.sessionManager as SessionManager
                val sessionId = sessionManager.session.sessionId
                val userId = sessionManager.getPortalId()
                // The logout call is kept in the activity's disposables, and once it ends, by
                // success or error, the two doAfterTerminate actions run in the order they were
                // added.
                disposables.add(
                    sessionManager.backendService.logout(sessionId, userId)
                        .doAfterTerminate(SessionStepFunction(sessionManager, 11))
                        .doAfterTerminate(androidx.camera.camera2.interop.e(4, di, obj))
                        .subscribe()
                )
            }
            1 -> {
                val activity = target as PrivatraOnboardingActivity
                di.cancel()
                DrawerRouter.openScreen(activity, "Splash Screen",
                    DrawerItemIdentifier.News, true)
            }
            else -> (target as android.app.Activity).finish()
        }
    }
}
