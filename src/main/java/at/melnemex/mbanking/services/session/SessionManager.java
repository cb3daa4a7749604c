/*
 * Fronts the backend for a logged-in session: calls pass the current session id, and usually the
 * resolved portal id, to BackendServiceImpl. Most getters first check a field of the shared
 * SessionState and return it when set; otherwise they fetch and route the response through a
 * SessionStepFunction with a numeric code. The portal id comes from the sub-portal stored in the
 * state or, failing that, the first default one in the login's list. clearCaches,
 * clearAccountCaches and logout reset parts of that state, and logout also drops the stored
 * tokens. Expiry is judged from lastUpdate against the login's timeout.
 */
package at.melnemex.mbanking.services.session;

import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.AuthenticationMethod;
import at.melnemex.mbanking.models.AuthorizationDevicesUsageType;
import at.melnemex.mbanking.models.GetFeaturesServices;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.PushNotificationSettingType;
import at.melnemex.mbanking.models.StatementsData;
import at.melnemex.mbanking.models.SubPortal;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;
import at.melnemex.mbanking.repositories.SecuritiesRepository;
import at.melnemex.mbanking.repositories.InvestmentOrderRepository;
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager;
import at.melnemex.mbanking.services.backend.BackendServiceImpl;
import at.melnemex.mbanking.services.pfm.PfmCache;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds state for the
 * session and all requests from the backend.
 */
public final class SessionManager implements SessionEntryPoint  {

    /**
     * Both logger and LOG refer to the same logger instance.
     */
    public static final Logger logger = LoggerFactory.getLogger(SessionManager.class);
    public static final Logger LOG = logger;

    public final BackendServiceImpl backendService;
    /**
     * session and sessionData are assigned the same SessionState in the constructor, so writes
     * through either one are seen through the other.
     */
    public final SessionState session;
    public final SessionState sessionData;

    /**
     * Dagger Lazy handles, resolved on their first get(); the casts at the call sites give the
     * account service, the investment order repository and the order recipient repository.
     */
    public final Lazy accountServiceProvider;
    public final PfmCache pfmCache;
    public final Lazy accountServiceProvider2;
    public final Lazy orderRecipientsRepositoryProvider;
    public final AuthenticationSessionManager authenticationState;

    /**
     * The accountService argument is stored as accountServiceProvider.
     */
    public SessionManager(BackendServiceImpl backendService,
                          SessionState state,
                          AuthenticationSessionManager authenticationState,
                          Lazy accountService,
                          PfmCache pfmCache,
                          Lazy accountServiceProvider2,
                          Lazy orderRecipientsRepositoryProvider) {
        logger.getClass();
        this.backendService = backendService;
        this.session = this.sessionData = state;
        this.authenticationState = authenticationState;
        this.accountServiceProvider = accountService;
        this.pfmCache = pfmCache;
        this.accountServiceProvider2 = accountServiceProvider2;
        this.orderRecipientsRepositoryProvider = orderRecipientsRepositoryProvider;
    }

    @Override
    public final Observable changeSubPortal(String portalId) {
        // Switches the backend to portalId for the current session id. Each response then goes to
        // SessionResetAction with the new portal id, is expanded through step code 5 and is mapped
        // by SessionCallbackDispatcher; none of this runs until the returned Observable is
        // subscribed.
        return backendService.changeSubPortal(session.sessionId, portalId)
                .doOnNext(new SessionResetAction(this, portalId, 3))
                .flatMap(new SessionStepFunction(this, 5))
                .map(new SessionCallbackDispatcher(2));
    }

    /**
     * Disposes every subscription held as a value in one of the state's pending maps: type 2
     * selects pendingMap and type 3 selects pendingOrders.
     */
    @Override
    public final void disposeCacheSubscriptions(int type) {
        Collection pendingMap;
        logger.getClass();
        if(MonthHelpers.isEqual(2, type)) {
            pendingMap = session.pendingMap.values();
        } else if(MonthHelpers.isEqual(3, type)) {
            pendingMap = session.pendingOrders.values();
        } else {
            // Any other type throws, and the message names the type: type 1 yields "not
            // implemented for ACCOUNTS", and an unlisted number yields null.
            StringBuilder sb = new StringBuilder();
            sb.append("getCacheResetDisposables, not implemented for ");
            sb.append(type == 1? "ACCOUNTS": type == 2? "STATEMENTS": type == 3? "TRANSFERS": "null");
            throw new RuntimeException(sb.toString());
        }

        for (Disposable disposable: (Collection<Disposable>)pendingMap) {
            disposable.dispose();
        }
    }

