package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers an agreement result request; only the result matters.
 */
public class GetAgreementResultResponse extends AbstractResponse {

}
