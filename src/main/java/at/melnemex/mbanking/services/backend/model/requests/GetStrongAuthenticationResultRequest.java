package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the result of a strong authentication.
 */
public class GetStrongAuthenticationResultRequest extends AbstractGetTransactionResultRequest {

}
