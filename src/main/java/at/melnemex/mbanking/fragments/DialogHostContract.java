/*
 * Empty marker interface that declares no methods.
 */
package at.melnemex.mbanking.fragments;

public interface DialogHostContract {}
