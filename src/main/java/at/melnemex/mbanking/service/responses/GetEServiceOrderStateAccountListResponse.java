/*
 * Turns the account entries from the "eServiceOrderStateAccounts" JSON field into
 * ElectronicCashAccount models, filling identity fields from each entry and display fields with
 * fixed values.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceEServiceOrderStateAccount;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class GetEServiceOrderStateAccountListResponse extends AResponse {
    private final ServiceEServiceOrderStateAccount[] eServiceOrderStateAccounts;

    @JsonCreator
    public GetEServiceOrderStateAccountListResponse(@JsonProperty("result") Result result, @JsonProperty("eServiceOrderStateAccounts") ServiceEServiceOrderStateAccount[] eServiceOrderStateAccounts) {
        super(result);
        this.eServiceOrderStateAccounts = eServiceOrderStateAccounts;
    }

    /**
     * Builds a fresh list on each call and returns it empty when the field is null; unlike several
     * other responses here, it never looks at the result code.
     */
    public List<ElectronicCashAccount> getEServiceOrderStateAccounts() {
        List<ElectronicCashAccount> eserviceOrderStateAccounts = new ArrayList<ElectronicCashAccount>();
        if (eServiceOrderStateAccounts != null) {
            for (ServiceEServiceOrderStateAccount account : eServiceOrderStateAccounts) {
                ElectronicCashAccount electronicCashAccount = new ElectronicCashAccount();
                // Category 0, the "tmpCategory" name, the DEBITCARD display type and the "EC"
                // product name are the same on every account and are not taken from the entry.
                electronicCashAccount.setCategory(0);
                electronicCashAccount.setCategoryName("tmpCategory");
                electronicCashAccount.setDisplayType(AAccount.DisplayType.DEBITCARD);
                electronicCashAccount.setProductName("EC");
                // Only the name, owner, number, identifier and card index come from each entry;
                // the account number goes into the model through setNumber.
                electronicCashAccount.setAccountName(account.getAccountName());
                electronicCashAccount.setAccountOwner(account.getAccountOwner());
                electronicCashAccount.setNumber(account.getAccountNumber());
                electronicCashAccount.setAccountIdentifier(account.getAccountIdentifier());
                electronicCashAccount.setCardIndex(account.getCardIndex());
                eserviceOrderStateAccounts.add(electronicCashAccount);
            }
        }
        return eserviceOrderStateAccounts;
    }
}
