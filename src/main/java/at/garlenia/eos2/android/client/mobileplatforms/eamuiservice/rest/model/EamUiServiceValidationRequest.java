package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for validateEam: the EAM URL to check.
 */
public class EamUiServiceValidationRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("eamUrl")
    private String eamUrl;

    public String getEamUrl() {
        return this.eamUrl;
    }

    public void setEamUrl(String eamUrl) {
        this.eamUrl = eamUrl;
    }
}
