/*
 * Category as returned when creating or updating one: id, name, color, parent id and name, a
 * custom flag with its mapping id, and an optional list of child categories of the same type,
 * which makes it a tree. Gson fills it from JSON by the SerializedName keys, and code can also
 * build one with the chained methods that set a field and return this. equals, hashCode and
 * toString all walk into the child list, so they visit the whole subtree.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategorizationUiServiceCategoryResponse implements Serializable {
    /**
     * Not referenced by the annotations below, which repeat the same strings; a key rename must
     * change both places.
     */
    public static final String SERIALIZED_NAME_CATEGORY_COLOR = "categoryColor";
    public static final String SERIALIZED_NAME_CATEGORY_ID = "categoryId";
    public static final String SERIALIZED_NAME_CATEGORY_NAME = "categoryName";
    public static final String SERIALIZED_NAME_CHILD_CATEGORIES = "childCategories";
    public static final String SERIALIZED_NAME_CUSTOM = "custom";
    public static final String SERIALIZED_NAME_CUSTOM_MAPPING_ID = "customMappingId";
    public static final String SERIALIZED_NAME_PARENT_CATEGORY_ID = "parentCategoryId";
    public static final String SERIALIZED_NAME_PARENT_CATEGORY_NAME = "parentCategoryName";
    private static final long serialVersionUID = 1;
    @SerializedName("categoryColor")
    private String categoryColor;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("childCategories")
    private List<CategorizationUiServiceCategoryResponse> childCategories = null;
    @SerializedName("custom")
    private Boolean custom;
    @SerializedName("customMappingId")
    private String customMappingId;
    @SerializedName("parentCategoryId")
    private String parentCategoryId;
    @SerializedName("parentCategoryName")
    private String parentCategoryName;

    /**
     * Adds four spaces after each newline, so each nesting level prints one step deeper: a child's
     * fields are indented by eight spaces, and a grandchild's fields by twelve.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use, so adding works on a fresh object or on a Gson-read object
     * with no children; if a caller's list was set, the item is appended to that list.
     */
    public CategorizationUiServiceCategoryResponse addChildCategoriesItem(CategorizationUiServiceCategoryResponse childCategoriesItem) {
        if (this.childCategories == null) {
            this.childCategories = new ArrayList<>();
        }
        this.childCategories.add(childCategoriesItem);
        return this;
    }

    public CategorizationUiServiceCategoryResponse categoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
        return this;
    }

    public CategorizationUiServiceCategoryResponse categoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CategorizationUiServiceCategoryResponse categoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    /**
     * Keeps the caller's list, not a copy; passing null returns the object to having no child
     * list.
     */
    public CategorizationUiServiceCategoryResponse childCategories(List<CategorizationUiServiceCategoryResponse> childCategories) {
        this.childCategories = childCategories;
        return this;
    }

    public CategorizationUiServiceCategoryResponse custom(Boolean custom) {
        this.custom = custom;
        return this;
    }

    public CategorizationUiServiceCategoryResponse customMappingId(String customMappingId) {
        this.customMappingId = customMappingId;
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
        CategorizationUiServiceCategoryResponse categorizationUiServiceCategoryResponse = (CategorizationUiServiceCategoryResponse) o;
        // Compares all eight fields; the child list is compared element by element with this same
        // equals, so two trees are equal only if every node matches at every depth.
        return Objects.equals(this.categoryId, categorizationUiServiceCategoryResponse.categoryId) && Objects.equals(this.categoryName, categorizationUiServiceCategoryResponse.categoryName) && Objects.equals(this.categoryColor, categorizationUiServiceCategoryResponse.categoryColor) && Objects.equals(this.parentCategoryId, categorizationUiServiceCategoryResponse.parentCategoryId) && Objects.equals(this.parentCategoryName, categorizationUiServiceCategoryResponse.parentCategoryName) && Objects.equals(this.custom, categorizationUiServiceCategoryResponse.custom) && Objects.equals(this.customMappingId, categorizationUiServiceCategoryResponse.customMappingId) && Objects.equals(this.childCategories, categorizationUiServiceCategoryResponse.childCategories);
    }

    public String getCategoryColor() {
        return this.categoryColor;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    /**
     * May be null when no children were set or none came in the JSON; callers must check before
     * iterating.
     */
    public List<CategorizationUiServiceCategoryResponse> getChildCategories() {
        return this.childCategories;
    }

    public Boolean getCustom() {
        return this.custom;
    }

    public String getCustomMappingId() {
        return this.customMappingId;
    }

    public String getParentCategoryId() {
        return this.parentCategoryId;
    }

    public String getParentCategoryName() {
        return this.parentCategoryName;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields, recursing into the children; the tree must not contain
        // itself, or equals, hashCode and toString recurse without end and overflow the stack.
        return Objects.hash(this.categoryId, this.categoryName, this.categoryColor, this.parentCategoryId, this.parentCategoryName, this.custom, this.customMappingId, this.childCategories);
    }

    /**
     * Sets only the stored id; nothing ties it to parentCategoryName or to any list that holds
     * this object as a child.
     */
    public CategorizationUiServiceCategoryResponse parentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
        return this;
    }

    public CategorizationUiServiceCategoryResponse parentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
        return this;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Same as childCategories(list) but without returning this; null clears the children.
     */
    public void setChildCategories(List<CategorizationUiServiceCategoryResponse> childCategories) {
        this.childCategories = childCategories;
    }

    public void setCustom(Boolean custom) {
        this.custom = custom;
    }

    public void setCustomMappingId(String customMappingId) {
        this.customMappingId = customMappingId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    @Override
    public String toString() {
        // Prints the fields in the order equals compares them, not in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("class CategorizationUiServiceCategoryResponse {\n");
        sb.append("    categoryId: ");
        sb.append(toIndentedString(this.categoryId));
        sb.append("\n");
        sb.append("    categoryName: ");
        sb.append(toIndentedString(this.categoryName));
        sb.append("\n");
        sb.append("    categoryColor: ");
        sb.append(toIndentedString(this.categoryColor));
        sb.append("\n");
        sb.append("    parentCategoryId: ");
        sb.append(toIndentedString(this.parentCategoryId));
        sb.append("\n");
        sb.append("    parentCategoryName: ");
        sb.append(toIndentedString(this.parentCategoryName));
        sb.append("\n");
        sb.append("    custom: ");
        sb.append(toIndentedString(this.custom));
        sb.append("\n");
        sb.append("    customMappingId: ");
        sb.append(toIndentedString(this.customMappingId));
        sb.append("\n");
        sb.append("    childCategories: ");
        sb.append(toIndentedString(this.childCategories));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
