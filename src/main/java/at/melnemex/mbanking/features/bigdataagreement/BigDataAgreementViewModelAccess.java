/*
 * Exposes the TransactionActions contract to the agreement screen without adding members.
 */
package at.melnemex.mbanking.features.bigdataagreement;

import at.melnemex.mbanking.viewmodel.TransactionActions;

public interface BigDataAgreementViewModelAccess extends TransactionActions {
}
