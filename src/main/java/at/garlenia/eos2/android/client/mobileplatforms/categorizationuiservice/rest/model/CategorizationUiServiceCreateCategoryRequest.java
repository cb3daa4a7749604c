/*
 * Request body holding a category name and a parent category id, which Gson maps to the JSON keys
 * categoryName and parentCategoryId through the SerializedName constants. Callers fill it either
 * with the fluent methods, which set a field and return the same object so calls can be chained,
 * or with the plain setters; both write the same fields. Equality, hashing and the text form all
 * cover both fields.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CategorizationUiServiceCreateCategoryRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_CATEGORY_NAME = "categoryName";
    @SerializedName(SERIALIZED_NAME_CATEGORY_NAME)
    private String categoryName;
    public static final String SERIALIZED_NAME_PARENT_CATEGORY_ID = "parentCategoryId";
    @SerializedName(SERIALIZED_NAME_PARENT_CATEGORY_ID)
    private String parentCategoryId;

    public CategorizationUiServiceCreateCategoryRequest() {
    }

    public CategorizationUiServiceCreateCategoryRequest categoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }
    /**
     * Name of the new category
     * @return categoryName
     **/
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public CategorizationUiServiceCreateCategoryRequest parentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
        return this;

    }

    /**
     * Id of the parent category
     * @return parentCategoryId
     **/
    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes with getClass means an instance never equals an instance of a
        // subclass, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceCreateCategoryRequest categorizationUiServiceCreateCategoryRequest = (CategorizationUiServiceCreateCategoryRequest) o;
        // Objects.equals treats two nulls as equal, so two requests with no fields set compare
        // equal.
        return Objects.equals(this.categoryName, categorizationUiServiceCreateCategoryRequest.categoryName) &&
                Objects.equals(this.parentCategoryId, categorizationUiServiceCreateCategoryRequest.parentCategoryId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryName, parentCategoryId);
    }

    @Override
    public String toString() {
        return "class CategorizationUiServiceCreateCategoryRequest {\n" +
                "    categoryName: " + toIndentedString(categoryName) + "\n" +
                "    parentCategoryId: " + toIndentedString(parentCategoryId) + "\n" +
                "}";
    }

    /**
     * Indents every line after the first by four spaces so that a value whose own text spans lines
     * stays nested under its field; null gives the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
