/*
 * Holds the values read from a Czech payment QR code: a status code plus the amount, currency,
 * references, symbols and the account split into prefix, number and bank code. Values are set once
 * through the constructor and read through getters; there are no setters, though the
 * package-private fields can still be written from the same package.
 */
package at.rise.barcodescanner.parser;

public class CZTransferData {

    /**
     * Kept as a plain number; this class gives its values no meaning of its own.
     */
    int statusCode;
    String amount;
    String currencyCode;
    String paymentReference;
    String usage;
    String accountIdentifier;
    String bankIdentifier;
    String receipient;
    String variableSymbol;
    String specificSymbol;
    String constantSymbol;
    String accountIdentifierPrefix;

    /**
     * The parameter order differs from the field order: accountIdentifierPrefix comes sixth,
     * before accountIdentifier and bankIdentifier, so callers must pass the prefix in that slot.
     */
    public CZTransferData(int statusCode, String amount, String currencyCode, String paymentReference, String usage,
                        String accountIdentifierPrefix, String accountIdentifier, String bankIdentifier, String receipient, String variableSymbol,
                        String specificSymbol, String constantSymbol) {
        this.statusCode = statusCode;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.paymentReference = paymentReference;
        this.usage = usage;
        this.accountIdentifier = accountIdentifier;
        this.bankIdentifier = bankIdentifier;
        this.receipient = receipient;
        this.variableSymbol = variableSymbol;
        this.specificSymbol = specificSymbol;
        this.constantSymbol = constantSymbol;
        this.accountIdentifierPrefix = accountIdentifierPrefix;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountIdentifierPrefix() {
        return accountIdentifierPrefix;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankIdentifier() {
        return bankIdentifier;
    }

    public String getConstantSymbol() {
        return constantSymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getReceipient() {
        return receipient;
    }

    public String getSpecificSymbol() {
        return specificSymbol;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUsage() {
        return usage;
    }

    public String getVariableSymbol() {
        return variableSymbol;
    }

}
