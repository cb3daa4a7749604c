/*
 * Holds a typed list of ElectronicCashAccount entries, unlike the List<Object> field on the
 * accounts reply.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.ElectronicCashAccount;

import java.util.List;

/**
 * GetElectronicCashAccountsResponse
 */
public class GetElectronicCashAccountsResponse extends AbstractResponse {

    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * without the accessors. It starts null until set.
     */
    List<ElectronicCashAccount> electronicCashAccounts;

    /*
     ********************************
     * Public Methods
     ********************************
     */

    public List<ElectronicCashAccount> getElectronicCashAccounts() {
        return electronicCashAccounts;
    }


    public void setElectronicCashAccounts(List<ElectronicCashAccount> electronicCashAccounts) {
        this.electronicCashAccounts = electronicCashAccounts;
    }


}
