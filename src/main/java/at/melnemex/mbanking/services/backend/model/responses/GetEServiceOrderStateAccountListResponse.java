/*
 * Wraps a list of EServiceOrderStateAccount entries. The field is not initialised, so
 * geteServiceOrderStateAccounts returns null until the setter stores a list, and it then returns
 * that stored list, not a copy.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EServiceOrderStateAccount;

import java.util.List;

public class GetEServiceOrderStateAccountListResponse extends AbstractResponse {
    private List<EServiceOrderStateAccount> eServiceOrderStateAccounts;

    public List<EServiceOrderStateAccount> geteServiceOrderStateAccounts() {
        return eServiceOrderStateAccounts;
    }

    public void seteServiceOrderStateAccounts(List<EServiceOrderStateAccount> eServiceOrderStateAccounts) {
        this.eServiceOrderStateAccounts = eServiceOrderStateAccounts;
    }
}
