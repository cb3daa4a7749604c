/*
 * Mutable holder for one attachment's metadata: size, file extension, MIME type, name, uuid and a
 * saved flag; no field holds the attachment content itself.
 */
package at.melnemex.mbanking.services.backend.model;

public class EBoxMessageAttachment {
    /**
     * Primitive int, so the size reads 0 when unset and cannot exceed Integer.MAX_VALUE
     * (2,147,483,647).
     */
    private int dataSize;
    private String fileExtension;
    private String mimeType;
    private String name;
    /**
     * Defaults to false until setSaved is called.
     */
    private boolean saved;
    private String uuid;

    public int getDataSize() {
        return dataSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
