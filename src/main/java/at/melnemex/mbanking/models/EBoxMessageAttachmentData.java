package at.melnemex.mbanking.models;

/**
 * The downloaded content of an e-box message attachment: its decoded bytes, its name, its MIME
 * type and its file extension.
 */
public class EBoxMessageAttachmentData {

    private byte[] document;
    private String documentName;
    private String mimeType;
    private String fileExtension;

    public byte[] getDocument() {
        return document;
    }

    public void setDocument(byte[] document) {
        this.document = document;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
