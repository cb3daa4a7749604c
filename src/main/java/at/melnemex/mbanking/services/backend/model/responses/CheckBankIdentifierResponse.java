package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers a bank identifier check; only the result matters.
 */
public class CheckBankIdentifierResponse extends AbstractResponse {

}
