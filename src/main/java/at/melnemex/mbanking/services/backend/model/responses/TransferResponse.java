/*
 * Carries the account, amount, document and reference data of a transfer together with a
 * VopResult, on top of the shared result handling from AbstractResponse. All values are strings or
 * objects stored as given, with no checks, and they are null until their setters run.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Result;

/**
 * Describes a transfer result
 */
public class TransferResponse extends AbstractResponse {
    private String accountCurrency;
    /**
     * IBAN and BIC values are plain strings, and their format is not checked here.
     */
    private String accountIdentifierAsIban;
    private String bankIdentifierAsBic;
    private String secondaryIdAsIban;
    /**
     * The amount is kept as text, so parsing it and matching it to accountCurrency fall to the
     * caller.
     */
    private String transferAmountInAccountCurrency;
    private String transferStateDocUrl;
    private String txReference;

    /**
     * VopResult is a type of this package, and the field is null when never set.
     */
    private VopResult vopResult;

    /**
     *
     * @return - the currency of the account, e.g. EUR
     */
    public String getAccountCurrency() {
        return this.accountCurrency;
    }

    public String getAccountIdentifierAsIban() {
        return this.accountIdentifierAsIban;
    }

    public String getBankIdentifierAsBic() {
        return this.bankIdentifierAsBic;
    }

    public String getSecondaryIdAsIban() {
        return this.secondaryIdAsIban;
    }

    public String getTransferAmountInAccountCurrency() {
        return this.transferAmountInAccountCurrency;
    }

    public String getTransferStateDocUrl() {
        return this.transferStateDocUrl;
    }

    public String getTxReference() {
        return this.txReference;
    }

    public VopResult getVopResult() {
        return this.vopResult;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountIdentifierAsIban(String accountIdentifierAsIban) {
        this.accountIdentifierAsIban = accountIdentifierAsIban;
    }

    public void setBankIdentifierAsBic(String bankIdentifierAsBic) {
        this.bankIdentifierAsBic = bankIdentifierAsBic;
    }

    /**
     * Only delegates to AbstractResponse.setResult, so its behaviour matches the parent and it
     * adds no handling of its own.
     */
    @Override
    public void setResult(Result result) {
        super.setResult(result);
    }

    public void setSecondaryIdAsIban(String secondaryIdAsIban) {
        this.secondaryIdAsIban = secondaryIdAsIban;
    }

    public void setTransferAmountInAccountCurrency(String transferAmountInAccountCurrency) {
        this.transferAmountInAccountCurrency = transferAmountInAccountCurrency;
    }

    public void setTransferStateDocUrl(String transferStateDocUrl) {
        this.transferStateDocUrl = transferStateDocUrl;
    }

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }

    public void setVopResult(VopResult vopResult) {
        this.vopResult = vopResult;
    }
}
