/*
 * Adds no members of its own, so implementers take on only TransactionActions.
 */
package at.melnemex.mbanking.viewmodel;

public interface PaymentContract extends TransactionActions {
}
