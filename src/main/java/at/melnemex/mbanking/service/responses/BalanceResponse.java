/*
 * Wraps the account balances read from the "accounts" JSON field and converts each service entity
 * to an AccountBalance model on request; the lookup by account number builds on that conversion.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.AccountBalance;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceAccountBalance;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BalanceResponse extends AResponse {
    private final ServiceAccountBalance[] accounts;

    @JsonCreator
    public BalanceResponse(@JsonProperty("result") Result result, @JsonProperty("accounts") ServiceAccountBalance[] accounts) {
        super(result);
        this.accounts = accounts;
    }

    /**
     * Converts the whole list again, then returns the first balance whose account number equals
     * the argument, or null when none matches.
     */
    public AccountBalance getAccountBalanceByAccountNumber(String accountNumber) {
        for (AccountBalance acc : getAccounts()) {
            if (acc.getAccountNumber().equals(accountNumber)) {
                return acc;
            }
        }
        return null;
    }

    public List<AccountBalance> getAccounts() {
        List<AccountBalance> balances = new ArrayList<AccountBalance>();
        // A missing accounts field gives the immutable empty list from Collections, while the list
        // built below can be modified.
        if (accounts == null) {
            return Collections.emptyList();
        }
        for (ServiceAccountBalance acc : accounts) {
            balances.add(acc.getAccountBalance());
        }
        return balances;
    }
}
