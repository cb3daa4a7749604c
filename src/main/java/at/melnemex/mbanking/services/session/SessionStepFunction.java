/*
 * Holds many steps of SessionManager's RxJava chains, chosen by kind. Most apply branches store a
 * backend result in the shared SessionState and pass it on, some as a plain value for map and some
 * wrapped in an Observable for flatMap. accept stores the authorization device list, and run logs
 * out. Kind 5 differs: it ignores its input and merges the ebox statistics, KYC state and features
 * loads, with kind 12 caching the KYC result. Every branch reads sessionManager.session when it
 * runs.
 */
package at.melnemex.mbanking.services.session;

import at.melnemex.mbanking.models.Adviser;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.PrivatraOnboardingData;
import at.melnemex.mbanking.models.EboxStatistic;
import at.melnemex.mbanking.models.GetFeaturesServices;
import at.melnemex.mbanking.models.KycStateData;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.PushNotificationConfiguration;
import at.melnemex.mbanking.models.StrongAuthenticationLoginResult;
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class SessionStepFunction implements Function, Consumer, Action {
    /**
     * Used only by apply; accept and run behave the same for every kind.
     */
    public final int kind;
    public final SessionManager sessionManager;

    public SessionStepFunction(SessionManager sessionManager, int i) {
        this.kind = i;
        this.sessionManager = sessionManager;
    }

    /**
     * Branches that return a plain value fit map and those that return an Observable fit flatMap;
     * a wrapped result used with map would be emitted as an Observable item.
     */
    public final Object apply(Object obj) {
        SessionState s;
        switch (this.kind) {
            case 16:
                StrongAuthenticationLoginResult loginResult = (StrongAuthenticationLoginResult) obj;
                this.sessionManager.getClass();
                SessionManager.LOG.getClass();
                s = this.sessionManager.session;
                // Copies the strong-authentication fields into the existing login, which must be
                // non-null here; the agreement types go into a new list.
                s.login.setSessionTimeoutInMinutes(loginResult.getSessionTimeoutInMinutes());
                s.login.setAuthenticationMethod(loginResult.getAuthenticationMethod());
                s.login.setCountryList(loginResult.getCountryList());
                s.login.setHasPortal(loginResult.getHasPortal());
                s.login.setAgreementTypes(new ArrayList<>(loginResult.getAgreementTypes()));
                // The sub-portal list is replaced in place and the default is picked afterwards,
                // so the choice is made from the new contents.
                s.login.getSubPortals().clear();
                s.login.getSubPortals().addAll(loginResult.getSubPortals());
                this.sessionManager.selectDefaultSubPortal();
                return loginResult;
            case 15:
                AuthorizationDevice changedDevice = (AuthorizationDevice) obj;
                List knownDevices = this.sessionManager.session.authorizationDevices;
                // Every cached device with the same id takes the new state. Without a cached list
                // nothing is updated, but the device is still emitted.
                if (knownDevices != null) {
                    for (AuthorizationDevice knownDevice : (List<AuthorizationDevice>) knownDevices) {
                        if (org.apache.commons.lang3.StringUtils.equals(knownDevice.id, changedDevice.id)) {
                            knownDevice.state = changedDevice.state;
                        }
                    }
                }
                return Observable.just(changedDevice);
            case 14:
                PrivatraOnboardingData privatraOnboardingData = (PrivatraOnboardingData) obj;
                this.sessionManager.getClass();
                // Caches a copy of the accounts, so later changes to the onboarding data's list do
                // not change the cache.
                ArrayList privatraAccounts = new ArrayList<>(privatraOnboardingData.getAccounts());
                this.sessionManager.session.privatraAccounts = privatraAccounts;
                return privatraOnboardingData;
            case 13:
                // Kinds 13 and 12 cache the value and re-emit it wrapped for flatMap.
                EboxStatistic eboxStatistic = (EboxStatistic) obj;
                s = this.sessionManager.session;
                s.eboxStatistic = eboxStatistic;
                return Observable.just(eboxStatistic);
            case 12:
                KycStateData kycStateData = (KycStateData) obj;
                s = this.sessionManager.session;
                s.kycStateData = kycStateData;
                return Observable.just(kycStateData);
            // The default also serves unlisted kinds such as 10 and 11; it caches the received
            // list itself but emits a copy.
            default:
                List recipientGroups = (List) obj;
                this.sessionManager.getClass();
                SessionManager.LOG.getClass();
                this.sessionManager.session.recipientGroups = recipientGroups;
                return Observable.just(new ArrayList(recipientGroups));
            case 9:
                List list = (List) obj;
                s = this.sessionManager.session;
                s.orders = list;
                return Observable.just(list);
            case 8:
                List list2 = (List) obj;
                s = this.sessionManager.session;
                s.agreements = list2;
                // fromArray with a one-element array emits the list as a single item, the same way
                // Observable.just would.
                return Observable.fromArray(new List[]{list2});
            case 7:
                GetFeaturesServices getFeaturesServices = (GetFeaturesServices) obj;
                s = this.sessionManager.session;
                // Appends the feature types rather than replacing them; the sub-portal reset in
                // SessionResetAction is what clears this list.
                s.availableFeatures.addAll(getFeaturesServices.getAvailableFeatureTypes());
                s.bankingUrl = getFeaturesServices.getBankingUrl();
                return getFeaturesServices;
            case 6:
                List list3 = (List) obj;
                s = this.sessionManager.session;
                s.recipients = list3;
                return Observable.fromArray(new List[]{list3});
            case 5:
                // Ignores its input. doOnError only observes, so an error in any of the three
                // loads still ends the merged stream, and items arrive in whatever order the loads
                // finish.
                Observable eboxStatistics = this.sessionManager.getEboxStatistics().doOnError(new SessionCallbackDispatcher(4));

                return Observable.merge(eboxStatistics, this.sessionManager.backendService.getKycState(this.sessionManager.session.sessionId, this.sessionManager.getPortalId())
                        .flatMap(new SessionStepFunction(this.sessionManager, 12)).doOnError(new SessionCallbackDispatcher(5)), this.sessionManager.getFeatures().doOnError(new SessionCallbackDispatcher(6)));
            case 4:
                Adviser adviser = (Adviser) obj;
                this.sessionManager.getClass();
                SessionManager.LOG.getClass();
                s = this.sessionManager.session;
                // The adviser is stored only when both it and the session exist, and the login
                // must then be non-null.
                if (!(s == null || adviser == null)) {
                    s.login.setAdviser(adviser);
                }
                if (adviser != null) {
                    return Observable.just(adviser);
                }
                // With no adviser the stream neither emits nor completes, so downstream waits
                // until it is disposed.
                return Observable.never();
            case 3:
                Login login = (Login) obj;
                this.sessionManager.getClass();
                SessionManager.LOG.getClass();

                // Logs out before the new login is stored, so the previous session state is torn
                // down first. A login without a session id leaves sessionId as logout left it.
                this.sessionManager.logout();
                if (login.getSessionId() != null) {
                    s = this.sessionManager.session;
                    s.sessionId = login.getSessionId();
                }
                s = this.sessionManager.session;
                s.login = login;
                this.sessionManager.selectDefaultSubPortal();

                return Observable.just(login);
            case 2:
                PushNotificationSettings pushNotificationSettings = (PushNotificationSettings) obj;
                this.sessionManager.getClass();
                SessionManager.LOG.getClass();
                // Caches a new settings object built on a copied list, and emits that copy rather
                // than the received object.
                PushNotificationSettings pushNotificationSettings2 = new PushNotificationSettings(pushNotificationSettings.getActive(), new ArrayList<>(pushNotificationSettings.getSettings()));
                this.sessionManager.session.pushNotificationSettings = pushNotificationSettings2;
                return Observable.just(pushNotificationSettings2);
            case 1:
                PushNotificationConfiguration pushNotificationConfiguration = (PushNotificationConfiguration) obj;
                this.sessionManager.session.pushNotificationConfiguration = pushNotificationConfiguration;
                return Observable.just(pushNotificationConfiguration);
            case 0:
                AuthorizationDevice authorizationDevice = (AuthorizationDevice) obj;
                // Same matching as kind 15, but copies the name instead of the state.
                List authorizationDevices = this.sessionManager.session.authorizationDevices;
                if (authorizationDevices != null) {
                    for (AuthorizationDevice authorizationDevice2 : (List<AuthorizationDevice>) authorizationDevices) {
                        if (org.apache.commons.lang3.StringUtils.equals(authorizationDevice2.id, authorizationDevice.id)) {
                            authorizationDevice2.name = authorizationDevice.name;
                        }
                    }
                }
                return Observable.just(authorizationDevice);
        }
    }

    public final void accept(Object obj) {
        // Replaces the cached device list that kinds 0 and 15 later update in place.
        this.sessionManager.session.authorizationDevices = (List) obj;
    }

    public final void run() {
        // As an Action it logs out whatever kind was given.
        this.sessionManager.logout();
    }
}
