/*
 * Adds no members; it only marks an agreement outcome as an AbstractTransactionResult.
 */
package at.melnemex.mbanking.models;

public class AgreementTransactionResult implements AbstractTransactionResult {

}
