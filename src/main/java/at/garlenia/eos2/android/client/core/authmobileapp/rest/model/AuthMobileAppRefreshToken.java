package at.garlenia.eos2.android.client.core.authmobileapp.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body that trades a refresh token for a new access token.
 */
public class AuthMobileAppRefreshToken implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("token")
    private String token;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
