package at.melnemex.mbanking.services.backend.model.responses;

/**
 * A document the backend refers to by its type and name.
 */
public class DocumentReferenceResponse {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

}
