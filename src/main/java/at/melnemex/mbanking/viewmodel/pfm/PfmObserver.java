/*
 * Declares an empty marker interface that has no members of its own.
 */
package at.melnemex.mbanking.viewmodel.pfm;

public interface PfmObserver {}
