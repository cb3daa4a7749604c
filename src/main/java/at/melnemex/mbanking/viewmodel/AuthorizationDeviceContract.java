package at.melnemex.mbanking.viewmodel;

/**
 * The add-authorization-device screen's view model, as its fragment and binding know it.
 */
public interface AuthorizationDeviceContract {
}
