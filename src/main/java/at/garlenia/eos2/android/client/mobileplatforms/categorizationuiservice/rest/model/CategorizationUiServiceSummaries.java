package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Income, expense and their difference of one account over a date range.
 */
public class CategorizationUiServiceSummaries implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("dateFrom")
    private LocalDate dateFrom;
    @SerializedName("dateTo")
    private LocalDate dateTo;
    @SerializedName("difference")
    private BigDecimal difference;
    @SerializedName("expense")
    private BigDecimal expense;
    @SerializedName("income")
    private BigDecimal income;

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public LocalDate getDateFrom() {
        return this.dateFrom;
    }

    public void setDateFrom(LocalDate dateFrom) {
        this.dateFrom = dateFrom;
    }

    public LocalDate getDateTo() {
        return this.dateTo;
    }

    public void setDateTo(LocalDate dateTo) {
        this.dateTo = dateTo;
    }

    public BigDecimal getDifference() {
        return this.difference;
    }

    public void setDifference(BigDecimal difference) {
        this.difference = difference;
    }

    public BigDecimal getExpense() {
        return this.expense;
    }

    public void setExpense(BigDecimal expense) {
        this.expense = expense;
    }

    public BigDecimal getIncome() {
        return this.income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }
}
