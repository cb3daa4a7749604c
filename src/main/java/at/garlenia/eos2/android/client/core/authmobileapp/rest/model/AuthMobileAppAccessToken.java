package at.garlenia.eos2.android.client.core.authmobileapp.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.OffsetDateTime;

/**
 * An access token with its refresh token and the expiry of each.
 */
public class AuthMobileAppAccessToken implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("token")
    private String token;
    @SerializedName("expiresAt")
    private OffsetDateTime expiresAt;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("refreshExpiresAt")
    private OffsetDateTime refreshExpiresAt;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public OffsetDateTime getExpiresAt() {
        return this.expiresAt;
    }

    public void setExpiresAt(OffsetDateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public OffsetDateTime getRefreshExpiresAt() {
        return this.refreshExpiresAt;
    }

    public void setRefreshExpiresAt(OffsetDateTime refreshExpiresAt) {
        this.refreshExpiresAt = refreshExpiresAt;
    }
}
