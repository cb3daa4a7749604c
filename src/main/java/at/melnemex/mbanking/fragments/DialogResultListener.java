package at.melnemex.mbanking.fragments;

/**
 * DialogResultListener declares no methods; implementers only need to name it.
 */
public interface DialogResultListener {
}