    /**
     * Management devices are fetched again when force is true or nothing is cached; each fetched
     * item passes through step code 10 as a side effect, without changing what is emitted.
     */
    @Override
    public final Observable getAuthorizationDevices(boolean force) {
        logger.getClass();
        SessionState state = session;
        if( force || (state).authorizationDevices == null) {
            return backendService.getAuthorizationDevices(state.sessionId, AuthorizationDevicesUsageType.Management.INSTANCE, getPortalId())
                    .doOnNext(new SessionStepFunction(this, 10));
        } else {
            return Observable.fromArray(state.authorizationDevices);
        }
    }

    /**
     * An empty feature list counts as not loaded, so the list is fetched and mapped by step code
     * 7; otherwise the cached features and banking URL are wrapped without a request.
     */
    @Override
    public final Observable getFeatures() {
        Observable unchange;
        SessionState state = session;
        if ((state).availableFeatures.size() == 0) {
            String sid = state.sessionId;
            String pid = getPortalId();
            unchange = backendService.getFeatureList(sid, pid)
                    .map(new SessionStepFunction(this, 7));
        } else {
            unchange = Observable.just(new GetFeaturesServices(state.availableFeatures, state.bankingUrl));
        }
        return unchange;
    }

    /**
     * A null agreements field triggers a backend fetch expanded by step code 8; any non-null
     * value, even an empty one, is served from the state.
     */
    @Override
    public final Observable getElectronicCashAccounts() {
        logger.getClass();
        SessionState state = session;
        if (null == state.agreements) {
            return backendService.getElectronicCashAccounts(state.sessionId, getPortalId())
                    .flatMap(new SessionStepFunction(this, 8));
        } else {
            return Observable.fromArray(state.agreements);
        }
    }

    /**
     * Never cached: each call queries the backend for the given transaction id and type.
     */
    @Override
    public final Observable getTransactionResult(String transactionId, TransactionType transactionType) {
        return backendService.getTransactionResult(session.sessionId, transactionId, transactionType, getPortalId());
    }

    /**
     * Picks the backend endpoint from the setting's notification type and casts the setting to the
     * matching subclass, so a setting whose type and class disagree fails with ClassCastException.
     */
    @Override
    public final Observable updatePushNotificationSetting(AbstractPushNotificationSetting setting) {
        Observable o;
        SessionState state = session;
        if (PushNotificationSettingType.ACCOUNT_BALANCE.equals(setting.getNotificationType())) {
            o = backendService.updateAccountBalancePushNotificationSetting(
                    state.sessionId, (AccountBalancePushNotificationSetting) setting, getPortalId());
        } else if (PushNotificationSettingType.ACCOUNT_TURNOVER.equals(setting.getNotificationType())) {
            o = backendService.updateAccountBalanceTurnoverPushNotificationSetting(
                    state.sessionId, (AccountTurnoverPushNotificationSetting) setting, getPortalId());
        } else if (PushNotificationSettingType.EBOX.equals(setting.getNotificationType())) {
            o = backendService.updateEBoxPushNotificationSetting(
                    state.sessionId, (EBoxPushNotificationSetting) setting, getPortalId());
        } else {
            // An unknown type throws at call time rather than being delivered as an Observable
            // error.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("invalid push notification setting type ");
            stringBuilder.append(setting.getNotificationType());
            throw new RuntimeException(stringBuilder.toString());
        }
        return o;
    }

    /**
     * Statistics are requested only when a login exists and its hasPortal flag is TRUE. A null
     * flag counts as false, and then an empty Observable completes without emitting.
     */
    @Override
    public final Observable getEboxStatistics() {
        logger.getClass();
        SessionState state = session;
        Login login = state.login;
        if(login != null) {
            Boolean hasPortal = login.getHasPortal();
            if(Boolean.TRUE.equals(hasPortal)) {
                return backendService.getEboxStatistic(state.sessionId, getPortalId())
                        .flatMap(new SessionStepFunction(this, 13));
            }
        }

        return Observable.empty();
    }

    /**
     * Unlike getAuthorizationDevices, this reads no cache and asks for signing devices on every
     * call.
     */
    @Override
    public final Observable getSigningAuthorizationDevices() {
        logger.getClass();
        SessionState state = session;
        return backendService.getAuthorizationDevices(state.sessionId, AuthorizationDevicesUsageType.Signing.INSTANCE, getPortalId());
    }

