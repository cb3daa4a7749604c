package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the e-box agreement; carries no fields.
 */
public class GetEBoxAgreementRequest {

}
