package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An account for which categorization is available.
 */
public class CategorizationValidAccountResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("accountNumber")
    private String accountNumber;

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
