package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the saved order recipients; carries no fields.
 */
public class OrderRecipientRequest {

}
