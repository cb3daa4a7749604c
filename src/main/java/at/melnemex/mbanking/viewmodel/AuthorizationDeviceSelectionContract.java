/*
 * An empty interface; implementing it adds no methods to a class.
 */
package at.melnemex.mbanking.viewmodel;

public interface AuthorizationDeviceSelectionContract {
}
