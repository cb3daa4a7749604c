/*
 * Looks up electronic cash accounts in the list it was given, by account number or identifier
 * together with the card index.
 */
package at.melnemex.mbanking.models;

import androidx.annotation.NonNull;

import java.util.List;

public class EServiceOrderStateAccountListHandler {

    private final List<ElectronicCashAccount> electronicCashAccounts;

    public EServiceOrderStateAccountListHandler(List<ElectronicCashAccount> electronicCashAccounts) {
        this.electronicCashAccounts = electronicCashAccounts;
    }

    /**
     * Either the number or the identifier may match, but the card index must match as well.
     * Returns the first such account in list order, otherwise null.
     */
    public ElectronicCashAccount getElectronicCashAccount(@NonNull String number, @NonNull String cardIndex) {
        for (ElectronicCashAccount electronicCashAccount : electronicCashAccounts) {
            if (number.equals(electronicCashAccount.getNumber()) || number.equals(electronicCashAccount.getAccountIdentifier())) {
                if (cardIndex.equals(electronicCashAccount.getCardIndex())) {
                    return electronicCashAccount;
                }
            }
        }
        return null;
    }

    public List<ElectronicCashAccount> getElectronicCashAccounts() {
        return electronicCashAccounts;
    }
}
