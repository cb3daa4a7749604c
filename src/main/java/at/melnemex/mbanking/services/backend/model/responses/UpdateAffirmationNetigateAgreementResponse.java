package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Describes the result of a update affirmation of netigate survey agreement
 */
public class UpdateAffirmationNetigateAgreementResponse extends AbstractTransactionResponse {
}
