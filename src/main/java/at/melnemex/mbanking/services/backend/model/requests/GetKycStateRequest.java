package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the customer's KYC state; carries no fields.
 */
public class GetKycStateRequest {

}
