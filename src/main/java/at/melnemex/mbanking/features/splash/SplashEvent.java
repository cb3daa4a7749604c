/*
 * Empty base type for splash events, extended by the camera permission dialog event.
 */
package at.melnemex.mbanking.features.splash;

public abstract class SplashEvent {
}