    /**
     * Same force-or-null rule as for authorization devices; the fetch also passes the session's
     * user name and is expanded by step code 2.
     */
    @Override
    public final Observable getPushNotificationSettings(boolean force) {
        logger.getClass();
        SessionState state = session;
        if( force || (state).pushNotificationSettings == null) {
            return backendService.getPushNotificationSettings(state.sessionId, state.userName, getPortalId())
                    .flatMap(new SessionStepFunction(this, 2));
        } else {
            return Observable.just(state.pushNotificationSettings);
        }
    }

    /**
     * Returns null when no state or no login is present, which isLoggedIn treats as logged out.
     */
    @Override
    public final AuthenticationMethod getAuthenticationMethod() {
        SessionState state;
        Login login;
        return null != (state = session) && null != (login = state.login) ? login.getAuthenticationMethod() : null;
    }

    /**
     * Fetched through step code 1 while the cached configuration is null. There is no force flag,
     * so a refetch needs the field cleared, as logout does.
     */
    @Override
    public final Observable getPushNotificationConfiguration() {
        Observable o;
        SessionState state = session;
        if ((state).pushNotificationConfiguration == null) {
            o = backendService.getPushNotificationConfiguration(state.sessionId, getPortalId())
                    .flatMap(new SessionStepFunction(this, 1));
        } else {
            o = Observable.just(state.pushNotificationConfiguration);
        }
        return o;
    }

    /**
     * Null when no sub-portal is selected and none is marked default; backend calls then receive a
     * null portal id.
     */
    @Override
    public final String getPortalId() {
        SubPortal portal = getSubPortal();
        return portal != null?portal.getPortalId():null;
    }

    /**
     * Not cached; sends the transfer under the current session and portal.
     */
    @Override
    public final Observable sendTransfer(TransferData data) {
        logger.getClass();
        return backendService.sendTransfer(session.sessionId, data, getPortalId());
    }

    /**
     * Orders are cached in the state's orders list; null means not fetched, and the fetch goes
     * through step code 9.
     */
    @Override
    public final Observable getEServiceOrderStateAccounts() {
        Observable o;
        logger.getClass();
        SessionState state = this.session;
        List sd;
        if(null == (sd = state.orders)) {
            o = this.backendService.getEServiceOrderStateAccountList(state.sessionId, this.getPortalId())
                    .flatMap(new SessionStepFunction(this, 9));
        } else {
            o = Observable.just(sd);
        }
        return o;
    }

    /**
     * Reads only the cached set, so every feature reports false while availableFeatures is empty.
     */
    @Override
    public final boolean hasFeature(AppFeature f) {

        return session.availableFeatures.contains(f);

    }
    /**
     * trimToNull maps null, empty and whitespace-only ids to null, so a blank session id counts as
     * logged out, as does a missing authentication method.
     */
    @Override
    public final boolean isLoggedIn() {
        return org.apache.commons.lang3.StringUtils.trimToNull(this.session.sessionId) != null && this.getAuthenticationMethod() != null;
    }

    /**
     * Both a null and an empty recipientGroups list miss the cache, so a session with no standing
     * orders fetches again on each call; the fetch is expanded by step code 17.
     */
    @Override
    public final Observable getStandingOrders() {
        logger.getClass();
        SessionState state = session;
        List list;
        if(null != (list = state.recipientGroups) && list.size() > 0) {
            return Observable.just(list);
        }
        return backendService.getStandingOrders(state.sessionId, getPortalId())
                .flatMap(new SessionStepFunction(this, 17));
    }

    /**
     * Without a login, a new empty list is returned so callers can iterate without a null check.
     */
    @Override
    public final List getSubPortals() {
        List portals;
        Login login;
        if(null != (login = session.login)) {
            portals = login.getSubPortals();
        } else {
            portals = new ArrayList<>();
        }
        return portals;
    }

    /**
     * Drops cached statement and order data and disposes their pending subscriptions, while
     * keeping the session id, login and tokens that logout clears.
     */
    @Override
    public final void clearCaches() {
        logger.getClass();
        SessionState state = session;
        (session).subscriptionsById.clear();
        disposeCacheSubscriptions(2);
        state.pendingByKey.clear();
        disposeCacheSubscriptions(3);
        ((AccountService) accountServiceProvider.get()).clearAll();
        pfmCache.categories.clear();
    }

    /**
     * Nulling agreements and recipients makes the next getElectronicCashAccounts fetch again; the
     * account service cache is emptied too.
     */
    @Override
    public final void clearAccountCaches() {
        logger.getClass();
        SessionState state = session;
        state.agreements = null;
        state.recipients = null;
        ((AccountService) accountServiceProvider.get()).clearAll();
    }

