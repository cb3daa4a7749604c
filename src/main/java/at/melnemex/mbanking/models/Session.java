/*
 * Keeps one banking session: the token, a login that can be set once, the time of the last server
 * response, and caches of accounts, transfers, depot data, templates and order states. Cached
 * values are wrapped in MemCache with CACHE_TIMEOUT_MS, 5 × 60 × 1000 = 300000 ms. Per-account
 * values are keyed by account number, and order states by number#cardIndex. Setting a new account
 * handler clears the per-account transfer, depot and statement-count maps, while the invalidate
 * methods re-wrap the current handler object with a timeout of 0. The inactivity check measures
 * from construction or the last resetLastServerResponseTime call, and it needs the login to be
 * set.
 */
package at.melnemex.mbanking.models;

import android.os.SystemClock;
import androidx.annotation.NonNull;

import at.melnemex.mbanking.entitymanager.MemCache;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the session token, the login information and the cached data of a banking session.
 */
public class Session {
    public static final int DEFAULT_STATEMENT_PAGING_SIZE = 30;
    public static final String TAG = "Session";
    public static final int DEFAULT_TRANSFERS_PAGING_SIZE = 30;

    private final String sessionToken;

    private Login login;

    private long lastServerResponseTime;

    private MemCache<ElectronicCashAccountHandler> electronicCashAccountHandler;
    private MemCache<AccountHandler> accountHandler;

    public static final long CACHE_TIMEOUT_MS = 5 * 60 * 1000;
    /**
     * Keyed by account number; each entry carries its own timeout.
     */
    private final HashMap<String,MemCache<Transfer[]>> defaultTransfersForAccount;
    private final HashMap<String,MemCache<DepotInformation>> depotInformation;
    /**
     * setDefaultStatementsForAccount adds to this count on paged loads, and setAccountHandler and
     * invalidateAfterSepaTransfer clear it.
     */
    private final HashMap<String,Integer> defaultStatementsPageForAccount; // size we've retrieved statements for
    private final HashMap<String, String> defaultStatementsForAccountPagingId; // id of the last loaded statement

    private MemCache<Template[]> templates;

    private EServiceOrderStateAccountListHandler eServiceElectronicCashAccountListHandler;
    /**
     * Keyed by createElectronicCashCardKey, so a lookup must pass the same number and card index
     * that the setter used.
     */
    private HashMap<String, MemCache<List<AEServiceOrderState>>> eServiceOrderStateHandler;
    private List<OrderRecipient> orderRecipients;

    public Session(String sessionToken) {
        // A token made only of spaces is rejected by the trimmed check as well.
        if (sessionToken == null) {
            throw new RuntimeException("Tried to initialize Session with null or empty token");
        } else if (sessionToken.equals("")) {
            throw new RuntimeException("Tried to initialize Session with null or empty token");
        } else if (sessionToken.trim().length() == 0) {
            throw new RuntimeException("Tried to initialize Session with null or empty token");
        }

        this.sessionToken = sessionToken;
        // Starts the inactivity clock at construction, using elapsedRealtime so that wall-clock
        // changes do not affect it.
        this.lastServerResponseTime = SystemClock.elapsedRealtime();

        this.defaultTransfersForAccount = new HashMap<>();
        this.depotInformation = new HashMap<>();
        this.defaultStatementsPageForAccount = new HashMap<>();
        this.defaultStatementsForAccountPagingId = new HashMap<>();

        this.eServiceElectronicCashAccountListHandler = null;
        this.eServiceOrderStateHandler = new HashMap<>();
    }

    /**
     * Example: number 123 and card index 2 give the key 123#2.
     */
    private String createElectronicCashCardKey(@NonNull String number, @NonNull String cardIndex) {
        return number + "#" + cardIndex;
    }

    public AccountHandler getAccountHandler() {
        if (accountHandler != null) {
            return accountHandler.getData();
        }
        return null;
    }

    public Transfer[] getDefaultTransfersForAccount(String number) {
        MemCache<Transfer[]> transfers = defaultTransfersForAccount.get(number);
        if (transfers != null) {
            return transfers.getData();
        }
        return null;
    }

    public DepotInformation getDepotInformation(String accountNumber) {
        if (depotInformation.containsKey(accountNumber)) {
            return depotInformation.get(accountNumber).getData();
        }

        return null;
    }

    public EServiceOrderStateAccountListHandler getEServiceOrderStateAccountListHandler() {
        return eServiceElectronicCashAccountListHandler;
    }

    public List<AEServiceOrderState> getEServiceOrderStatesForElectronicCashCard(String electronicCashCardNumber, String cardIndex) {
        new StringBuilder("getEServiceOrderStatesForElectronicCashCard, getting eservice orders for ")
                .append(electronicCashCardNumber).append(", ").append(cardIndex);
        MemCache<List<AEServiceOrderState>> states = eServiceOrderStateHandler.get(createElectronicCashCardKey(electronicCashCardNumber, cardIndex));
        if (states != null) {
            return states.getData();
        } else {
            return null;
        }
    }

