package at.melnemex.mbanking.services.backend.model.responses;

/**
 * One payment onboarding document, Base64 encoded, with its name.
 */
public class PrivatraDocumentResponse extends AbstractDocumentResponse {

}
