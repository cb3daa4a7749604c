package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers an e-box agreement update with its transaction reference.
 */
public class UpdateEBoxAgreementResponse extends AbstractTransactionResponse {

}
