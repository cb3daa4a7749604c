/*
 * Represents a top-level category together with its direct subcategories. It repeats the six
 * category fields of CategorizationUiServiceMappingCategory and adds a children list of that type,
 * so the model holds two levels, because a child cannot carry children of its own. Gson maps every
 * field to the JSON key named by its SerializedName constant. The list can be replaced whole
 * through children or setChildren, or grown one item at a time through addChildrenItem, which
 * creates it on first use. equals, hashCode and toString walk into the list and so into each
 * child's own methods.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategorizationUiServiceMappingMainCategoryWithChildren implements Serializable {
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
    public static final String SERIALIZED_NAME_PARENT_CATEGORY_ID = "parentCategoryId";
    @SerializedName(SERIALIZED_NAME_PARENT_CATEGORY_ID)
    private String parentCategoryId;
    public static final String SERIALIZED_NAME_CUSTOM = "custom";
    @SerializedName(SERIALIZED_NAME_CUSTOM)
    private Boolean custom;
    public static final String SERIALIZED_NAME_CHILDREN = "children";
    @SerializedName(SERIALIZED_NAME_CHILDREN)
    private List<CategorizationUiServiceMappingCategory> children = null;

    public CategorizationUiServiceMappingMainCategoryWithChildren() {
    }

    public CategorizationUiServiceMappingMainCategoryWithChildren categoryColor(String categoryColor) {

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

    public CategorizationUiServiceMappingMainCategoryWithChildren categoryName(String categoryName) {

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

    public CategorizationUiServiceMappingMainCategoryWithChildren categoryId(String categoryId) {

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

    public CategorizationUiServiceMappingMainCategoryWithChildren categoryIcon(String categoryIcon) {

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

    public CategorizationUiServiceMappingMainCategoryWithChildren parentCategoryId(String parentCategoryId) {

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

    public CategorizationUiServiceMappingMainCategoryWithChildren custom(Boolean custom) {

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

    /**
     * Stores the caller's list itself, so later calls to addChildrenItem add to that same list and
     * the caller sees the new items; a list that rejects add will make addChildrenItem fail.
     */
    public CategorizationUiServiceMappingMainCategoryWithChildren children(List<CategorizationUiServiceMappingCategory> children) {

        this.children = children;
        return this;
    }

    /**
     * Creates an ArrayList on the first call while the field is still null, then appends; for
     * example, two calls on a fresh object leave a list of size 2.
     */
    public CategorizationUiServiceMappingMainCategoryWithChildren addChildrenItem(CategorizationUiServiceMappingCategory childrenItem) {
        if (this.children == null) {
            this.children = new ArrayList<CategorizationUiServiceMappingCategory>();
        }
        this.children.add(childrenItem);
        return this;
    }

    /**
     * Returns the live list, or null if none was set or added; changes made through it change this
     * object.
     */
    public List<CategorizationUiServiceMappingCategory> getChildren() {
        return children;
    }

    public void setChildren(List<CategorizationUiServiceMappingCategory> children) {
        this.children = children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceMappingMainCategoryWithChildren categorizationUiServiceMappingMainCategoryWithChildren = (CategorizationUiServiceMappingMainCategoryWithChildren) o;
        // List equality compares the children in order with each child's own equals, so the same
        // children in a different order make the objects unequal.
        return Objects.equals(this.categoryColor, categorizationUiServiceMappingMainCategoryWithChildren.categoryColor) &&
                Objects.equals(this.categoryName, categorizationUiServiceMappingMainCategoryWithChildren.categoryName) &&
                Objects.equals(this.categoryId, categorizationUiServiceMappingMainCategoryWithChildren.categoryId) &&
                Objects.equals(this.categoryIcon, categorizationUiServiceMappingMainCategoryWithChildren.categoryIcon) &&
                Objects.equals(this.parentCategoryId, categorizationUiServiceMappingMainCategoryWithChildren.parentCategoryId) &&
                Objects.equals(this.custom, categorizationUiServiceMappingMainCategoryWithChildren.custom) &&
                Objects.equals(this.children, categorizationUiServiceMappingMainCategoryWithChildren.children);
    }

    @Override
    public int hashCode() {
        // The list's hash is built from each child's hashCode in order, matching the ordered
        // comparison in equals.
        return Objects.hash(categoryColor, categoryName, categoryId, categoryIcon, parentCategoryId, custom, children);
    }

    @Override
    public String toString() {
        // The children entry prints the list's own text, with brackets around each child's
        // multi-line block; toIndentedString then pushes those nested lines four spaces further
        // in, so a child's field lines end up eight spaces deep.
        return "class CategorizationUiServiceMappingMainCategoryWithChildren {\n" +
                "    categoryColor: " + toIndentedString(categoryColor) + "\n" +
                "    categoryName: " + toIndentedString(categoryName) + "\n" +
                "    categoryId: " + toIndentedString(categoryId) + "\n" +
                "    categoryIcon: " + toIndentedString(categoryIcon) + "\n" +
                "    parentCategoryId: " + toIndentedString(parentCategoryId) + "\n" +
                "    custom: " + toIndentedString(custom) + "\n" +
                "    children: " + toIndentedString(children) + "\n" +
                "}";
    }

    /**
     * Null prints as null; otherwise each newline gets four spaces after it, which is what nests
     * the children's text.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
