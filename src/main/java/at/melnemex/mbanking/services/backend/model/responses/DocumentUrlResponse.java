package at.melnemex.mbanking.services.backend.model.responses;

/**
 * A document the customer can open: its name and URL, and for settings documents its type and whether it can be changed.
 */
public class DocumentUrlResponse {

    private String name;
    private String url;
    private String documentName;
    private String documentType;
    private boolean updatable;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public boolean getUpdatable() {
        return updatable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

}
