package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A turnover together with the category it is mapped to.
 */
public class CategorizationUiServiceTurnoverWithCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("categorizationUiServiceMappingTurnover")
    private CategorizationUiServiceMappingTurnover categorizationUiServiceMappingTurnover;
    @SerializedName("mappingCategory")
    private CategorizationUiServiceMappingCategory mappingCategory;

    public CategorizationUiServiceMappingTurnover getCategorizationUiServiceMappingTurnover() {
        return this.categorizationUiServiceMappingTurnover;
    }

    public void setCategorizationUiServiceMappingTurnover(CategorizationUiServiceMappingTurnover categorizationUiServiceMappingTurnover) {
        this.categorizationUiServiceMappingTurnover = categorizationUiServiceMappingTurnover;
    }

    public CategorizationUiServiceMappingCategory getMappingCategory() {
        return this.mappingCategory;
    }

    public void setMappingCategory(CategorizationUiServiceMappingCategory mappingCategory) {
        this.mappingCategory = mappingCategory;
    }
}
