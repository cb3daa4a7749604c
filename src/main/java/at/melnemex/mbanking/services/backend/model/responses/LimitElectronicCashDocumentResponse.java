package at.melnemex.mbanking.services.backend.model.responses;

/**
 * One electronic cash limit document, Base64 encoded, with its name.
 */
public class LimitElectronicCashDocumentResponse extends AbstractDocumentResponse {

}
