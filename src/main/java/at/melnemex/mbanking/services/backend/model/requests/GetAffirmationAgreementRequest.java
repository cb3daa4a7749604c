package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the affirmation agreement; carries no fields.
 */
public class GetAffirmationAgreementRequest {

}
