package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * One booked turnover as the categorization service returns it.
 */
public class CategorizationUiServiceMappingTurnover implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("turnoverId")
    private String turnoverId;
    @SerializedName("bookingDate")
    private LocalDate bookingDate;
    @SerializedName("valueDate")
    private LocalDate valueDate;
    @SerializedName("transactionDate")
    private LocalDate transactionDate;
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("text")
    private String text;
    @SerializedName("additionalInfo")
    private String additionalInfo;
    @SerializedName("foreignAmount")
    private BigDecimal foreignAmount;
    @SerializedName("foreignCurrency")
    private String foreignCurrency;
    @SerializedName("recipientName")
    private String recipientName;
    @SerializedName("originatorName")
    private String originatorName;
    @SerializedName("exchangeRate")
    private BigDecimal exchangeRate;
    @SerializedName("charges")
    private BigDecimal charges;
    @SerializedName("autoCategorized")
    private Boolean autoCategorized;

    public String getTurnoverId() {
        return this.turnoverId;
    }

    public void setTurnoverId(String turnoverId) {
        this.turnoverId = turnoverId;
    }

    public LocalDate getBookingDate() {
        return this.bookingDate;
    }

    public void setBookingDate(LocalDate bookingDate) {
        this.bookingDate = bookingDate;
    }

    public LocalDate getValueDate() {
        return this.valueDate;
    }

    public void setValueDate(LocalDate valueDate) {
        this.valueDate = valueDate;
    }

    public LocalDate getTransactionDate() {
        return this.transactionDate;
    }

    public void setTransactionDate(LocalDate transactionDate) {
        this.transactionDate = transactionDate;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAdditionalInfo() {
        return this.additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public BigDecimal getForeignAmount() {
        return this.foreignAmount;
    }

    public void setForeignAmount(BigDecimal foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    public String getForeignCurrency() {
        return this.foreignCurrency;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public String getRecipientName() {
        return this.recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getOriginatorName() {
        return this.originatorName;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public BigDecimal getExchangeRate() {
        return this.exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public BigDecimal getCharges() {
        return this.charges;
    }

    public void setCharges(BigDecimal charges) {
        this.charges = charges;
    }

    public Boolean getAutoCategorized() {
        return this.autoCategorized;
    }

    public void setAutoCategorized(Boolean autoCategorized) {
        this.autoCategorized = autoCategorized;
    }
}
