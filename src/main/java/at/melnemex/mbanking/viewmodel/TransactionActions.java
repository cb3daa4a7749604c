/*
 * Contract for transaction screens: cancel, choose an authorization device, and start a
 * transaction of a given type from a string value. PrivatraOnboardingContract and
 * ExtendedTransactionActions extend it.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.TransactionType;

public interface TransactionActions {
    void cancel();

    void selectDevice(AuthorizationDevice authorizationDevice);

    void startTransaction(String value, TransactionType transactionType);
}
