package at.garlenia.eos2.android.client.core.authmobileapp.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body that trades a banking session for an access token.
 */
public class AuthMobileAppIntegrityBrokerToken implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("session")
    private String session;

    public String getSession() {
        return this.session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
