/*
 * Holds the transfer reply's transaction reference, IBAN, BIC, amount in account currency, the
 * currency and a document URL, each a string read from its JSON field and returned unchanged
 * through a getter.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransferResponse extends AResponse {
    private final String txReference;
    private final String accountIdentifierAsIban;
    private final String bankIdentifierAsBic;
    /**
     * The amount stays a string, with no parsing or rounding here, so callers that calculate with
     * it must convert it themselves.
     */
    private final String transferAmountInAccountCurrency;
    private final String accountCurrency;
    /**
     * Filled from the JSON field "docUrl", not from a field named after this one, so changing that
     * annotation value changes which field sets it.
     */
    private final String transferStateDocUrl;

    @JsonCreator
    public TransferResponse(@JsonProperty("result") Result result, @JsonProperty("txReference") String txReference, @JsonProperty("accountIdentifierAsIban") String accountIdentifierAsIban, @JsonProperty("bankIdentifierAsBic") String bankIdentifierAsBic, @JsonProperty("transferAmountInAccountCurrency") String transferAmountInAccountCurrency, @JsonProperty("accountCurrency") String accountCurrency, @JsonProperty("docUrl") String transferDocUrl) {
        super(result);
        this.txReference = txReference;
        this.accountIdentifierAsIban = accountIdentifierAsIban;
        this.bankIdentifierAsBic = bankIdentifierAsBic;
        this.transferAmountInAccountCurrency = transferAmountInAccountCurrency;
        this.accountCurrency = accountCurrency;
        this.transferStateDocUrl = transferDocUrl;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountIdentifierAsIban() {
        return accountIdentifierAsIban;
    }

    public String getBankIdentifierAsBic() {
        return bankIdentifierAsBic;
    }

    public String getTransferAmountInAccountCurrency() {
        return transferAmountInAccountCurrency;
    }

    public String getTransferStateDocUrl() {
        return transferStateDocUrl;
    }

    public String getTxReference() {
        return txReference;
    }
}
