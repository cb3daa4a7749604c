/*
 * Declares the transfer list contract as TransactionActions alone, with no members of its own.
 */
package at.melnemex.mbanking.viewmodel;

public interface TransferListContract extends TransactionActions {
}
