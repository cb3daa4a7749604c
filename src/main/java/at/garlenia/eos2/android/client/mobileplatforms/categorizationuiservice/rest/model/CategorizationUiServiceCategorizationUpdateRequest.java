/*
 * Request body for a categorization update: a mutable Gson-mapped bean holding an account number,
 * a category id, a transaction id and a training flag. Callers build it with the chained methods
 * that set a field and return this, then pass it to the Retrofit POST, where Gson writes the
 * fields as JSON under their SerializedName keys. equals, hashCode and toString all cover the same
 * four fields.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CategorizationUiServiceCategorizationUpdateRequest implements Serializable {
    /**
     * The SerializedName annotations below repeat these strings as literals instead of referring
     * to them, so renaming a JSON key means changing both.
     */
    public static final String SERIALIZED_NAME_ACCOUNT_NUMBER = "accountNumber";
    public static final String SERIALIZED_NAME_CATEGORY_ID = "categoryId";
    public static final String SERIALIZED_NAME_TRAIN_CATEGORIZATION = "trainCategorization";
    public static final String SERIALIZED_NAME_TRANSACTION_ID = "transactionId";
    private static final long serialVersionUID = 1;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("trainCategorization")
    private Boolean trainCategorization;
    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Indents every line after the first by four spaces so a nested object's multi-line toString
     * lines up under its field; null prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Sets the field and hands back this so calls chain, e.g. new
     * CategorizationUiServiceCategorizationUpdateRequest().accountNumber(a).categoryId(c).transactionId(t).
     */
    public CategorizationUiServiceCategorizationUpdateRequest accountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public CategorizationUiServiceCategorizationUpdateRequest categoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceCategorizationUpdateRequest categorizationUiServiceCategorizationUpdateRequest = (CategorizationUiServiceCategorizationUpdateRequest) o;
        // Objects.equals treats two nulls as equal, so two requests with no fields set are equal.
        return Objects.equals(this.categoryId, categorizationUiServiceCategorizationUpdateRequest.categoryId) && Objects.equals(this.accountNumber, categorizationUiServiceCategorizationUpdateRequest.accountNumber) && Objects.equals(this.transactionId, categorizationUiServiceCategorizationUpdateRequest.transactionId) && Objects.equals(this.trainCategorization, categorizationUiServiceCategorizationUpdateRequest.trainCategorization);
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public Boolean getTrainCategorization() {
        return this.trainCategorization;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal objects always get equal hashes.
        return Objects.hash(this.categoryId, this.accountNumber, this.transactionId, this.trainCategorization);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTrainCategorization(Boolean trainCategorization) {
        this.trainCategorization = trainCategorization;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CategorizationUiServiceCategorizationUpdateRequest {\n");
        sb.append("    categoryId: ");
        sb.append(toIndentedString(this.categoryId));
        sb.append("\n");
        sb.append("    accountNumber: ");
        sb.append(toIndentedString(this.accountNumber));
        sb.append("\n");
        sb.append("    transactionId: ");
        sb.append(toIndentedString(this.transactionId));
        sb.append("\n");
        sb.append("    trainCategorization: ");
        sb.append(toIndentedString(this.trainCategorization));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    public CategorizationUiServiceCategorizationUpdateRequest trainCategorization(Boolean trainCategorization) {
        this.trainCategorization = trainCategorization;
        return this;
    }

    public CategorizationUiServiceCategorizationUpdateRequest transactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }
}
