/*
 * Holds the next booking date and the account entries from the JSON reply, and converts the
 * entries to AAccount models only when the result code is 0.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceAccount;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GetAccountsResponse extends AResponse {
    private final long nextBookingDate;
    private final ServiceAccount[] accounts;

    @JsonCreator
    public GetAccountsResponse(@JsonProperty("result") Result result, @JsonProperty("nextBookingDate") long nextBookingDate, @JsonProperty("accounts") ServiceAccount[] accounts) {
        super(result);
        this.nextBookingDate = nextBookingDate;
        this.accounts = accounts;
    }

    /**
     * Returns null, not an empty array, when the code is not 0 or the accounts field is missing;
     * otherwise it returns one model per entry in the same order.
     */
    public AAccount[] getAccounts() {
        if (getResult().getCode() == 0 && accounts != null) {
            AAccount[] accountArray = new AAccount[accounts.length];
            for (int i = 0; i < accounts.length; i++) {
                accountArray[i] = accounts[i].getAccount();
            }
            return accountArray;
        }
        return null;
    }

    public long getNextBookingDate() {
        return nextBookingDate;
    }
}
