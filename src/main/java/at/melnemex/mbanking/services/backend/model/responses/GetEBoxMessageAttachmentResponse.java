/*
 * Describes one attachment as four strings: the document content, its name, a file extension and a
 * MIME type. Each stays null until its setter runs.
 */
package at.melnemex.mbanking.services.backend.model.responses;

public class GetEBoxMessageAttachmentResponse extends AbstractResponse {

    /**
     * The content is stored and returned as the given String; this class does no decoding or
     * conversion.
     */
    private String document;

    private String documentName;

    /**
     * Extension and MIME type are stored separately, with no check that they agree with each other
     * or with the name.
     */
    private String fileExtension;

    private String mimeType;

    public String getDocument() {
        return document;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
