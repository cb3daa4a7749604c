package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the customer's adviser; carries no fields.
 */
public class AdviserRequest {

}
