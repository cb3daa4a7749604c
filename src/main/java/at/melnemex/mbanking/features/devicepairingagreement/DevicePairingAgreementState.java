/*
 * Adds no members; its whole contract comes from TransactionActions.
 */
package at.melnemex.mbanking.features.devicepairingagreement;

import at.melnemex.mbanking.viewmodel.TransactionActions;

public interface DevicePairingAgreementState extends TransactionActions {
}
