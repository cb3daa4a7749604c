/*
 * Holds nine payment values that are set once through a constructor and exposed through getters
 * only, with no setters. The no-argument constructor fills every String with "" instead of null,
 * while the full constructor stores whatever it receives, nulls included.
 */
package at.rise.barcodescanner.parser;

public class SKTransferData {
    String accountIdentifier;
    String amount;
    String bankIdentifier;
    String currencyCode;
    String paymentReference;
    String specifcSymbol;
    int statusCode;
    String usage;
    String variableSymbol;

    public String getAccountIdentifier() {
        return this.accountIdentifier;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBankIdentifier() {
        return this.bankIdentifier;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getPaymentReference() {
        return this.paymentReference;
    }

    public String getSpecifcSymbol() {
        return this.specifcSymbol;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getUsage() {
        return this.usage;
    }

    public String getVariableSymbol() {
        return this.variableSymbol;
    }

    public SKTransferData(int statusCode, String amount, String currencyCode, String variableSymbol, String specifcSymbol, String paymentReference, String usage, String accountIdentifier, String bankIdentifier) {
        this.statusCode = statusCode;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.variableSymbol = variableSymbol;
        this.specifcSymbol = specifcSymbol;
        this.paymentReference = paymentReference;
        this.usage = usage;
        this.accountIdentifier = accountIdentifier;
        this.bankIdentifier = bankIdentifier;
    }

    /**
     * statusCode stays at 0 here, since only the String fields get "" values.
     */
    public SKTransferData() {
        this.amount = "";
        this.currencyCode = "";
        this.variableSymbol = "";
        this.specifcSymbol = "";
        this.paymentReference = "";
        this.usage = "";
        this.accountIdentifier = "";
        this.bankIdentifier = "";
    }
}
