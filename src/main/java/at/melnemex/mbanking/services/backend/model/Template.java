/*
 * Mutable data holder for a saved payment template: name, recipient, account and bank identifiers,
 * amount, payment symbols and a secondary id with its type. Every field is a String that stays
 * null until its setter runs. Getters return the stored value unchanged, and setters overwrite it
 * with no checks.
 */
package at.melnemex.mbanking.services.backend.model;

public class Template {
    /**
     * The prefix lives in its own field and is not joined to accountIdentifier here; combining the
     * two is left to the reader.
     */
    private String accountIdentifier;
    private String accountIdentifierPrefix;
    /**
     * Kept as text, so the template can hold any format, an empty value or null. Parsing it into a
     * number is left to whoever reads it.
     */
    private String amount;
    private String bankIdentifier;
    private String constantSymbol;
    private String name;
    private String paymentReference;
    private String recipient;
    /**
     * secondaryId and secondaryIdType are set independently, so one can be filled while the other
     * stays null. Readers should check both.
     */
    private String secondaryId;
    private String secondaryIdType;
    private String specificSymbol;
    private String usage;
    private String variableSymbol;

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

    public String getName() {
        return name;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getSecondaryIdType() {
        return secondaryIdType;
    }

    public String getSpecificSymbol() {
        return specificSymbol;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setSecondaryIdType(String secondaryIdType) {
        this.secondaryIdType = secondaryIdType;
    }

    public void setSpecificSymbol(String specificSymbol) {
        this.specificSymbol = specificSymbol;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setVariableSymbol(String variableSymbol) {
        this.variableSymbol = variableSymbol;
    }
}
