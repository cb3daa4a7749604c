package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Ends the backend session; carries no fields.
 */
public class LogoutRequest {

}
