/*
 * Splash event carrying a single boolean, fixed at construction.
 */
package at.melnemex.mbanking.features.splash;

public final class OnBooleanAction extends SplashEvent {
    public final boolean enabled;

    public OnBooleanAction(boolean z) {
        this.enabled = z;
    }
}