    public ElectronicCashAccountHandler getElectronicCashAccountHandler() {
        if (electronicCashAccountHandler != null) {
            return electronicCashAccountHandler.getData();
        }
        return null;
    }

    /**
     * Takes the last element of the cached array, for example index 29 of 30 transfers; returns
     * null when nothing is cached or the array is empty.
     */
    public String getLastTransferIdForAccount(String number) {
        Transfer[] transfers = getDefaultTransfersForAccount(number);
        if ((transfers != null) && (transfers.length > 0)) {
            return transfers[transfers.length - 1].getId();
        } else {
            return null;
        }
    }

    public Login getLogin() {
        return login;
    }

    /**
     * With iban true, keeps recipients whose account number starts with a letter; with false,
     * keeps those whose number is all digits. A null or empty number fits neither list, and
     * neither does one that starts with a digit but contains letters.
     */
    public List<OrderRecipient> getOrderRecipients(boolean iban) {
        List<OrderRecipient> result = new ArrayList<>();
        if (orderRecipients != null) {
            for (OrderRecipient o : orderRecipients) {
                if (iban && StringUtils.isAlpha((CharSequence)StringUtils.left(o.getRecipientAccountNumber(), 1))) {
                    result.add(o);
                } else if (!iban && StringUtils.isNumeric((CharSequence)o.getRecipientAccountNumber())) {
                    result.add(o);
                }
            }
        }
        return result;
    }

