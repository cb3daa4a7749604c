package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the contact data agreement; carries no fields.
 */
public class GetContactDataAgreementRequest {

}
