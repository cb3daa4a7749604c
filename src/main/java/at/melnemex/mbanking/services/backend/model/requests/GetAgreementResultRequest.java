package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the result of an agreement transaction.
 */
public class GetAgreementResultRequest extends AbstractGetTransactionResultRequest {

}
