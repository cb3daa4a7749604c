/*
 * Performs field injection for one activity once its context becomes available. The listener holds
 * an activity and an integer id, and onContextAvailable switches on that id to pick the activity's
 * concrete type and fill its fields. Most branches follow the same sequence: check and set the
 * activity's injected flag, get the activity's component from generatedComponent(), cast it to
 * MainActivityComponent to reach the shared AppComponent, then read sessionManager and
 * lifecycleObserver from its providers with a createExchangeRateBridge() call between the two
 * reads. Ids 4, 7, 8 and 16 add further fields or provider reads. Ids 27 and 28, and every id
 * outside 0 to 28, hand the work to the activity's own injectActivity(). The id and the activity's
 * runtime class must agree, or one of the casts fails.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingActivity;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingFinishActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMCategoriesActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMDateSelectionActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMExpensesActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMIncomeActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMOverviewActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMOverviewDetailActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PFMSettingsActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PfmCategoryEditActivity;
import at.melnemex.mbanking.activities.pfm.Hilt_PfmCategorySelectionActivity;
import at.melnemex.mbanking.activities.pfm.PFMCategoriesActivity;
import at.melnemex.mbanking.activities.pfm.PFMDateSelectionActivity;
import at.melnemex.mbanking.activities.pfm.PFMExpensesActivity;
import at.melnemex.mbanking.activities.pfm.PFMIncomeActivity;
import at.melnemex.mbanking.activities.pfm.PFMOverviewActivity;
import at.melnemex.mbanking.activities.pfm.PFMOverviewDetailActivity;
import at.melnemex.mbanking.activities.pfm.PFMSettingsActivity;
import at.melnemex.mbanking.activities.pfm.PfmCategoryEditActivity;
import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity;
import at.melnemex.mbanking.activities.recognition.QRCodeInfoActivity;
import at.melnemex.mbanking.activities.signing.Hilt_SigningActivity;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.activities.transfer.Hilt_TransferActivity;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.activities.transfers.sepa.ConstantSymbolActivity;
import at.melnemex.mbanking.activities.transfers.sepa.TemplateActivity;
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity;
import at.melnemex.mbanking.app.SessionLifecycleObserver;
import at.melnemex.mbanking.features.activities.Hilt_AEMActivity;
import at.melnemex.mbanking.features.activities.Hilt_EAMActivity;
import at.melnemex.mbanking.features.activities.Hilt_FaqImprintScreenActivity;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Implements the androidx OnContextAvailableListener callback, so an instance is meant to be
 * registered with a context-aware activity. One listener instance serves exactly one activity and
 * one branch of the switch, both fixed at construction.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
  /**
   * The activity to inject, typed as the common base class. Each branch downcasts it to the type
   * its id stands for, so the object passed in must really be of that type at runtime.
   */
  public final MelneMexBaseActivity activity;
  
  /**
   * Selects the switch branch. Ids 0 to 28 each have their own case, and any other value, negative
   * or too large, falls to the default branch.
   */
  public final int injectorId;
  
  /**
   * Stores both values without checking them against each other. A mismatch between the id and the
   * activity's class only shows up later, as a ClassCastException inside onContextAvailable.
   */
  public ActivityContextListener(MelneMexBaseActivity activity,int injectorId) {
    this.injectorId = injectorId;
    this.activity = activity;
  }
  
  /**
   * Ignores the Context argument and works only from the stored activity and id. Example: with
   * injectorId 7 and a TransferStateActivity, the branch sees injected false and sets it true. It
   * then takes the AppComponent from the component and assigns sessionManager, lifecycleObserver,
   * the base sessionManager and accountManager. A second call with the same pair finds injected
   * true and returns without touching any field.
   */
  @Override
  public final void onContextAvailable(Context context) {
    // Every case ends with break and the cases share no code. Falling through would cast the same
    // activity to a second, unrelated type and throw.
    switch (injectorId) {
      // Signing screen: first cast at the Hilt_SigningActivity level, then down to SigningActivity
      // for the field assignments.
      case 22:
          // The Hilt_SigningActivity view is the one used for the injected flag and for
          // generatedComponent().
          Hilt_SigningActivity hiltsigningactivity = (Hilt_SigningActivity) activity;
          // The flag is set before any provider is read. A repeated call, or a call after a
          // provider threw part-way through, therefore does nothing more for this instance.
          if (!hiltsigningactivity.injected) {
            hiltsigningactivity.injected = true;
            // The component object must implement both this entry-point interface and
            // MainActivityComponent, because it is cast to each of them in turn.
            at.melnemex.mbanking.activities.signing.SigningDetailsEntryPoint entryPoint = (at.melnemex.mbanking.activities.signing.SigningDetailsEntryPoint) hiltsigningactivity.generatedComponent();
            // This downcast succeeds only when the runtime object is a SigningActivity and not
            // just its Hilt_ parent.
            SigningActivity socket = ((SigningActivity)(hiltsigningactivity));
            // componentModule is the shared AppComponent, and every provider used in this branch
            // is read from it.
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            // Every standard branch makes this call after sessionManager is assigned and before
            // lifecycleObserver is read. Keep that sequence when editing a branch.
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // TransferStateActivity is cast directly, without an intermediate type, because the flag and
      // generatedComponent() are reachable on it.
      case 7:
          TransferStateActivity transferstateactivity = (TransferStateActivity) activity;
          if (!transferstateactivity.injected) {
            transferstateactivity.injected = true;
            // ActivityMarker is the entry-point type for ids 0, 1, 2, 3, 4, 6, 7, 8 and 9.
            ActivityMarker entryPoint = (ActivityMarker) transferstateactivity.generatedComponent();
            TransferStateActivity socket = transferstateactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            // Because socket has the static type TransferStateActivity, this assigns that class's
            // own sessionManager field and not the base one.
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
            // TransferStateActivity's own sessionManager hides the base activity's field, so the
            // base field gets its value from a second get() on the same provider.
            ((MelneMexBaseActivity) socket).sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            // accountManager comes from accountServiceProvider, the same provider id 4 uses for
            // its accountService field.
            socket.accountManager = (AccountService) componentModule.accountServiceProvider.get();
          }
          break;
      // Ids 28, 27 and the default skip the inline sequence and call injectActivity() on the
      // activity itself. Any guard and field assignments for those screens live in those classes.
      case 28:
          ((Hilt_EAMActivity)activity).injectActivity();
          break;
      // TemplateActivity is reached through the SepaFragmentMarker entry point.
      // ConstantSymbolActivity in the same package uses SepaActivityMarker instead (id 24).
      case 25:
          TemplateActivity templateactivity = (TemplateActivity) activity;
          // TemplateActivity declares the flag and generatedComponent() itself, so one variable
          // serves both the guard and the field assignments.
          if (!templateactivity.injected) {
            templateactivity.injected = true;
            at.melnemex.mbanking.activities.transfers.sepa.SepaFragmentMarker entryPoint = (at.melnemex.mbanking.activities.transfers.sepa.SepaFragmentMarker) templateactivity.generatedComponent();
            TemplateActivity socket = templateactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The nine ids 12 to 20 share one shape. Each casts to its Hilt_ type, then to the concrete
      // PFM or Pfm activity, and each uses its own callback-named entry point.
      case 17:
          Hilt_PFMOverviewDetailActivity hiltpfmoverviewdetailactivity = (Hilt_PFMOverviewDetailActivity) activity;
          if (!hiltpfmoverviewdetailactivity.injected) {
            hiltpfmoverviewdetailactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmSyncCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmSyncCallbacks) hiltpfmoverviewdetailactivity.generatedComponent();
            // This downcast succeeds only if the runtime object is a PFMOverviewDetailActivity.
            PFMOverviewDetailActivity socket = ((PFMOverviewDetailActivity)(hiltpfmoverviewdetailactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // Uses PfmFilterCallbacks as its entry point. The body otherwise matches id 17: the two base
      // fields and the bridge call between them.
      case 14:
          Hilt_PFMExpensesActivity hiltpfmexpensesactivity = (Hilt_PFMExpensesActivity) activity;
          if (!hiltpfmexpensesactivity.injected) {
            hiltpfmexpensesactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmFilterCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmFilterCallbacks) hiltpfmexpensesactivity.generatedComponent();
            // Requires a PFMExpensesActivity at runtime; a plain Hilt_PFMExpensesActivity would
            // fail here after injected was already set true.
            PFMExpensesActivity socket = ((PFMExpensesActivity)(hiltpfmexpensesactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // PFMSettingsActivity receives only the two base fields, through the PfmTransactionCallbacks
      // entry point.
      case 18:
          Hilt_PFMSettingsActivity hiltpfmsettingsactivity = (Hilt_PFMSettingsActivity) activity;
          if (!hiltpfmsettingsactivity.injected) {
            hiltpfmsettingsactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmTransactionCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmTransactionCallbacks) hiltpfmsettingsactivity.generatedComponent();
            PFMSettingsActivity socket = ((PFMSettingsActivity)(hiltpfmsettingsactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The category edit screen uses the PfmGoalCallbacks entry point, and its component must
      // also implement MainActivityComponent.
      case 19:
          Hilt_PfmCategoryEditActivity hiltpfmcategoryeditactivity = (Hilt_PfmCategoryEditActivity) activity;
          if (!hiltpfmcategoryeditactivity.injected) {
            hiltpfmcategoryeditactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmGoalCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmGoalCallbacks) hiltpfmcategoryeditactivity.generatedComponent();
            PfmCategoryEditActivity socket = ((PfmCategoryEditActivity)(hiltpfmcategoryeditactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The category selection screen uses the PfmNotificationCallbacks entry point, with the
      // standard two-field sequence.
      case 20:
          Hilt_PfmCategorySelectionActivity hiltpfmcategoryselectionactivity = (Hilt_PfmCategorySelectionActivity) activity;
          if (!hiltpfmcategoryselectionactivity.injected) {
            hiltpfmcategoryselectionactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmNotificationCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmNotificationCallbacks) hiltpfmcategoryselectionactivity.generatedComponent();
            PfmCategorySelectionActivity socket = ((PfmCategorySelectionActivity)(hiltpfmcategoryselectionactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // AccountSelectionActivity is cast once and used both for the guard and for the fields, via
      // the SharedTransferMarker entry point.
      case 26:
          AccountSelectionActivity accountselectionactivity = (AccountSelectionActivity) activity;
          if (!accountselectionactivity.injected) {
            accountselectionactivity.injected = true;
            at.melnemex.mbanking.activities.transfers.shared.SharedTransferMarker entryPoint = (at.melnemex.mbanking.activities.transfers.shared.SharedTransferMarker) accountselectionactivity.generatedComponent();
            AccountSelectionActivity socket = accountselectionactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The PFM categories screen follows the standard sequence through the PfmBudgetCallbacks
      // entry point.
      case 12:
          Hilt_PFMCategoriesActivity hiltpfmcategoriesactivity = (Hilt_PFMCategoriesActivity) activity;
          if (!hiltpfmcategoriesactivity.injected) {
            hiltpfmcategoriesactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmBudgetCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmBudgetCallbacks) hiltpfmcategoriesactivity.generatedComponent();
            PFMCategoriesActivity socket = ((PFMCategoriesActivity)(hiltpfmcategoriesactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The date selection screen follows the standard sequence through the PfmChartCallbacks
      // entry point.
      case 13:
          Hilt_PFMDateSelectionActivity hiltpfmdateselectionactivity = (Hilt_PFMDateSelectionActivity) activity;
          if (!hiltpfmdateselectionactivity.injected) {
            hiltpfmdateselectionactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmChartCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmChartCallbacks) hiltpfmdateselectionactivity.generatedComponent();
            PFMDateSelectionActivity socket = ((PFMDateSelectionActivity)(hiltpfmdateselectionactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The income screen follows the standard sequence through the PfmSortCallbacks entry point.
      case 15:
          Hilt_PFMIncomeActivity hiltpfmincomeactivity = (Hilt_PFMIncomeActivity) activity;
          if (!hiltpfmincomeactivity.injected) {
            hiltpfmincomeactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmSortCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmSortCallbacks) hiltpfmincomeactivity.generatedComponent();
            PFMIncomeActivity socket = ((PFMIncomeActivity)(hiltpfmincomeactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // Id 16 is the only branch that reads mbankingDatabaseHelperProvider, and it does so after
      // both base fields are set.
      case 16:
          Hilt_PFMOverviewActivity hiltpfmoverviewactivity = (Hilt_PFMOverviewActivity) activity;
          if (!hiltpfmoverviewactivity.injected) {
            hiltpfmoverviewactivity.injected = true;
            at.melnemex.mbanking.activities.pfm.PfmExportCallbacks entryPoint = (at.melnemex.mbanking.activities.pfm.PfmExportCallbacks) hiltpfmoverviewactivity.generatedComponent();
            PFMOverviewActivity socket = ((PFMOverviewActivity)(hiltpfmoverviewactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
            componentModule.mbankingDatabaseHelperProvider.get();
          }
          break;
      // Ids 10 and 11 use two distinct entry points: MarkerA for PrivatraOnboardingActivity and
      // MarkerB for PrivatraOnboardingFinishActivity.
      case 11:
          PrivatraOnboardingFinishActivity bluecodeonboardingfinishactivity = (PrivatraOnboardingFinishActivity) activity;
          // Same once-only guard as the other branches, read and set on the finish activity
          // itself.
          if (!bluecodeonboardingfinishactivity.injected) {
            bluecodeonboardingfinishactivity.injected = true;
            at.melnemex.mbanking.activities.privatra.PrivatraOnboardingMarkerB entryPoint = (at.melnemex.mbanking.activities.privatra.PrivatraOnboardingMarkerB) bluecodeonboardingfinishactivity.generatedComponent();
            PrivatraOnboardingFinishActivity socket = bluecodeonboardingfinishactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The onboarding activity is cast directly, and its component must implement both
      // PrivatraOnboardingMarkerA and MainActivityComponent.
      case 10:
          PrivatraOnboardingActivity bluecodeonboardingactivity = (PrivatraOnboardingActivity) activity;
          if (!bluecodeonboardingactivity.injected) {
            bluecodeonboardingactivity.injected = true;
            at.melnemex.mbanking.activities.privatra.PrivatraOnboardingMarkerA entryPoint = (at.melnemex.mbanking.activities.privatra.PrivatraOnboardingMarkerA) bluecodeonboardingactivity.generatedComponent();
            PrivatraOnboardingActivity socket = bluecodeonboardingactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // Id 8 follows the standard sequence, then makes a second sessionServiceProvider.get() after
      // lifecycleObserver is assigned.
      case 8:
          TransferStateDetailActivity transferstatedetailactivity = (TransferStateDetailActivity) activity;
          if (!transferstatedetailactivity.injected) {
            transferstatedetailactivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) transferstatedetailactivity.generatedComponent();
            TransferStateDetailActivity socket = transferstatedetailactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
            SessionEntryPoint chain = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
          }
          break;
      // The text scanner activity is cast directly and receives the two base fields through
      // ActivityMarker.
      case 6:
          TextScannerActivity textscanneractivity = (TextScannerActivity) activity;
          if (!textscanneractivity.injected) {
            textscanneractivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) textscanneractivity.generatedComponent();
            TextScannerActivity socket = textscanneractivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // ShortcutDispatcherActivity is reached through its Hilt_ parent, like the PFM ids, but with
      // the common ActivityMarker entry point.
      case 1:
          Hilt_ShortcutDispatcherActivity hiltshortcutdispatcheractivity = (Hilt_ShortcutDispatcherActivity) activity;
          if (!hiltshortcutdispatcheractivity.injected) {
            hiltshortcutdispatcheractivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) hiltshortcutdispatcheractivity.generatedComponent();
            // Requires the runtime object to be a ShortcutDispatcherActivity, not only its Hilt_
            // parent.
            ShortcutDispatcherActivity socket = ((ShortcutDispatcherActivity)(hiltshortcutdispatcheractivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // Id 4 fills four fields: the two base ones, then accountService and bankingSessionService.
      case 4:
          Hilt_StatementDetailActivity hiltstatementdetailactivity = (Hilt_StatementDetailActivity) activity;
          if (!hiltstatementdetailactivity.injected) {
            hiltstatementdetailactivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) hiltstatementdetailactivity.generatedComponent();
            StatementDetailActivity socket = ((StatementDetailActivity)(hiltstatementdetailactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
            socket.accountService = (AccountService) componentModule.accountServiceProvider.get();
            // bankingSessionService comes from a separate get() on the same provider as
            // sessionManager. Whether the two fields hold the same object depends on that
            // provider's scope.
            socket.bankingSessionService = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
          }
          break;
      // TransferActivity is reached through Hilt_TransferActivity and the TransferMarker entry
      // point, with only the two base fields.
      case 23:
          Hilt_TransferActivity hilttransferactivity = (Hilt_TransferActivity) activity;
          if (!hilttransferactivity.injected) {
            hilttransferactivity.injected = true;
            at.melnemex.mbanking.activities.transfer.TransferMarker entryPoint = (at.melnemex.mbanking.activities.transfer.TransferMarker) hilttransferactivity.generatedComponent();
            TransferActivity socket = ((TransferActivity)(hilttransferactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // QRCodeInfoActivity is cast directly and uses its own QRCodeInfoActivityMarker entry point.
      case 21:
          QRCodeInfoActivity qrcodeinfoactivity = (QRCodeInfoActivity) activity;
          if (!qrcodeinfoactivity.injected) {
            qrcodeinfoactivity.injected = true;
            at.melnemex.mbanking.activities.recognition.QRCodeInfoActivityMarker entryPoint = (at.melnemex.mbanking.activities.recognition.QRCodeInfoActivityMarker) qrcodeinfoactivity.generatedComponent();
            QRCodeInfoActivity socket = qrcodeinfoactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // Id 0 is the settings screen, cast directly, with the standard two fields through
      // ActivityMarker.
      case 0:
          SettingsActivity settingsactivity = (SettingsActivity) activity;
          if (!settingsactivity.injected) {
            settingsactivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) settingsactivity.generatedComponent();
            SettingsActivity socket = settingsactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The standing-order detail screen follows the standard sequence through ActivityMarker.
      case 2:
          StandingOrderDetailActivity standingorderdetailactivity = (StandingOrderDetailActivity) activity;
          if (!standingorderdetailactivity.injected) {
            standingorderdetailactivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) standingorderdetailactivity.generatedComponent();
            StandingOrderDetailActivity socket = standingorderdetailactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // The standing-order list screen follows the same sequence as id 2, with the same
      // entry-point type.
      case 3:
          StandingOrderListActivity standingorderlistactivity = (StandingOrderListActivity) activity;
          if (!standingorderlistactivity.injected) {
            standingorderlistactivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) standingorderlistactivity.generatedComponent();
            StandingOrderListActivity socket = standingorderlistactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // StatementSearchActivity is the only branch using StatementSearchEntryPoint. Its component
      // must also implement MainActivityComponent.
      case 5:
          StatementSearchActivity statementsearchactivity = (StatementSearchActivity) activity;
          if (!statementsearchactivity.injected) {
            statementsearchactivity.injected = true;
            StatementSearchEntryPoint entryPoint = (StatementSearchEntryPoint) statementsearchactivity.generatedComponent();
            StatementSearchActivity socket = statementsearchactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // WebViewActivity is reached through its Hilt_ parent, and the runtime object must be the
      // concrete WebViewActivity.
      case 9:
          Hilt_WebViewActivity hiltwebviewactivity = (Hilt_WebViewActivity) activity;
          if (!hiltwebviewactivity.injected) {
            hiltwebviewactivity.injected = true;
            ActivityMarker entryPoint = (ActivityMarker) hiltwebviewactivity.generatedComponent();
            WebViewActivity socket = ((WebViewActivity)(hiltwebviewactivity));
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // ConstantSymbolActivity uses SepaActivityMarker, unlike TemplateActivity (id 25), which
      // uses SepaFragmentMarker.
      case 24:
          ConstantSymbolActivity constantsymbolactivity = (ConstantSymbolActivity) activity;
          if (!constantsymbolactivity.injected) {
            constantsymbolactivity.injected = true;
            at.melnemex.mbanking.activities.transfers.sepa.SepaActivityMarker entryPoint = (at.melnemex.mbanking.activities.transfers.sepa.SepaActivityMarker) constantsymbolactivity.generatedComponent();
            ConstantSymbolActivity socket = constantsymbolactivity;
            AppComponent componentModule = ((MainActivityComponent) entryPoint).componentModule;
            socket.sessionManager = (SessionEntryPoint) componentModule.sessionServiceProvider.get();
            componentModule.createExchangeRateBridge();
            socket.lifecycleObserver = (SessionLifecycleObserver) componentModule.lifecycleObserverProvider.get();
          }
          break;
      // Like id 28, id 27 delegates the whole injection to the activity's own injectActivity().
      case 27:
          ((Hilt_AEMActivity)activity).injectActivity();
          break;
      // Any id outside 0 to 28, including negative ones, lands here. An unexpected id therefore
      // fails with a ClassCastException unless the activity really is a
      // Hilt_FaqImprintScreenActivity.
      default: //case 29
          ((Hilt_FaqImprintScreenActivity)activity).injectActivity();
          break;
    }
  }
}
