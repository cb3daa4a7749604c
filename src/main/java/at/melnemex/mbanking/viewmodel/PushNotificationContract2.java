package at.melnemex.mbanking.viewmodel;

/**
 * Adds no members; implementers supply cancel, selectDevice and startTransaction.
 */
public interface PushNotificationContract2 extends TransactionActions {
}
