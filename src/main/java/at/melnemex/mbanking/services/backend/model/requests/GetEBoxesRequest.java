package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the customer's e-boxes; carries no fields.
 */
public class GetEBoxesRequest {

}
