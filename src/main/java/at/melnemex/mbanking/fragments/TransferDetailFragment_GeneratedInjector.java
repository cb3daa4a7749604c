/*
 * Declares an empty interface that injectDependencies casts the generated component through.
 */
package at.melnemex.mbanking.fragments;

public interface TransferDetailFragment_GeneratedInjector {}
