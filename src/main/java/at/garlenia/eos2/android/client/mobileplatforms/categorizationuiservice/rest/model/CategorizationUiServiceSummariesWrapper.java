package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The overview over the whole range plus the single summaries, in the order the service sends them.
 */
public class CategorizationUiServiceSummariesWrapper implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("overview")
    private CategorizationUiServiceSummaries overview;
    @SerializedName("summaries")
    private List<CategorizationUiServiceSummaries> summaries;

    public CategorizationUiServiceSummaries getOverview() {
        return this.overview;
    }

    public void setOverview(CategorizationUiServiceSummaries overview) {
        this.overview = overview;
    }

    public List<CategorizationUiServiceSummaries> getSummaries() {
        return this.summaries;
    }

    public void setSummaries(List<CategorizationUiServiceSummaries> summaries) {
        this.summaries = summaries;
    }
}
