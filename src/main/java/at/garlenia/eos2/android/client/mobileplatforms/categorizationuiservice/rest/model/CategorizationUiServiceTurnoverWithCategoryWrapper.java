package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The categorized turnovers of one request.
 */
public class CategorizationUiServiceTurnoverWithCategoryWrapper implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("categorizationUiServiceTurnoversWithCategories")
    private List<CategorizationUiServiceTurnoverWithCategory> categorizationUiServiceTurnoversWithCategories;

    public List<CategorizationUiServiceTurnoverWithCategory> getCategorizationUiServiceTurnoversWithCategories() {
        return this.categorizationUiServiceTurnoversWithCategories;
    }

    public void setCategorizationUiServiceTurnoversWithCategories(List<CategorizationUiServiceTurnoverWithCategory> categorizationUiServiceTurnoversWithCategories) {
        this.categorizationUiServiceTurnoversWithCategories = categorizationUiServiceTurnoversWithCategories;
    }
}