    /**
     * Returns null when no depot information is cached for the account, when it has no securities,
     * or when no security id equals securityIdCode.
     */
    public Security getSecurity(String accountNumber, String securityIdCode) {
        DepotInformation depotInformation = getDepotInformation(accountNumber);
        if (depotInformation == null) {
            return null;
        } else {
            if (depotInformation.getSecurities() != null) {
                for (Security s : depotInformation.getSecurities()) {
                    if (s.getSecurityId().equals(securityIdCode)) {
                        return s;
                    }
                }
            }
        }

        return null;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Template[] getTemplates() {
        if (templates != null) {
            return templates.getData();
        } else {
            return null;
        }
    }

    /**
     * Searches the account's cached transfers by id; returns null if no id matches.
     */
    public Transfer getTransfer(String number, String id) {
        Transfer[] transfers = defaultTransfersForAccount.get(number).getData();
        if (transfers != null) {
            for (Transfer transfer : transfers) {
                if (transfer.getId().equals(id)) {
                    return transfer;
                }
            }
        }
        return null;
    }

    /**
     * Same as getAccountHandler, but reads through getDataEvenThoughStale instead of getData.
     */
    public AccountHandler getUnsafeAccountHandler() {
        if (accountHandler != null) {
            return accountHandler.getDataEvenThoughStale();
        }
        return null;
    }

    public ElectronicCashAccountHandler getUnsafeElectronicCashAccountHandler() {
        if (electronicCashAccountHandler != null) {
            return electronicCashAccountHandler.getDataEvenThoughStale();
        }
        return null;
    }

    public void invalidateAfterEService() {
        // The electronic cash handler must have been set before this call. The same handler object
        // is re-wrapped with a timeout of 0 instead of CACHE_TIMEOUT_MS.
        ElectronicCashAccountHandler handler = electronicCashAccountHandler.getDataEvenThoughStale();
        electronicCashAccountHandler = new MemCache<>(handler, 0);

        // Replacing the map drops the cached order states of every card.
        eServiceOrderStateHandler = new HashMap<>();
    }

    // Marks the cached accounts as stale and clears the per-account caches.
    public void invalidateAfterSepaTransfer() {
        // The account handler must have been set before this call; as in invalidateAfterEService,
        // the same object is re-wrapped with a timeout of 0.
        AccountHandler accountHandler = this.accountHandler.getDataEvenThoughStale();
        this.accountHandler = new MemCache<>(accountHandler, 0);

        defaultTransfersForAccount.clear();
        depotInformation.clear();
        defaultStatementsPageForAccount.clear();
    }

    /**
     * True when no handler was ever set; otherwise the cache's own stale state decides.
     */
    public boolean isAccountHandlerStaleOrNotPresent() {
        if (accountHandler != null) {
            return accountHandler.isStale();
        } else {
            return true;
        }
    }

    /**
     * A timeout of zero or less disables the check. Example: 10 minutes gives 600000 ms, so logout
     * is due once more than that has passed since the last server response.
     */
    public boolean isUserInactivityLogoutNecessary() {
        return ((login.getSessionTimeoutInMinutes() > 0)
                && (SystemClock.elapsedRealtime() - lastServerResponseTime > ((login.getSessionTimeoutInMinutes() * 60) * 1000)));
    }

    public void resetLastServerResponseTime() {
        lastServerResponseTime = SystemClock.elapsedRealtime();
    }

    /**
     * A new handler starts a fresh 300000 ms cache, and clearing the maps removes transfer, depot
     * and statement-count entries left from earlier account data.
     */
    public void setAccountHandler(AccountHandler accountHandler) {
        this.accountHandler = new MemCache<>(accountHandler, CACHE_TIMEOUT_MS);
        this.defaultTransfersForAccount.clear();
        this.depotInformation.clear();
        this.defaultStatementsPageForAccount.clear();
    }

    // Remembers the id of the last statement and the number of statements loaded for the account;
    // paged loads add to the count of a previous initial load.
    public void setDefaultStatementsForAccount(String number, Statement[] statements, boolean paged) {
        new StringBuilder("setting default statements for ")
                .append(number).append(" statements? ").append(statements != null).append(" / #").append(statements !=null ? statements.length : "--");
        // A null or empty batch leaves the previous paging id in place.
        if ((statements != null) && (statements.length > 0)) {
            defaultStatementsForAccountPagingId.put(number, statements[statements.length-1].getId());
        }


        // Example: an initial load of 30 stores 30, and a paged load of 30 more raises it to 60.
        if (!paged) {
            defaultStatementsPageForAccount.put(number, statements.length);
        } else {
            if (defaultStatementsPageForAccount.containsKey(number)) {
                defaultStatementsPageForAccount.put(number, statements.length + defaultStatementsPageForAccount.get(number));
            } else {
                throw new RuntimeException("Critical error: We got paged statements for an account \"" + number + "\" for " +
                        "which we've never loaded initial statements!");
            }
        }
    }

    // When appending, the transfers are added after the cached ones; nothing happens if none are cached.
    public void setDefaultTransfersForAccount(String number, Transfer[] transfers, boolean append) {
        // Both branches store a new MemCache, so appending also restarts the timeout. Example: 30
        // cached plus 30 appended gives 60.
        if (append == false) {
            defaultTransfersForAccount.put(number, new MemCache<>(transfers, CACHE_TIMEOUT_MS));
        } else {
            if (defaultTransfersForAccount.containsKey(number) && (defaultTransfersForAccount.get(number).getData() != null)) {
                Transfer[] tmp = defaultTransfersForAccount.get(number).getData();
                List<Transfer> alltransfers = new ArrayList<>();
                alltransfers.addAll(Arrays.asList(tmp));
                alltransfers.addAll(Arrays.asList(transfers));

                Transfer[] newtransfers = new Transfer[alltransfers.size()];
                defaultTransfersForAccount.put(number, new MemCache<>(alltransfers.toArray(newtransfers), CACHE_TIMEOUT_MS));
            }
        }
    }

    public void setDepotInformation(String accountNumber, DepotInformation depotInformation) {
        this.depotInformation.put(accountNumber, new MemCache<>(depotInformation, CACHE_TIMEOUT_MS));
    }

    public void setEServiceOrderStatesForElectronicCashCard(String electronicCashNumber, String cardIndex, List<AEServiceOrderState> eServiceOrderState) {
        new StringBuilder("setEServiceOrderStatesForElectronicCashCard, setting eService orders for ")
                .append(electronicCashNumber).append(", ").append(cardIndex);
        this.eServiceOrderStateHandler.put(createElectronicCashCardKey(electronicCashNumber, cardIndex), new MemCache<>(eServiceOrderState, CACHE_TIMEOUT_MS));
    }

    public void setElectronicCashAccountHandler(ElectronicCashAccountHandler electronicCashAccountHandler) {
        this.electronicCashAccountHandler = new MemCache<>(electronicCashAccountHandler, CACHE_TIMEOUT_MS);
    }

    public void setLogin(Login login) {
        // Throws once a login is held. A call that passes null leaves the login unset, so it can
        // still be set afterwards.
        if (this.login != null) {
            throw new RuntimeException("The Login information has already been set! Setting it is permissible only once per Session.");
        }

        this.login = login;
    }

    public void setOrderRecipients(List<OrderRecipient> orderRecipients) {
        this.orderRecipients = orderRecipients;
    }

    public void setTemplates(Template[] templates) {
        this.templates = new MemCache<>(templates, CACHE_TIMEOUT_MS);
    }

    public void seteServiceElectronicCashAccountListHandler(EServiceOrderStateAccountListHandler eServiceElectronicCashAccountListHandler) {
        this.eServiceElectronicCashAccountListHandler = eServiceElectronicCashAccountListHandler;
    }

    public void unstaleizeAccountHandler() {
        // Gives the current handler a fresh full timeout; the account handler must have been set
        // before this call.
        this.accountHandler = new MemCache<>(accountHandler.getDataEvenThoughStale(), CACHE_TIMEOUT_MS);
    }
}
