package at.melnemex.mbanking.fragments;

/**
 * ConfirmationListener declares no methods; implementers only need to name it.
 */
public interface ConfirmationListener {
}
