package at.melnemex.mbanking.fragments;

/**
 * EBoxSearchEntryPoint declares no methods; implementers only need to name it.
 */
public interface EBoxSearchEntryPoint {
}
