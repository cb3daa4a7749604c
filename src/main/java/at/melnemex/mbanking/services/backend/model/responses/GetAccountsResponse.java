/*
 * Gson mapping for an accounts reply: a list of Account objects, an untyped list of electronic
 * cash accounts, and two booking-date values held as Long.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetAccountsResponse
 */
public class GetAccountsResponse extends AbstractResponse {


    @SerializedName("nextBookingDate")
    private Long nextBookingDate;

    /**
     * Boxed Long, so a value that was never set reads as null rather than 0.
     */
    @SerializedName("nextStandingOrderBookingDate")
    private Long nextStandingOrderBookingDate;

    /**
     * Both lists are explicitly null, so their getters return null rather than an empty list when
     * the JSON omits the key.
     */
    @SerializedName("accounts")
    private List<Account> accounts = null;

    /**
     * Typed as List<Object>, so Gson fills it with its generic map and value structures rather
     * than a specific model class, and callers must inspect or cast each element.
     */
    @SerializedName("electronicCashAccounts")
    private List<Object> electronicCashAccounts = null;

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public List<Account> getAccounts() {
        return accounts;
    }

    public List<Object> getElectronicCashAccounts() {
        return electronicCashAccounts;
    }

    public Long getNextStandingOrderBookingDate() {
        return nextStandingOrderBookingDate;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public void setElectronicCashAccounts(List<Object> electronicCashAccounts) {
        this.electronicCashAccounts = electronicCashAccounts;
    }

    public void setNextStandingOrderBookingDate(Long nextStandingOrderBookingDate) {
        this.nextStandingOrderBookingDate = nextStandingOrderBookingDate;
    }
}
