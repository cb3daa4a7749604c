/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package at.melnemex.mbanking.fragments;

public interface TransferDetailListener { }
