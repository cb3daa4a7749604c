/*
 * Carries one document between client and service: a key, a display name, extra text, two nullable
 * flags and the raw bytes, each bound to a JSON key by the SerializedName constants so Gson reads
 * and writes the fields directly. Values go in through chained builder methods or setters and come
 * out through getters; no method checks or changes them. Equality and hashing compare the byte
 * content, not the array object, so two instances built from separate but identical byte arrays
 * count as equal.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class CategorizationUiServiceDocumentData implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_DOCUMENT_KEY = "documentKey";
    @SerializedName(SERIALIZED_NAME_DOCUMENT_KEY)
    private String documentKey;
    public static final String SERIALIZED_NAME_DOCUMENT_NAME = "documentName";
    @SerializedName(SERIALIZED_NAME_DOCUMENT_NAME)
    private String documentName;
    public static final String SERIALIZED_NAME_DOCUMENT_ADDITIONAL_TEXT = "documentAdditionalText";
    @SerializedName(SERIALIZED_NAME_DOCUMENT_ADDITIONAL_TEXT)
    private String documentAdditionalText;
    public static final String SERIALIZED_NAME_MANDATORY = "mandatory";
    /**
     * Boxed Boolean, so a flag can be absent: null, false and true are three distinct states, and
     * equals treats null and false as different.
     */
    @SerializedName(SERIALIZED_NAME_MANDATORY)
    private Boolean mandatory;
    public static final String SERIALIZED_NAME_ARCHIVE = "archive";
    @SerializedName(SERIALIZED_NAME_ARCHIVE)
    private Boolean archive;
    public static final String SERIALIZED_NAME_DOCUMENT_DATA = "documentData";
    /**
     * Held by reference: the builder and setter store the caller's array itself and the getter
     * hands that same array back, so writing into it later changes this object's data and its hash
     * code.
     */
    @SerializedName(SERIALIZED_NAME_DOCUMENT_DATA)
    private byte[] documentData;

    public CategorizationUiServiceDocumentData() {
    }

    public CategorizationUiServiceDocumentData documentKey(String documentKey) {

        this.documentKey = documentKey;
        return this;
    }

    /**
     * Key of the document
     * @return documentKey
     **/
    public String getDocumentKey() {
        return documentKey;
    }

    public void setDocumentKey(String documentKey) {
        this.documentKey = documentKey;
    }

    public CategorizationUiServiceDocumentData documentName(String documentName) {

        this.documentName = documentName;
        return this;
    }

    /**
     * Name of the document
     * @return documentName
     **/
    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public CategorizationUiServiceDocumentData documentAdditionalText(String documentAdditionalText) {

        this.documentAdditionalText = documentAdditionalText;
        return this;
    }

    /**
     * Additional text on the document
     * @return documentAdditionalText
     **/
    public String getDocumentAdditionalText() {
        return documentAdditionalText;
    }

    public void setDocumentAdditionalText(String documentAdditionalText) {
        this.documentAdditionalText = documentAdditionalText;
    }

    public CategorizationUiServiceDocumentData mandatory(Boolean mandatory) {

        this.mandatory = mandatory;
        return this;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public CategorizationUiServiceDocumentData archive(Boolean archive) {
        this.archive = archive;
        return this;
    }

    public Boolean getArchive() {
        return archive;
    }

    public void setArchive(Boolean archive) {
        this.archive = archive;
    }

    public CategorizationUiServiceDocumentData documentData(byte[] documentData) {
        this.documentData = documentData;
        return this;
    }

    /**
     * Raw document data
     * @return documentData
     **/
    public byte[] getDocumentData() {
        return documentData;
    }

    public void setDocumentData(byte[] documentData) {
        this.documentData = documentData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceDocumentData categorizationUiServiceDocumentData = (CategorizationUiServiceDocumentData) o;
        // The five scalar fields go through Objects.equals, which is null-safe, while the byte
        // array needs Arrays.equals, since Objects.equals on two arrays only matches the same
        // array object. For example, new byte[]{1, 2} and another new byte[]{1, 2} compare equal
        // here.
        return Objects.equals(this.documentKey, categorizationUiServiceDocumentData.documentKey) &&
                Objects.equals(this.documentName, categorizationUiServiceDocumentData.documentName) &&
                Objects.equals(this.documentAdditionalText, categorizationUiServiceDocumentData.documentAdditionalText) &&
                Objects.equals(this.mandatory, categorizationUiServiceDocumentData.mandatory) &&
                Objects.equals(this.archive, categorizationUiServiceDocumentData.archive) &&
                Arrays.equals(this.documentData, categorizationUiServiceDocumentData.documentData);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode reduces the bytes to one content-based int before Objects.hash combines
        // it, keeping hashCode consistent with the content comparison in equals; a null array
        // hashes to 0.
        return Objects.hash(documentKey, documentName, documentAdditionalText, mandatory, archive, Arrays.hashCode(documentData));
    }

    @Override
    public String toString() {
        // A byte array has no toString of its own, so the documentData entry prints the array's
        // type and identity hash, not its bytes.
        return "class CategorizationUiServiceDocumentData {\n" +
                "    documentKey: " + toIndentedString(documentKey) + "\n" +
                "    documentName: " + toIndentedString(documentName) + "\n" +
                "    documentAdditionalText: " + toIndentedString(documentAdditionalText) + "\n" +
                "    mandatory: " + toIndentedString(mandatory) + "\n" +
                "    archive: " + toIndentedString(archive) + "\n" +
                "    documentData: " + toIndentedString(documentData) + "\n" +
                "}";
    }

    /**
     * Replaces each newline with a newline plus four spaces so that nested multi-line values stay
     * indented under their field; null becomes the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
