package at.melnemex.mbanking.viewmodel;

/**
 * The logout screen's view model, as its binding knows it.
 */
public interface LogoutContract {
}
