/*
 * Describes one statement entry as a plain data holder: amounts, rates and currencies as unparsed
 * strings, dates as numbers, plus a category and two flags. Each getter and setter returns or
 * stores its value unchanged, with no validation or conversion, so any parsing, formatting or null
 * handling falls to the callers.
 */
package at.melnemex.mbanking.services.backend.model.responses;

public class Statement {
    private String additionalInfo;
    /**
     * Kept as text, so any numeric parsing, sign handling or rounding happens in the caller;
     * charges, exchangeRate and foreignAmount work the same way.
     */
    private String amount;
    /**
     * A primitive long, so an unset value reads as 0 rather than null; transactionDate behaves the
     * same.
     */
    private long bookingDate;
    /**
     * Category is a type of this package, and the field stays null until setCategory is called.
     */
    private Category category;
    private String charges;
    private String currency;
    private String exchangeRate;
    private String foreignAmount;
    private String foreignCurrency;
    private String id;
    private String originatorName;
    private String ownReference;
    private String recipientName;
    private String recordingApplication;
    private String recordingBranch;
    private String statementType;
    private String text;
    private long transactionDate;
    /**
     * A boxed Long, unlike the other two dates, so it can be null; assigning getValueDate() to a
     * long throws NullPointerException in that case.
     */
    private Long valueDate;
    /**
     * Reads false until setDirectDebitReturnPossible changes it.
     */
    private boolean directDebitReturnPossible = false;
    /**
     * Starts as false, but the boxed type lets setAutoCategorized store null, so
     * getAutoCategorized may return null.
     */
    private Boolean autoCategorized = Boolean.valueOf(false);

    public String getAdditionalInfo() {
        return this.additionalInfo;
    }

    public String getAmount() {
        return this.amount;
    }

    public Boolean getAutoCategorized() {
        return this.autoCategorized;
    }

    public long getBookingDate() {
        return this.bookingDate;
    }

    public Category getCategory() {
        return this.category;
    }

    public String getCharges() {
        return this.charges;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getExchangeRate() {
        return this.exchangeRate;
    }

    public String getForeignAmount() {
        return this.foreignAmount;
    }

    public String getForeignCurrency() {
        return this.foreignCurrency;
    }

    public String getId() {
        return this.id;
    }

    public String getOriginatorName() {
        return this.originatorName;
    }

    public String getOwnReference() {
        return this.ownReference;
    }

    public String getRecipientName() {
        return this.recipientName;
    }

    public String getRecordingApplication() {
        return this.recordingApplication;
    }

    public String getRecordingBranch() {
        return this.recordingBranch;
    }

    public String getStatementType() {
        return this.statementType;
    }

    public String getText() {
        return this.text;
    }

    public long getTransactionDate() {
        return this.transactionDate;
    }

    public Long getValueDate() {
        return this.valueDate;
    }

    public boolean isDirectDebitReturnPossible() {
        return this.directDebitReturnPossible;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoCategorized(Boolean autoCategorized) {
        this.autoCategorized = autoCategorized;
    }

    public void setBookingDate(long bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDirectDebitReturnPossible(boolean directDebitReturnPossible) {
        this.directDebitReturnPossible = directDebitReturnPossible;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setForeignAmount(String foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecordingApplication(String recordingApplication) {
        this.recordingApplication = recordingApplication;
    }

    public void setRecordingBranch(String recordingBranch) {
        this.recordingBranch = recordingBranch;
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Stores the number unchanged, with no unit or range check.
     */
    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Accepts null, which clears the value date.
     */
    public void setValueDate(Long valueDate) {
        this.valueDate = valueDate;
    }
}
