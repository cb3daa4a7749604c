package at.melnemex.mbanking.services.backend.model.responses;

/**
 * DeleteStandingOrderResponse
 */
public class DeleteStandingOrderResponse extends AbstractTransactionResponse {

}
