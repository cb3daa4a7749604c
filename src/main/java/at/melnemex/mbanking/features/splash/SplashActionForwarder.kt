/*
 * Adapts SplashViewModel to a (SplashEvent) -> Unit callback, passing every event to onAction
 * unchanged.
 */
package at.melnemex.mbanking.features.splash

class SplashActionForwarder(
    private val receiver: SplashViewModel,
) : (SplashEvent) -> Unit {
    override fun invoke(event: SplashEvent) {
        receiver.onAction(event)
    }
}
