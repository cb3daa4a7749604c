package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for one payment onboarding document of the given type.
 */
public class PrivatraDocumentRequest {

    private String documentType;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

}
