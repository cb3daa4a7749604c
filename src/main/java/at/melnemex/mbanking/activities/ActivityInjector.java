/*
 * Fills an activity's dependency fields once androidx reports that the activity's context is
 * available, picking the activity type by the index fixed at construction. Each of the 30 branches
 * casts the stored activity to one type, checks a one-shot flag, and asks the activity for its
 * generated component. It then reads that component's AppComponent and copies objects from its
 * providers and factory methods into the activity's fields.
 * AddAuthorizationDeviceHiltActivityBase, for example, registers this listener from its
 * constructor with index 1, so the index and the activity class must agree.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.app.SessionLifecycleObserver;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Injects the dependencies of the activity selected by {@code index} once its context is available.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable. Values 0 to 28 each name one activity class, and
     * every other int, negative ones included, goes to the SecureLoginActivity branch. If the
     * value does not match the runtime class of activity, that branch's cast throws
     * ClassCastException.
     */
    public final int index;
    /**
     * The instance that receives the fields. Every branch casts it, reads and sets its guard flag,
     * and asks it for generatedComponent.
     */
    public final AppCompatActivity activity;

    /**
     * Stores both arguments without checking them, so a mismatched pair fails only when the
     * listener fires. For example, index 1 paired with an AddAuthorizationDeviceActivity passes
     * the case 1 cast.
     */
    public ActivityInjector(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The context argument is never read; all values come from the activity's own generated
     * component. The work happens only on the first call for a given activity object, because
     * every branch tests and sets a flag on that object before doing anything else.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Cases 0 to 28 each cast to one fixed class, and default catches the rest. Index 29 and
        // index -1 therefore both end up casting the activity to SecureLoginActivity.
        switch (index) {
            case 0: {
                // The Hilt_AccountActivity view is used only to read injected and to call
                // generatedComponent. The fields are written through the AccountActivity cast
                // further down, so the object must pass both casts.
                final Hilt_AccountActivity accountActivity = (Hilt_AccountActivity) activity;
                // A second onContextAvailable call on the same object skips every provider call
                // here.
                if (!accountActivity.injected) {
                    // The flag is set before generatedComponent or any provider runs. If a later
                    // step throws, the activity stays marked and no later call retries this
                    // branch.
                    accountActivity.injected = true;
                    // The object returned by generatedComponent() must implement both ActivityMarker and
                    // MainActivityComponent, because componentModule is read through the second
                    // cast. The same rule holds in every branch.
                    ActivityMarker accountActivityComponent = (ActivityMarker) accountActivity.generatedComponent();
                    // Fields are assigned through this AccountActivity reference, not through
                    // accountActivity.
                    AccountActivity uncheckedAccountActivity = (AccountActivity) accountActivity;
                    // If componentModule is null, the next line throws NullPointerException while
                    // injected is already true.
                    AppComponent componentModule = ((MainActivityComponent) accountActivityComponent).componentModule;
                    // The order is sessionProvider, then createExchangeRateBridge, then
                    // lifecycleObserverProvider. Every branch except 21 keeps this sequence. The
                    // SessionEntryPoint cast throws ClassCastException if the provider returns
                    // another type.
                    uncheckedAccountActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    uncheckedAccountActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    SessionEntryPoint ignoredSessionEntryPoint = (SessionEntryPoint) componentModule.sessionProvider.get();
                    // The value from accountServiceProvider must be an AccountServiceMarker, or this
                    // cast throws.
                    uncheckedAccountActivity.accountService = (at.melnemex.mbanking.services.account.AccountServiceMarker) componentModule.accountServiceProvider.get();
                    // Runs after accountService is assigned. Case 23 repeats this
                    // accountService-then-createPfmService tail.
                    componentModule.createPfmService();
                }
                break;
            }
            case 1: {
                // Index 1 is the value AddAuthorizationDeviceHiltActivityBase passes for itself,
                // so for that class this cast matches.
                final AddAuthorizationDeviceActivity addAuthorizationDeviceActivity = (AddAuthorizationDeviceActivity) activity;
                if (!addAuthorizationDeviceActivity.injected) {
                    addAuthorizationDeviceActivity.injected = true;
                    // Unlike case 0, the component must be an
                    // AddAuthorizationDeviceActivity_GeneratedInjector, and fields are written on
                    // the same reference that carries the flag.
                    AddAuthorizationDeviceActivity_GeneratedInjector addAuthorizationDeviceActivityComponent = (AddAuthorizationDeviceActivity_GeneratedInjector) addAuthorizationDeviceActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) addAuthorizationDeviceActivityComponent).componentModule;
                    addAuthorizationDeviceActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    addAuthorizationDeviceActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 2: {
                // Casts straight to AddPushAlertActivity, and only the three shared values (flag,
                // sessionManager, lifecycleObserver) are set.
                final AddPushAlertActivity addPushAlertActivity = (AddPushAlertActivity) activity;
                if (!addPushAlertActivity.injected) {
                    addPushAlertActivity.injected = true;
                    ActivityMarker addPushAlertActivityComponent = (ActivityMarker) addPushAlertActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) addPushAlertActivityComponent).componentModule;
                    addPushAlertActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    addPushAlertActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 3: {
                final AdviserActivity adviserActivity = (AdviserActivity) activity;
                if (!adviserActivity.injected) {
                    adviserActivity.injected = true;
                    // This branch needs the component to implement ActivityCallbacks; a component
                    // without that type throws ClassCastException before any field is set.
                    ActivityCallbacks adviserActivityComponent = (ActivityCallbacks) adviserActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) adviserActivityComponent).componentModule;
                    adviserActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    adviserActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 4: {
                final AgreementActivity agreementActivity = (AgreementActivity) activity;
                if (!agreementActivity.injected) {
                    agreementActivity.injected = true;
                    // Requires an AgreementActivity_GeneratedInjector component and fills only
                    // sessionManager and lifecycleObserver.
                    AgreementActivity_GeneratedInjector agreementActivityComponent = (AgreementActivity_GeneratedInjector) agreementActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) agreementActivityComponent).componentModule;
                    agreementActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    agreementActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 5: {
                final AuthorizationDeviceDetailActivity authorizationDeviceDetailActivity = (AuthorizationDeviceDetailActivity) activity;
                if (!authorizationDeviceDetailActivity.injected) {
                    authorizationDeviceDetailActivity.injected = true;
                    // The component cast here is to
                    // AuthorizationDeviceDetailActivity_GeneratedInjector; the rest matches the
                    // shared pattern.
                    AuthorizationDeviceDetailActivity_GeneratedInjector authorizationDeviceDetailActivityComponent = (AuthorizationDeviceDetailActivity_GeneratedInjector) authorizationDeviceDetailActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) authorizationDeviceDetailActivityComponent).componentModule;
                    authorizationDeviceDetailActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    authorizationDeviceDetailActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 6: {
                final AuthorizationDeviceListActivity authorizationDeviceListActivity = (AuthorizationDeviceListActivity) activity;
                if (!authorizationDeviceListActivity.injected) {
                    authorizationDeviceListActivity.injected = true;
                    // Index 6 uses an ActivityMarker component and sets only the two shared
                    // fields.
                    ActivityMarker authorizationDeviceListActivityComponent = (ActivityMarker) authorizationDeviceListActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) authorizationDeviceListActivityComponent).componentModule;
                    authorizationDeviceListActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    authorizationDeviceListActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 7: {
                final AuthorizationDeviceSelectionActivity authorizationDeviceSelectionActivity = (AuthorizationDeviceSelectionActivity) activity;
                if (!authorizationDeviceSelectionActivity.injected) {
                    authorizationDeviceSelectionActivity.injected = true;
                    ActivityMarker authorizationDeviceSelectionActivityComponent = (ActivityMarker) authorizationDeviceSelectionActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) authorizationDeviceSelectionActivityComponent).componentModule;
                    authorizationDeviceSelectionActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    authorizationDeviceSelectionActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    // A second sessionProvider.get runs after lifecycleObserver is set, as in
                    // cases 0 and 23.
                    SessionEntryPoint ignoredSessionEntryPoint = (SessionEntryPoint) componentModule.sessionProvider.get();
                }
                break;
            }
            case 8: {
                final CurrencyConverterFavoritesActivity currencyConverterFavoritesActivity = (CurrencyConverterFavoritesActivity) activity;
                if (!currencyConverterFavoritesActivity.injected) {
                    currencyConverterFavoritesActivity.injected = true;
                    // Only the shared sessionManager and lifecycleObserver are set for the
                    // favorites screen.
                    ActivityMarker currencyConverterFavoritesActivityComponent = (ActivityMarker) currencyConverterFavoritesActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) currencyConverterFavoritesActivityComponent).componentModule;
                    currencyConverterFavoritesActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    currencyConverterFavoritesActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 9: {
                // Like case 0, the flag and component come from the Hilt_ type while fields are
                // written through the DeepLinkDispatcherActivity cast below.
                final Hilt_DeepLinkDispatcherActivity deepLinkDispatcherActivity = (Hilt_DeepLinkDispatcherActivity) activity;
                if (!deepLinkDispatcherActivity.injected) {
                    deepLinkDispatcherActivity.injected = true;
                    ActivityMarker deepLinkDispatcherActivityComponent = (ActivityMarker) deepLinkDispatcherActivity.generatedComponent();
                    DeepLinkDispatcherActivity uncheckedDeepLinkDispatcherActivity = (DeepLinkDispatcherActivity) deepLinkDispatcherActivity;
                    AppComponent componentModule = ((MainActivityComponent) deepLinkDispatcherActivityComponent).componentModule;
                    uncheckedDeepLinkDispatcherActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    uncheckedDeepLinkDispatcherActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    // sessionService comes from a second sessionProvider.get call made after
                    // lifecycleObserver. Whether it is the same object as sessionManager depends
                    // on the provider's scope, not on this code.
                    uncheckedDeepLinkDispatcherActivity.sessionService = (SessionEntryPoint) componentModule.sessionProvider.get();
                }
                break;
            }
            case 10: {
                final EBoxActivity eBoxActivity = (EBoxActivity) activity;
                if (!eBoxActivity.injected) {
                    eBoxActivity.injected = true;
                    // Index 10 uses an ActivityMarker component and sets only the two shared
                    // fields.
                    ActivityMarker eBoxActivityComponent = (ActivityMarker) eBoxActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) eBoxActivityComponent).componentModule;
                    eBoxActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    eBoxActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 11: {
                final EBoxMessageDetailActivity eboxMessageDetailActivity = (EBoxMessageDetailActivity) activity;
                if (!eboxMessageDetailActivity.injected) {
                    eboxMessageDetailActivity.injected = true;
                    // Same shape as case 10, but for EBoxMessageDetailActivity.
                    ActivityMarker eboxMessageDetailActivityComponent = (ActivityMarker) eboxMessageDetailActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) eboxMessageDetailActivityComponent).componentModule;
                    eboxMessageDetailActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    eboxMessageDetailActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 12: {
                final EBoxSearchActivity eboxSearchActivity = (EBoxSearchActivity) activity;
                if (!eboxSearchActivity.injected) {
                    eboxSearchActivity.injected = true;
                    // Index 12 sets only sessionManager and lifecycleObserver.
                    ActivityMarker eBoxSearchActivityComponent = (ActivityMarker) eboxSearchActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) eBoxSearchActivityComponent).componentModule;
                    eboxSearchActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    eboxSearchActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 13: {
                final EBoxSearchResultActivity eboxSearchResultActivity = (EBoxSearchResultActivity) activity;
                if (!eboxSearchResultActivity.injected) {
                    eboxSearchResultActivity.injected = true;
                    // Index 13 follows the shared pattern with an ActivityMarker component.
                    ActivityMarker eboxSearchResultActivityComponent = (ActivityMarker) eboxSearchResultActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) eboxSearchResultActivityComponent).componentModule;
                    eboxSearchResultActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    eboxSearchResultActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 14: {
                final EServiceActivity eServiceActivity = (EServiceActivity) activity;
                if (!eServiceActivity.injected) {
                    eServiceActivity.injected = true;
                    // The shared pattern again, for EServiceActivity.
                    ActivityMarker eServiceActivityComponent = (ActivityMarker) eServiceActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) eServiceActivityComponent).componentModule;
                    eServiceActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    eServiceActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 15: {
                final Hilt_EamDeepLinkDispatcherActivity eamDeepLinkDispatcherActivity = (Hilt_EamDeepLinkDispatcherActivity) activity;
                if (!eamDeepLinkDispatcherActivity.injected) {
                    eamDeepLinkDispatcherActivity.injected = true;
                    ActivityMarker eamDeepLinkDispatcherActivityComponent = (ActivityMarker) eamDeepLinkDispatcherActivity.generatedComponent();
                    // Cast for field writes, as in case 9. Unlike case 9, no sessionService is
                    // filled.
                    EamDeepLinkDispatcherActivity uncheckedEamDeepLinkDispatcherActivity = (EamDeepLinkDispatcherActivity) eamDeepLinkDispatcherActivity;
                    AppComponent componentModule = ((MainActivityComponent) eamDeepLinkDispatcherActivityComponent).componentModule;
                    uncheckedEamDeepLinkDispatcherActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    uncheckedEamDeepLinkDispatcherActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 16: {
                final ElectronicCashOverviewActivity electronicCashOverviewActivity = (ElectronicCashOverviewActivity) activity;
                if (!electronicCashOverviewActivity.injected) {
                    electronicCashOverviewActivity.injected = true;
                    // Index 16 sets only the shared fields.
                    ActivityMarker electronicCashOverviewActivityComponent = (ActivityMarker) electronicCashOverviewActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) electronicCashOverviewActivityComponent).componentModule;
                    electronicCashOverviewActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    electronicCashOverviewActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 17: {
                final FinderActivity finderActivity = (FinderActivity) activity;
                if (!finderActivity.injected) {
                    finderActivity.injected = true;
                    ActivityMarker finderActivityComponent = (ActivityMarker) finderActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) finderActivityComponent).componentModule;
                    finderActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    finderActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    // sdk is filled by a second createExchangeRateBridge call made after
                    // lifecycleObserver is set, so the factory runs twice for this activity.
                    finderActivity.sdk = componentModule.createExchangeRateBridge();
                }
                break;
            }
            case 18: {
                final FinderListActivity finderListActivity = (FinderListActivity) activity;
                if (!finderListActivity.injected) {
                    finderListActivity.injected = true;
                    // The component must be a FinderListActivity_GeneratedInjector.
                    FinderListActivity_GeneratedInjector finderListActivityComponent = (FinderListActivity_GeneratedInjector) finderListActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) finderListActivityComponent).componentModule;
                    finderListActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    finderListActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    // As in case 17, the bridge factory runs twice; here the second result lands
                    // in sdkClient.
                    finderListActivity.sdkClient = componentModule.createExchangeRateBridge();
                }
                break;
            }
            case 19: {
                final IbanScannerActivity ibanScannerActivity = (IbanScannerActivity) activity;
                if (!ibanScannerActivity.injected) {
                    ibanScannerActivity.injected = true;
                    // This branch needs an ActivityHook component, checked by this cast.
                    ActivityHook ibanScannerActivityComponent = (ActivityHook) ibanScannerActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) ibanScannerActivityComponent).componentModule;
                    ibanScannerActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    ibanScannerActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 20: {
                final LoginActivity loginActivity = (LoginActivity) activity;
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    // The component must be an ActivityEventSink.
                    ActivityEventSink loginActivityComponent = (ActivityEventSink) loginActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) loginActivityComponent).componentModule;
                    loginActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    loginActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 21: {
                // The object is cast to LogoutActivity but held as HiltLogoutActivity, and this
                // branch tests injectionDone rather than injected. Index 21 must therefore refer
                // to a LogoutActivity.
                final HiltLogoutActivity hiltLogoutActivity = (LogoutActivity) activity;
                if (!hiltLogoutActivity.injectionDone) {
                    // This branch assigns no fields. The getClass call throws if the component is
                    // null, and the cast throws if the component is not a ActivityMarker.
                    hiltLogoutActivity.injectionDone = true;
                    ((ActivityMarker) hiltLogoutActivity.generatedComponent()).getClass();
                }
                break;
            }
            case 22: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) activity;
                if (!onBoardingActivity.injected) {
                    onBoardingActivity.injected = true;
                    // Index 22 follows the shared pattern with an ActivityMarker component.
                    ActivityMarker onBoardingActivityComponent = (ActivityMarker) onBoardingActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) onBoardingActivityComponent).componentModule;
                    onBoardingActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    onBoardingActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 23: {
                // Mirrors case 0 for PFMAccountActivity: the flag and component come from the
                // Hilt_ type, and fields are written through the cast below.
                final Hilt_PFMAccountActivity pfmAccountActivity = (Hilt_PFMAccountActivity) activity;
                if (!pfmAccountActivity.injected) {
                    pfmAccountActivity.injected = true;
                    ActivityMarker pfmAccountActivityComponent = (ActivityMarker) pfmAccountActivity.generatedComponent();
                    PFMAccountActivity uncheckedPfmAccountActivity = (PFMAccountActivity) pfmAccountActivity;
                    AppComponent componentModule = ((MainActivityComponent) pfmAccountActivityComponent).componentModule;
                    uncheckedPfmAccountActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    uncheckedPfmAccountActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    SessionEntryPoint ignoredSessionEntryPoint = (SessionEntryPoint) componentModule.sessionProvider.get();
                    // The AccountServiceMarker cast throws if accountServiceProvider yields
                    // another type, leaving the earlier fields already set.
                    uncheckedPfmAccountActivity.accountService = (at.melnemex.mbanking.services.account.AccountServiceMarker) componentModule.accountServiceProvider.get();
                    componentModule.createPfmService();
                }
                break;
            }
            case 24: {
                final Hilt_PushNotifcationSubportalChangingActivity pushNotifcationSubportalChangingActivity = (Hilt_PushNotifcationSubportalChangingActivity) activity;
                if (!pushNotifcationSubportalChangingActivity.injected) {
                    pushNotifcationSubportalChangingActivity.injected = true;
                    // Flag and component are read through
                    // Hilt_PushNotifcationSubportalChangingActivity, and fields through the cast
                    // on the next line.
                    ActivityMarker pushNotifcationSubportalChangingActivityComponent = (ActivityMarker) pushNotifcationSubportalChangingActivity.generatedComponent();
                    PushNotifcationSubportalChangingActivity uncheckedPushNotifcationSubportalChangingActivity = (PushNotifcationSubportalChangingActivity) pushNotifcationSubportalChangingActivity;
                    AppComponent componentModule = ((MainActivityComponent) pushNotifcationSubportalChangingActivityComponent).componentModule;
                    uncheckedPushNotifcationSubportalChangingActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    uncheckedPushNotifcationSubportalChangingActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 25: {
                final PushNotificationActivity pushNotificationActivity = (PushNotificationActivity) activity;
                if (!pushNotificationActivity.injected) {
                    pushNotificationActivity.injected = true;
                    // Index 25 sets only the shared fields.
                    ActivityMarker pushNotificationActivityComponent = (ActivityMarker) pushNotificationActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) pushNotificationActivityComponent).componentModule;
                    pushNotificationActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    pushNotificationActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 26: {
                final Hilt_PushNotificationDeepLinkDispatcherActivity pushNotificationDeepLinkDispatcherActivity = (Hilt_PushNotificationDeepLinkDispatcherActivity) activity;
                if (!pushNotificationDeepLinkDispatcherActivity.injected) {
                    pushNotificationDeepLinkDispatcherActivity.injected = true;
                    // Same Hilt_-then-cast split as cases 9, 15 and 24, with no extra fields.
                    ActivityMarker pushNotificationDeepLinkDispatcherActivityComponent = (ActivityMarker) pushNotificationDeepLinkDispatcherActivity.generatedComponent();
                    PushNotificationDeepLinkDispatcherActivity uncheckedPushNotificationDeepLinkDispatcherActivity = (PushNotificationDeepLinkDispatcherActivity) pushNotificationDeepLinkDispatcherActivity;
                    AppComponent componentModule = ((MainActivityComponent) pushNotificationDeepLinkDispatcherActivityComponent).componentModule;
                    uncheckedPushNotificationDeepLinkDispatcherActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    uncheckedPushNotificationDeepLinkDispatcherActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 27: {
                final PushNotificationEditActivity pushNotificationEditActivity = (PushNotificationEditActivity) activity;
                if (!pushNotificationEditActivity.injected) {
                    pushNotificationEditActivity.injected = true;
                    // Index 27 follows the shared pattern.
                    ActivityMarker pushNotificationEditActivityComponent = (ActivityMarker) pushNotificationEditActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) pushNotificationEditActivityComponent).componentModule;
                    pushNotificationEditActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    pushNotificationEditActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
            case 28: {
                final QrScannerActivity qrScannerActivity = (QrScannerActivity) activity;
                if (!qrScannerActivity.injected) {
                    qrScannerActivity.injected = true;
                    ActivityMarker qrScannerActivityComponent = (ActivityMarker) qrScannerActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) qrScannerActivityComponent).componentModule;
                    qrScannerActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    qrScannerActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                    // The last step for the QR scanner: preferences comes from the
                    // createPreferencesHelper factory, after the shared fields.
                    qrScannerActivity.preferences = componentModule.createPreferencesHelper();
                }
                break;
            }
            default: {
                // Reached for any index outside 0 to 28, so a wrong index with a
                // non-SecureLoginActivity object fails at this cast.
                final SecureLoginActivity secureLoginActivity = (SecureLoginActivity) activity;
                if (!secureLoginActivity.injected) {
                    secureLoginActivity.injected = true;
                    // Here the component must be a SecureLoginActivityComponent, the marker
                    // declared in this package.
                    SecureLoginActivityComponent secureLoginActivityComponent = (SecureLoginActivityComponent) secureLoginActivity.generatedComponent();
                    AppComponent componentModule = ((MainActivityComponent) secureLoginActivityComponent).componentModule;
                    secureLoginActivity.sessionManager = (SessionEntryPoint) componentModule.sessionProvider.get();
                    componentModule.createExchangeRateBridge();
                    secureLoginActivity.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
                }
                break;
            }
        }
    }
}
