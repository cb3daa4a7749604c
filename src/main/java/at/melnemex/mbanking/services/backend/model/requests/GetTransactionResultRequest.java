package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the result of a transaction.
 */
public class GetTransactionResultRequest extends AbstractGetTransactionResultRequest {

}
