/*
 * Marker extending TransactionActions with no members of its own.
 */
package at.melnemex.mbanking.viewmodel;

public interface PrivatraOnboardingContract extends TransactionActions {
}
