/*
 * Finds the first electronic cash account whose account number and card index both equal the given
 * values, or returns null.
 */
package at.melnemex.mbanking.services.account;

import at.melnemex.mbanking.models.ElectronicCashAccount;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ElectronicCashAccountFinder {
    private static final Logger log = LoggerFactory.getLogger(AccountService.class);

    public ElectronicCashAccount findElectronicCashAccount(
            List<ElectronicCashAccount> accounts,
            String accountnumber,
            String cardNumber) {
        log.getClass();
        // A linear scan, so among duplicates the earliest wins; each flagged account's number and
        // card index must be non-null because equals is called on them, while a null argument
        // never matches.
        for (ElectronicCashAccount electronicCashAccount : accounts) {
            if (electronicCashAccount.getElectronicCashAccount()) {
                if (electronicCashAccount
                        .getNumber()
                        .equals(accountnumber)
                        && electronicCashAccount.getCardIndex().equals(cardNumber)) {
                    return electronicCashAccount;
                }
            }
        }
        log.getClass();
        return null;
    }
}
