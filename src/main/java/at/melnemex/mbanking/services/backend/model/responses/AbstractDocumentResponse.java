/*
 * Carries a document and its name as two separate string fields on top of the AbstractResponse
 * base. Both start null and change only through their setters.
 */
package at.melnemex.mbanking.services.backend.model.responses;

public class AbstractDocumentResponse extends AbstractResponse {
    private String document;
    private String documentName;

    public String getDocument() {
        return document;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }
}
