/*
 * Mutable data holder for one transfer: submission and execution dates, state, amount and
 * currency, payment symbols, recipient and bank details, the settlement account, a document link,
 * an eamId and a list of errors. Getters return fields as stored, and setters overwrite them
 * without checks. String fields start as null and the two dates as 0. The error list starts empty
 * and can only be reached through getErrors, because the class has no setter for it.
 */
package at.melnemex.mbanking.services.backend.model;

import java.util.ArrayList;
import java.util.List;

public class Transfer {
    /**
     * Primitive longs, unlike the boxed timestamps in StandingOrder. An unset date therefore reads
     * as 0 rather than null, and callers cannot tell it apart from an explicit 0.
     */
    private long submissionDate;
    private long executionDate;
    private String state;
    /**
     * Text as received; no numeric parsing or currency check happens here.
     */
    private String amount;
    private String id;
    private String usage;
    private String paymentReference;
    private String constantSymbol;
    private String variableSymbol;
    private String specificSymbol;
    private String currency;
    private String executionTime;
    private String executionType;
    /**
     * As in Template, the secondary id and its type are independent fields with no check that both
     * are present.
     */
    private String secondaryId;
    private String secondaryIdType;
    private String recipient;
    private String accountIdentifier;
    /**
     * Held apart from accountIdentifier; nothing here combines or validates the two.
     */
    private String accountIdentifierPrefix;
    private String bankIdentifier;
    private String settlementAccount;
    private String docUrl;
    private String eamId;

    /**
     * Created once with the object and never replaced, since no setter exists. Callers record or
     * clear errors by changing the list returned from getErrors.
     */
    private List<Error> errors = new ArrayList<>();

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

    public String getCurrency() {
        return currency;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getEamId() {
        return eamId;
    }

    /**
     * Returns the live list, so changes made through it alter this transfer. The result is never
     * null, because the field is set at construction and never reassigned.
     */
    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Returns 0 when no execution date was set.
     */
    public long getExecutionDate() {
        return executionDate;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public String getExecutionType() {
        return executionType;
    }

    public String getId() {
        return id;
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

    public String getSettlementAccount() {
        return settlementAccount;
    }

    public String getSpecificSymbol() {
        return specificSymbol;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns 0 when no submission date was set.
     */
    public long getSubmissionDate() {
        return submissionDate;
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setEamId(String eamId) {
        this.eamId = eamId;
    }

    public void setExecutionDate(long executionDate) {
        this.executionDate = executionDate;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSettlementAccount(String settlementAccount) {
        this.settlementAccount = settlementAccount;
    }

    public void setSpecificSymbol(String specificSymbol) {
        this.specificSymbol = specificSymbol;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubmissionDate(long submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setVariableSymbol(String variableSymbol) {
        this.variableSymbol = variableSymbol;
    }
}
