package at.melnemex.mbanking.fragments;

/**
 * DialogCallbacks declares no methods; implementers only need to name it.
 */
public interface DialogCallbacks {
}
