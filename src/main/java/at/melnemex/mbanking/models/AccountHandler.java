/*
 * Wraps the user's account list and answers the app's transfer questions by filtering it. Nearly
 * every query calls getFilteredAccountList with positional flags, mostly restricted to
 * transferable EUR, CZK or HUF accounts of display type ACCOUNT, and then picks from the result in
 * list order. Self-transfer sources come from the creditor filter plus a second matching pass.
 * Targets are found per source by excluding that source and matching its country and currency, and
 * isSelftransferPossible chains the two. The list passed in is read afresh on every call, so no
 * query result is cached between calls.
 */
package at.melnemex.mbanking.models;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * This is not a "manager", but rather a handler :) It gets passed all accounts of the user, then
 * acts on these accounts and provides convenience methods for the app.
 */
public class AccountHandler {
    /**
     * Shared by reference with the caller: the constructor stores it without copying and
     * getAccountList returns it as is, so later changes to the list show up in every query.
     */
    private final List<AAccount> accounts;
    public static final String TAG = "AccountHandler";

    public AccountHandler(List<AAccount> accounts) {
        this.accounts = accounts;
    }

    /**
     * Checks if all transferable EUR/CZK/HUF accounts that have an account identifier belong
     * to one of the given country codes.
     */
    public boolean checkIfOnlyAccountsOfCountryCodes(List<String> countryCodes) {
        // Ignores accounts whose identifier is null, so with none left the answer is true.
        // Example: identified accounts with countries X and Y, checked against [X], return false
        // on reaching the Y account.
        ArrayList<String> currencyCodes = new ArrayList<>();
        currencyCodes.add("EUR");
        currencyCodes.add("CZK");
        currencyCodes.add("HUF");

        List<AAccount> filteredAccountList = getFilteredAccountList(null,
                currencyCodes,
                false,
                true,
                false,
                false,
                AAccount.DisplayType.ACCOUNT,
                false,
                false,
                false);

        if (filteredAccountList != null) {
            for (AAccount acc : filteredAccountList) {
                if (acc.getAccountIdentifier() == null) {
                    continue;
                } else {
                    if (!countryCodes.contains(acc.getCountry())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Uses the same transferable EUR/CZK/HUF filter as checkIfOnlyAccountsOfCountryCodes. Returns
     * the first account in list order that has an identifier and the given country, or null.
     */
    public AAccount getAccountByCountryCode(String countryCode) {
        ArrayList<String> currencyCodes = new ArrayList<>();
        currencyCodes.add("EUR");
        currencyCodes.add("CZK");
        currencyCodes.add("HUF");
        List<AAccount> filteredAccountList = getFilteredAccountList(null,
                currencyCodes, false, true,
                false, false, AAccount.DisplayType.ACCOUNT, false, false, false);
        if (filteredAccountList != null) {
            for (AAccount acc : filteredAccountList) {
                if(acc.getAccountIdentifier() == null) {
                    continue;
                }
                if (acc.getCountry().equals(countryCode)) {
                    return acc;
                }
            }
        }
        return null;
    }

    /**
     * For each account in list order the identifier is tried before the number, so the first
     * account matching either one wins; returns null when none match. Each account's number is
     * dereferenced, so it must not be null.
     */
    public AAccount getAccountByNumberOrIban(String number_or_iban) {
        for (AAccount acc : getAccountList()) {
            if (acc.getAccountIdentifier() != null) {
                if (acc.getAccountIdentifier().equals(number_or_iban)) {
                    return acc;
                }
            }
            if (acc.getNumber().equals(number_or_iban)) {
                return acc;
            }
        }
        return null;
    }

    /**
     * Groups every account by category, creating a group the first time its category is seen;
     * TreeMap orders the groups by ascending category number.
     */
    public TreeMap<Integer, AccountGroup> getAccountGroups() {
        TreeMap<Integer, AccountGroup> accountsIndex = new TreeMap<>();

        for (AAccount acc : accounts) {
            int cat = acc.getCategory();
            if (!accountsIndex.containsKey(cat)) {
                accountsIndex.put(cat, new AccountGroup(cat));
            }
            accountsIndex.get(cat).addAccount(acc);
        }

        return accountsIndex;
    }

    public List<AAccount> getAccountList() {
        return accounts;
    }

    /**
     * The result has one entry per input number, in the same order, with null wherever
     * getAccountByNumberOrIban finds nothing, so callers must expect null elements.
     */
    public List<AAccount> getAccountListByNumbers(String[] numbers) {
        List<AAccount> foundAccounts = new ArrayList<>(numbers.length);
        for(String number: numbers) {
            foundAccounts.add(getAccountByNumberOrIban(number));
        }
        return foundAccounts;
    }

    /**
     * Prefers the first valid source flagged as default and otherwise falls back to the first
     * valid source; returns null when there is none. The cast assumes the filtered accounts are
     * BasicAccount instances.
     */
    public BasicAccount getDefaultSelfTransferSourceAccount() {

        BasicAccount defaultAccount = null;
        List<AAccount> accounts = getValidSelfTransferSourceAccounts();
        if (accounts != null) {
            if (accounts.size() == 0) {
                return null;
            }
            for (AAccount acc : accounts) {
                if (acc.isDefaulAccount()) {
                    defaultAccount = (BasicAccount) acc;
                    break;
                }
            }
        } else {
            return null;
        }
        if (defaultAccount == null) {
            defaultAccount = (BasicAccount) accounts.get(0);
        }
        return defaultAccount;
    }

    /**
     * Takes the first target in list order for the given source, or null when that source has no
     * valid target.
     */
    public BasicAccount getDefaultSelfTransferTargetAccount(BasicAccount sourceacc) {
        List<AAccount> accounts = getValidSelfTransferTargetAccounts(sourceacc);
        BasicAccount defaultAccount = null;

        if ((accounts == null) || (accounts.size() == 0)) {
            return null;
        }
        defaultAccount = (BasicAccount) accounts.get(0);
        return defaultAccount;
    }

    /**
     * Same choice as the self-transfer default, but made over all transferable EUR/CZK/HUF
     * accounts of type ACCOUNT.
     */
    public BasicAccount getDefaultTransferSourceAccount() {
        BasicAccount defaultAccount = null;
        ArrayList<String> currencyCodes = new ArrayList<>();
        currencyCodes.add("EUR");
        currencyCodes.add("CZK");
        currencyCodes.add("HUF");

        List<AAccount> accounts = getFilteredAccountList(null,
                currencyCodes, false, true,
                false, false, AAccount.DisplayType.ACCOUNT, false, false, false);

        if ((accounts == null) || (accounts.size() == 0)) {
            return null;
        }

        for (AAccount acc : accounts) {
            if (acc.isDefaulAccount()) {
                defaultAccount = (BasicAccount) acc;
                break;
            }
        }
        if (defaultAccount == null) {
            defaultAccount = (BasicAccount) accounts.get(0);
        }
        return defaultAccount;
    }

    /**
     * Applies the enabled filters to each account in turn and returns a new list, possibly empty
     * but never null, in the original order. Each flag only narrows the result. Every held account
     * must be a BasicAccount or the cast throws ClassCastException, and t must not be null.
     */
    public List<AAccount> getFilteredAccountList(String excludenumber,
                                                 ArrayList<String> allowedCurrencies,
                                                 boolean onlyaccountidentifier,
                                                 boolean onlytransferable,
                                                 boolean onlySRE,
                                                 boolean onlyCreditor,
                                                 AAccount.DisplayType t,
                                                 boolean onlyWithDetails,
                                                 boolean excludeUnavailableAccounts,
                                                 boolean onlySameCountryAndCurrency) {

        List<AAccount> newlist = new ArrayList<AAccount>();

        for (AAccount tmpacc : accounts) {
            BasicAccount acc = (BasicAccount)tmpacc;

            // The excluded number is compared with the display form of the account number, not
            // with getNumber.
            if(excludenumber!=null) {
                if (acc.getAccountNumberDisplay().equals(excludenumber)) {
                    continue;
                }
            }
            // The country and the available-amount currency are taken from the account that
            // excludenumber resolves to through getAccountByNumberOrIban.
            if(onlySameCountryAndCurrency){
                if (!getAccountByNumberOrIban(excludenumber).getCountry().equals(acc.getCountry()) ||
                        !getAccountByNumberOrIban(excludenumber).getAmountAvailable().getCurrencyCode().equals(acc.getAmountAvailable().getCurrencyCode())){
                    continue;
                }
            }

            if(!t.equals(acc.displayType)){
                continue;
            }

            // The balance currency must equal one entry of the list. An empty list excludes every
            // account, while null skips this check.
            if (allowedCurrencies != null) {
                boolean currencyIsNotAllowed = true;
                for (String allowedCurrency : allowedCurrencies) {
                    if (acc.getBalance().getCurrencyCode().equals(allowedCurrency)) {
                        currencyIsNotAllowed = false;
                    }
                }
                if (currencyIsNotAllowed) {
                    continue;
                }
            }

            if (onlytransferable) {
                if (!acc.isTransferable()) {
                    continue;
                }
            }

            // Both a null and an empty identifier exclude the account.
            if (onlyaccountidentifier) {
                if (acc.getAccountIdentifier() == null) {
                    continue;
                }

                if (acc.getAccountIdentifier().equals("")) {
                    continue;
                }
            }

            if (onlySRE) {
                if (!acc.isSettlementRecipient()) {
                    continue;
                }
            }

            if (onlyCreditor) {

                // a creditor only counts if another settlement recipient with the same country and currency exists
                boolean realCreditor = true;

                if (!acc.isSettlementCreditor()) {
                    continue;
                } else {

                    // Accounts with the same number are skipped, so an account never qualifies
                    // through itself; StringUtils.equals treats two null values as equal.
                    for (AAccount oth : accounts) {
                        if (StringUtils.equals((CharSequence) acc.getNumber(), (CharSequence)oth.getNumber())) {
                            continue;
                        } else {
                            if (oth.isSettlementRecipient() &&
                                    StringUtils.equals((CharSequence)oth.getCountry(), (CharSequence)acc.getCountry()) &&
                                    StringUtils.equals((CharSequence)oth.getAmountAvailable().getCurrencyCode(),
                                            (CharSequence)acc.getAmountAvailable().getCurrencyCode())) {
                                realCreditor = false;
                                break;
                            }
                        }
                    }

                }

                // realCreditor is still true here only if no matching recipient was found, and in
                // that case the account is dropped.
                if (realCreditor) {
                    continue;
                }
            }

            if (onlyWithDetails && !acc.isDetails()) {
                continue;
            }

            if (excludeUnavailableAccounts && acc.isUnavailable()) {
                continue;
            }


            newlist.add(acc);
        }

        return newlist;
    }

    // keeps only settlement creditors for which a different settlement recipient account
    // with the same country and currency exists.
    public List<AAccount> getValidSelfTransferSourceAccounts() {
        ArrayList<String> alloweds = new ArrayList<>();
        alloweds.add("EUR");
        alloweds.add("CZK");
        alloweds.add("HUF");

        // With onlyCreditor set, this already requires a recipient with the same country and
        // available-amount currency; the loop below adds the balance-currency and identifier
        // check.
        List<AAccount> accountsFiltered = getFilteredAccountList(null,
                alloweds, false, false,
                false, true, AAccount.DisplayType.ACCOUNT, false, false, false);

        // Removing through the iterator is allowed because accountsFiltered is the new list built
        // by getFilteredAccountList, not the held accounts list.
        Iterator<AAccount> itr = accountsFiltered.iterator();

        List<AAccount> realAccounts = getAccountList();
        while (itr.hasNext()) {
            AAccount src = itr.next();

            boolean match = false;
            // The scan includes src itself, but src cannot match because its identifier equals its
            // own.
            for (AAccount oth : realAccounts) {
                // This pass compares balance currency and requires differing identifiers. A
                // missing identifier equals only another missing one.
                if (
                        src.getCountry().equals(oth.getCountry()) &&
                        src.getBalance().getCurrencyCode().equals(oth.getBalance().getCurrencyCode()) &&
                        src.isSettlementCreditor() && oth.isSettlementRecipient() &&
                        !StringUtils.equals((CharSequence) src.getAccountIdentifier(), (CharSequence) oth.getAccountIdentifier())) {
                    match = true;
                    break;
                }
            }

            if (!match) {
                itr.remove();
            }
        }

        return accountsFiltered;
    }

    public List<AAccount> getValidSelfTransferTargetAccounts(AAccount sourceacc) {
        List<AAccount> accountsFiltered;
        ArrayList<String> alloweds = new ArrayList<String>();
        alloweds.add("EUR");
        alloweds.add("CZK");
        alloweds.add("HUF");

        // The source's display number is used both to exclude the source and, through
        // onlySameCountryAndCurrency, to look the source up again. Targets must also have a
        // non-empty identifier and be settlement recipients. Currency is matched only through that
        // lookup, because null is passed as the allowed list.
        accountsFiltered = getFilteredAccountList(sourceacc.getAccountNumberDisplay(),
                null, true, false,
                true, false, AAccount.DisplayType.ACCOUNT, false, false, true);


        return accountsFiltered;
    }

    /**
     * Returns true at the first source with at least one target; with no sources the result is
     * false.
     */
    public boolean isSelftransferPossible() {
        List<AAccount> sources = getValidSelfTransferSourceAccounts();
        if (sources.size() > 0) {
            for (AAccount acc : sources) {
                List<AAccount> targets = getValidSelfTransferTargetAccounts(acc);
                if (targets.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True exactly when getDefaultTransferSourceAccount would find a source, since both use the
     * same filter.
     */
    public boolean isTransferPossible() {
        ArrayList<String> currencyCodes = new ArrayList<>();
        currencyCodes.add("EUR");
        currencyCodes.add("CZK");
        currencyCodes.add("HUF");

        List<AAccount> accounts = getFilteredAccountList(null,
                currencyCodes, false, true,
                false, false, AAccount.DisplayType.ACCOUNT, false, false, false);

        if ((accounts == null) || (accounts.size() == 0)) {
            return false;
        } else {
            return true;
        }
    }


}
