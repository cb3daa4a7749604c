/*
 * An interface with no members, so implementing it adds no methods or constants.
 */
package at.melnemex.mbanking.fragments;

public interface ErrorDialogFragment_GeneratedInjector {
}
