/*
 * Keeps the electronic cash account entries from the JSON reply and converts each to an AAccount
 * model, but only when the result code is 0.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceElectronicCashAccount;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GetElectronicCashAccountsResponse extends AResponse {
    private final ServiceElectronicCashAccount[] electronicCashAccounts;

    @JsonCreator
    public GetElectronicCashAccountsResponse(@JsonProperty("result") Result result, @JsonProperty("electronicCashAccounts") ServiceElectronicCashAccount[] electronicCashAccounts) {
        super(result);
        this.electronicCashAccounts = electronicCashAccounts;
    }

    /**
     * A code other than 0 or a missing field gives null rather than an empty array; otherwise the
     * array matches the entries one to one in order.
     */
    public AAccount[] getElectronicCashAccounts() {
        if (getResult().getCode() == 0 && electronicCashAccounts != null) {
            AAccount[] accountArray = new AAccount[electronicCashAccounts.length];
            for (int i = 0; i < electronicCashAccounts.length; i++) {
                accountArray[i] = electronicCashAccounts[i].getAccount();
            }
            return accountArray;
        }
        return null;
    }
}
