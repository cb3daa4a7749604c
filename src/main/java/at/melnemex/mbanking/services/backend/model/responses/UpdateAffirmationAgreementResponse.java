package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers an affirmation agreement update with its transaction reference.
 */
public class UpdateAffirmationAgreementResponse extends AbstractTransactionResponse {

}
