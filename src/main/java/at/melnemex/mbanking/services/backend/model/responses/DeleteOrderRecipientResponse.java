package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers the deletion of an order recipient; only the result matters.
 */
public class DeleteOrderRecipientResponse extends AbstractResponse {

}
