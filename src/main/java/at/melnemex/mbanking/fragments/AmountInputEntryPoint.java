/*
 * Empty marker interface that declares no methods, so implementers have nothing to provide.
 */
package at.melnemex.mbanking.fragments;

public interface AmountInputEntryPoint {
}
