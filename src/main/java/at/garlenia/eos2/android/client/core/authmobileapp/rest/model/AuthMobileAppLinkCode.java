package at.garlenia.eos2.android.client.core.authmobileapp.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A one-time code that links a web page to the current banking session.
 */
public class AuthMobileAppLinkCode implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("code")
    private String code;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
