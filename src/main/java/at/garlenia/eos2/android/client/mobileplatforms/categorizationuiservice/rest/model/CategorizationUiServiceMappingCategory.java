/*
 * Describes one category as the service sends it: color, name, id, icon, the id of its parent and
 * a flag for custom categories, each bound to a JSON key through the SerializedName constants for
 * Gson. The class holds plain values only; every builder method and setter writes one field
 * unchanged, and the builders return this for chaining. It is the element type of the children
 * list in CategorizationUiServiceMappingMainCategoryWithChildren, whose equality, hashing and
 * printing call into this class's equals, hashCode and toString.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CategorizationUiServiceMappingCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_CATEGORY_COLOR = "categoryColor";
    @SerializedName(SERIALIZED_NAME_CATEGORY_COLOR)
    private String categoryColor;
    public static final String SERIALIZED_NAME_CATEGORY_NAME = "categoryName";
    @SerializedName(SERIALIZED_NAME_CATEGORY_NAME)
    private String categoryName;
    public static final String SERIALIZED_NAME_CATEGORY_ID = "categoryId";
    @SerializedName(SERIALIZED_NAME_CATEGORY_ID)
    private String categoryId;
    public static final String SERIALIZED_NAME_CATEGORY_ICON = "categoryIcon";
    @SerializedName(SERIALIZED_NAME_CATEGORY_ICON)
    private String categoryIcon;
    /**
     * The parent is held only as its id string; the class stores whatever id it is given without
     * checking it.
     */
    public static final String SERIALIZED_NAME_PARENT_CATEGORY_ID = "parentCategoryId";
    @SerializedName(SERIALIZED_NAME_PARENT_CATEGORY_ID)
    private String parentCategoryId;
    /**
     * Boxed Boolean, so null stays distinct from false in equals, hashCode and the text output.
     */
    public static final String SERIALIZED_NAME_CUSTOM = "custom";
    @SerializedName(SERIALIZED_NAME_CUSTOM)
    private Boolean custom;

    public CategorizationUiServiceMappingCategory() {
    }

    public CategorizationUiServiceMappingCategory categoryColor(String categoryColor) {

        this.categoryColor = categoryColor;
        return this;
    }

    /**
     * Color of the category
     * @return categoryColor
     **/
    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public CategorizationUiServiceMappingCategory categoryName(String categoryName) {

        this.categoryName = categoryName;
        return this;
    }

    /**
     * Name of the category
     * @return categoryName
     **/
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public CategorizationUiServiceMappingCategory categoryId(String categoryId) {

        this.categoryId = categoryId;
        return this;
    }

    /**
     * Id of the category
     * @return categoryId
     **/
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public CategorizationUiServiceMappingCategory categoryIcon(String categoryIcon) {

        this.categoryIcon = categoryIcon;
        return this;
    }

    /**
     * Icon of the category
     * @return categoryIcon
     **/
    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public CategorizationUiServiceMappingCategory parentCategoryId(String parentCategoryId) {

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

    public CategorizationUiServiceMappingCategory custom(Boolean custom) {

        this.custom = custom;
        return this;
    }

    /**
     * Whether this is a custom category
     * @return custom
     **/
    public Boolean getCustom() {
        return custom;
    }

    public void setCustom(Boolean custom) {
        this.custom = custom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance is never equal to an
        // instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceMappingCategory categorizationUiServiceMappingCategory = (CategorizationUiServiceMappingCategory) o;
        // All six fields must match for equality, with two nulls counting as a match, so two
        // objects with the same categoryId but different colors are not equal.
        return Objects.equals(this.categoryColor, categorizationUiServiceMappingCategory.categoryColor) &&
                Objects.equals(this.categoryName, categorizationUiServiceMappingCategory.categoryName) &&
                Objects.equals(this.categoryId, categorizationUiServiceMappingCategory.categoryId) &&
                Objects.equals(this.categoryIcon, categorizationUiServiceMappingCategory.categoryIcon) &&
                Objects.equals(this.parentCategoryId, categorizationUiServiceMappingCategory.parentCategoryId) &&
                Objects.equals(this.custom, categorizationUiServiceMappingCategory.custom);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same six fields keeps hashCode in step with equals, so equal
        // categories get equal hashes; a field added to one method must be added to the other.
        return Objects.hash(categoryColor, categoryName, categoryId, categoryIcon, parentCategoryId, custom);
    }

    @Override
    public String toString() {
        // Builds one line per field, each indented by four spaces; when this object is printed
        // inside a list, the enclosing object's toIndentedString indents these lines again.
        return "class CategorizationUiServiceMappingCategory {\n" +
                "    categoryColor: " + toIndentedString(categoryColor) + "\n" +
                "    categoryName: " + toIndentedString(categoryName) + "\n" +
                "    categoryId: " + toIndentedString(categoryId) + "\n" +
                "    categoryIcon: " + toIndentedString(categoryIcon) + "\n" +
                "    parentCategoryId: " + toIndentedString(parentCategoryId) + "\n" +
                "    custom: " + toIndentedString(custom) + "\n" +
                "}";
    }

    /**
     * Null prints as the text null; other values have each newline followed by four spaces so that
     * nested text lines up under its field.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
