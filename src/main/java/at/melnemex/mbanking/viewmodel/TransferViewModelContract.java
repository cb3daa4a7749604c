/*
 * Declares nothing beyond what it inherits from TransactionActions.
 */
package at.melnemex.mbanking.viewmodel;

public interface TransferViewModelContract extends TransactionActions {
}
