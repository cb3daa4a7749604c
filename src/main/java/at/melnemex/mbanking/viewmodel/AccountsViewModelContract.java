/*
 * Adds no members of its own; everything comes from TransactionActions.
 */
package at.melnemex.mbanking.viewmodel;

public interface AccountsViewModelContract extends TransactionActions {
}