    /**
     * Clears the session fields read by the getters above, so they fetch again after the next
     * login. It then empties the investment order, PFM, account and order recipient stores.
     */
    @Override
    public final void logout() {
        logger.getClass();
        SessionState state = this.session;
        state.sessionId = null;
        state.login = null;
        state.authorizationDevices = null;
        state.agreements = null;
        state.recipients = null;
        state.orders = null;
        state.pendingByKey.clear();
        state.subscriptionsById.clear();
        disposeCacheSubscriptions(2);
        // lastUpdate gets the lowest long value; isSessionExpired does not read it while logged
        // out, because the session id is now null.
        state.lastUpdate = Long.MIN_VALUE;
        state.timestamp = 0L;
        disposeCacheSubscriptions(3);
        disposeCacheSubscriptions(2);
        state.kycStateData = null;
        state.eboxStatistic = null;
        state.recipientGroups = null;
        state.pushNotificationSettings = null;
        state.pushNotificationConfiguration = null;
        state.subPortal = null;
        ((InvestmentOrderRepository) (SecuritiesRepository) this.accountServiceProvider2.get()).clear();
        state.availableFeatures.clear();
        AuthenticationSessionManager authentication = this.authenticationState;
        // The four token fields are cleared while holding the authentication manager's monitor, so
        // code synchronizing on the same object sees them change together.
        synchronized (authentication) {
            authentication.setAccessToken(null);
            authentication.setAccessTokenExpiresAt(null);
            authentication.setRefreshToken(null);
            authentication.setRefreshTokenExpiresAt(null);
        }
        PfmCache cache = this.pfmCache;
        cache.clearCache();
        cache.categories.clear();
        ((AccountService) this.accountServiceProvider.get()).clearAll();
        ((OrderRecipientRepository) this.orderRecipientsRepositoryProvider.get()).recipients.clear();
    }

    /**
     * A session that is not logged in is never reported as expired. Example: with a 15-minute
     * timeout the limit is 900 s, so 901 s since lastUpdate returns true, while exactly 900 s
     * returns false.
     */
    @Override
    public final boolean isSessionExpired() {
        if(!this.isLoggedIn()) {
            return false;
        } else {
            long elapsedMillis = System.currentTimeMillis() - this.session.lastUpdate;
            int elapsedSeconds = (int)(elapsedMillis / 1000L);
            if(elapsedSeconds > this.session.login.getSessionTimeoutInMinutes() * 60) {
                return true;
            } else {
                long now = System.currentTimeMillis();
                // Example: 300 s elapsed of 900 leaves 600 s, placing the expiry 600000 ms after
                // now.
                long remainingSeconds = this.session.login.getSessionTimeoutInMinutes() * 60L - elapsedSeconds;
                // expiry time, only computed for logging
                new Date(remainingSeconds * 1000L + now);
                this.logger.getClass();
                return false;
            }
        }
    }

    /**
     * A sub-portal stored in the state wins. Otherwise the first default one in the login's list
     * is returned without being stored, or null when there is none.
     */
    @Override
    public final SubPortal getSubPortal() {
        SubPortal subPortal = (SubPortal)null;
        if (this.session.subPortal != null) {
            subPortal = this.session.subPortal;
        } else {
            logger.getClass();
            Iterator iterator = this.getSubPortals().iterator();

            while(iterator.hasNext()) {
                SubPortal portal = (SubPortal)iterator.next();
                Boolean isDefault = portal.getDefaultPortal();
                if(Boolean.TRUE.equals(isDefault)) {
                    portal.getPortalId();
                    this.logger.getClass();
                    subPortal = portal;
                    break;
                }
            }
        }

        return subPortal;
    }

    /**
     * Each value in subscriptionsById is cast to StatementsData and has its SCA limit flag set to
     * false.
     */
    @Override
    public final void resetScaLimits() {
        for(String key: (Set<String>) session.subscriptionsById.keySet()) {
            StatementsData statementData = (StatementsData) session.subscriptionsById.get(key);

            statementData.isScaLimit();
            logger.getClass();

            statementData.setScaLimit(false);
        }
    }

    /**
     * Stores the first default sub-portal in the state; if none is marked default, any earlier
     * selection stays in place.
     */
    @Override
    public final void selectDefaultSubPortal() {
        for(SubPortal subPortal: (List<SubPortal>) getSubPortals()) {
            Boolean isDefault = subPortal.getDefaultPortal();
            if (Boolean.TRUE.equals(isDefault)) {
                session.subPortal = subPortal;
                break;
            }
        }
    }
}
