/*
 * Holds the values decoded from a payment QR code as plain mutable fields, with one getter and one
 * setter for each. The fields are package-private so that QRTransferData$$Parcelable, in the same
 * package, reads and assigns them directly. The getters and setters do no checking, so any String
 * field may be null or empty.
 */
package at.rise.barcodescanner.parser;

public class QRTransferData {
    String accountIdentifier;
    String accountIdentifierPrefix;
    String amount;
    String bankIdentifier;
    String constantSymbol;
    String currencyCode;
    String message;
    String paymentReference;
    String receipient;
    String specificSymbol;
    /**
     * As a primitive this defaults to 0 when never set, while the String fields default to null.
     */
    int statusCode;
    /**
     * Stays null until set. The parcel wrapper writes it as the constant's name.
     */
    QRCodeType type;
    String usage;
    String variableSymbol;

    /**
     * Constants are parcelled by name, so renaming one makes any parcel that carries the old name
     * fail to read.
     */
    public enum QRCodeType {
        STUZZA,
        CZ,
        BYSQUARE
    }

    /**
     * Leaves every field at its default. QRTransferData$$Parcelable.read creates instances through
     * this constructor and only then fills in the fields.
     */
    public QRTransferData() {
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

    public String getMessage() {
        return message;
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

    public QRCodeType getType() {
        return type;
    }

    public String getUsage() {
        return usage;
    }

    public String getVariableSymbol() {
        return variableSymbol;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAccountIdentifierPrefix(String accountIdentifierPrefix) {
        this.accountIdentifierPrefix = accountIdentifierPrefix;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankIdentifier(String bankIdentifier) {
        this.bankIdentifier = bankIdentifier;
    }

    public void setConstantSymbol(String constantSymbol) {
        this.constantSymbol = constantSymbol;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setReceipient(String receipient) {
        this.receipient = receipient;
    }

    public void setSpecificSymbol(String specificSymbol) {
        this.specificSymbol = specificSymbol;
    }

    /**
     * Any int is stored as given, with no range enforced.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(QRCodeType type) {
        this.type = type;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setVariableSymbol(String variableSymbol) {
        this.variableSymbol = variableSymbol;
    }
}
