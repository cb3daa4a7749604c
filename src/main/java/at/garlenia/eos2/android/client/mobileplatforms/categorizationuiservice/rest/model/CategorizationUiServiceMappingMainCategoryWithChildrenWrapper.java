/*
 * Wraps the list of top-level categories under the JSON key mappingCategories, so a whole category
 * tree travels as one object that Gson reads or writes; equality, hashing and printing simply
 * defer to the list and, through it, to each
 * CategorizationUiServiceMappingMainCategoryWithChildren.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategorizationUiServiceMappingMainCategoryWithChildrenWrapper implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_MAPPING_CATEGORIES = "mappingCategories";
    @SerializedName(SERIALIZED_NAME_MAPPING_CATEGORIES)
    private List<CategorizationUiServiceMappingMainCategoryWithChildren> mappingCategories = null;

    public CategorizationUiServiceMappingMainCategoryWithChildrenWrapper() {
    }

    public CategorizationUiServiceMappingMainCategoryWithChildrenWrapper mappingCategories(List<CategorizationUiServiceMappingMainCategoryWithChildren> mappingCategories) {

        this.mappingCategories = mappingCategories;
        return this;
    }

    /**
     * Creates the ArrayList lazily on the first add, so a wrapper built with no categories stays
     * null rather than holding an empty list; for example, one add on a new wrapper yields a list
     * of size 1.
     */
    public CategorizationUiServiceMappingMainCategoryWithChildrenWrapper addMappingCategoriesItem(
            CategorizationUiServiceMappingMainCategoryWithChildren mappingCategoriesItem) {
        if (this.mappingCategories == null) {
            this.mappingCategories = new ArrayList<CategorizationUiServiceMappingMainCategoryWithChildren>();
        }
        this.mappingCategories.add(mappingCategoriesItem);
        return this;
    }

    public List<CategorizationUiServiceMappingMainCategoryWithChildren> getMappingCategories() {
        return mappingCategories;
    }

    public void setMappingCategories(List<CategorizationUiServiceMappingMainCategoryWithChildren> mappingCategories) {
        this.mappingCategories = mappingCategories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceMappingMainCategoryWithChildrenWrapper categorizationUiServiceMappingMainCategoryWithChildrenWrapper =
                (CategorizationUiServiceMappingMainCategoryWithChildrenWrapper) o;
        return Objects.equals(this.mappingCategories, categorizationUiServiceMappingMainCategoryWithChildrenWrapper.mappingCategories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mappingCategories);
    }

    @Override
    public String toString() {
        // Printing the wrapper nests three levels: each child's field lines are indented by this
        // wrapper, by its main category and by the child's own format, four spaces each, for
        // twelve in all.
        return "class CategorizationUiServiceMappingMainCategoryWithChildrenWrapper {\n" +
                "    mappingCategories: " + toIndentedString(mappingCategories) + "\n" +
                "}";
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
