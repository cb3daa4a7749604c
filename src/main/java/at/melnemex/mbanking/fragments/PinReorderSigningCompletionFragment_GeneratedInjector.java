/*
 * Empty interface that the completion fragment's component is cast to on attach.
 */
package at.melnemex.mbanking.fragments;

public interface PinReorderSigningCompletionFragment_GeneratedInjector {

}
