package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers an IBAN check; only the result matters.
 */
public class CheckIbanResponse extends AbstractResponse {

}
