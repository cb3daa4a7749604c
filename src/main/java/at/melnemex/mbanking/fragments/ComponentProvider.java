package at.melnemex.mbanking.fragments;

/**
 * ComponentProvider declares no methods; implementers only need to name it.
 */
public interface ComponentProvider {
}
