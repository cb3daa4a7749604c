/*
 * Adds no members to TransactionActions; EboxAgreementViewModel implements it.
 */
package at.melnemex.mbanking.viewmodel;

public interface EboxAgreementContract extends TransactionActions {
}
