/*
 * Finds an electronic cash account in a mixed account list by its number and card index.
 */
package at.melnemex.mbanking.models;

import java.util.List;

public class ElectronicCashAccountHandler {
    
    private final List<AAccount> electronicCashAccounts;

    public ElectronicCashAccountHandler(List<AAccount> electronicCashAccounts) {
        this.electronicCashAccounts = electronicCashAccounts;
    }

    /**
     * Only accounts flagged as electronic cash are cast and checked. The number must equal
     * getNumber exactly (the identifier is not tried), and a null card index never matches.
     * Returns the first hit in list order, or null.
     */
    public ElectronicCashAccount findElectronicCashAccount(String number, String cardIndex) {
        for (AAccount account : getElectronicCashAccounts()) {
            if (account.isElectronicCashAccount()) {
                ElectronicCashAccount electronicCashAccount = (ElectronicCashAccount)account;
                if (electronicCashAccount.getNumber().equals(number)) {
                    if (electronicCashAccount.getCardIndex() != null && electronicCashAccount.getCardIndex().equals(cardIndex)) {
                        return electronicCashAccount;
                    }
                }
            }
        }
        return null;
    }

    public List<AAccount> getElectronicCashAccounts() {
        return electronicCashAccounts;
    }
}
