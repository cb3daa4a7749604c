/*
 * Logs the activity out on timeout when its session is no longer logged in while active is set.
 */
package at.melnemex.mbanking.features.main

class SessionCheckContinuation(val activity: ComposeScreensContainerActivity) {
    operator fun invoke() {
        if(activity.run {
                !sessionManager.isLoggedIn() && active }) {
            activity.run {
                logoutOnTimeout()
            }
        }
        activity.sessionManager.isLoggedIn()
    }
}
