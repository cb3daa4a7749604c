/*
 * Refers to a document by reference and type, both free strings; nothing here restricts the type
 * to a fixed set or checks that the reference is present.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class LimitElectronicCashDocumentRequest {

    private String documentReference;
    private String documentType;

    public String getDocumentReference() {
        return documentReference;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentReference(String documentReference) {
        this.documentReference = documentReference;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

}
