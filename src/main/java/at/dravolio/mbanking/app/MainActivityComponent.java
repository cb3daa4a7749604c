package at.dravolio.mbanking.app;

import android.app.Activity;

import java.util.Map;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

/**
 * The activity component: one per activity, under the activity retained component. The activities'
 * injection reads the application graph through componentModule; fragments get their component
 * from the builder below.
 */
public final class MainActivityComponent
        implements dagger.hilt.android.components.ActivityComponent,
        at.melnemex.mbanking.activities.ActivityCallbacks,
        at.melnemex.mbanking.activities.AuthorizationDeviceDetailActivity_GeneratedInjector,
        at.melnemex.mbanking.activities.ActivityEventSink,
        at.melnemex.mbanking.activities.ActivityHook,
        at.melnemex.mbanking.activities.ActivityMarker,
        at.melnemex.mbanking.activities.FinderListActivity_GeneratedInjector,
        at.melnemex.mbanking.activities.AgreementActivity_GeneratedInjector,
        at.melnemex.mbanking.activities.AddAuthorizationDeviceActivity_GeneratedInjector,
        at.melnemex.mbanking.activities.SecureLoginActivityComponent,
        at.melnemex.mbanking.activities.pfm.PfmBudgetCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmChartCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmExportCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmFilterCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmGoalCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmNotificationCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmSortCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmSyncCallbacks,
        at.melnemex.mbanking.activities.pfm.PfmTransactionCallbacks,
        at.melnemex.mbanking.activities.privatra.PrivatraOnboardingMarkerA,
        at.melnemex.mbanking.activities.privatra.PrivatraOnboardingMarkerB,
        at.melnemex.mbanking.activities.recognition.QRCodeInfoActivityMarker,
        at.melnemex.mbanking.activities.signing.SigningDetailsEntryPoint,
        at.melnemex.mbanking.activities.transfer.TransferMarker,
        at.melnemex.mbanking.activities.transfers.sepa.SepaActivityMarker,
        at.melnemex.mbanking.activities.transfers.sepa.SepaFragmentMarker,
        at.melnemex.mbanking.activities.transfers.shared.SharedTransferMarker,
        at.melnemex.mbanking.features.activities.AEMActivityInjector,
        at.melnemex.mbanking.features.activities.EAMActivityInjector,
        at.melnemex.mbanking.features.activities.FaqImprintScreenActivityInjector,
        at.melnemex.mbanking.features.activities.FinancialOverviewActivityInjector,
        at.melnemex.mbanking.features.activities.OrderActivityInjector,
        at.melnemex.mbanking.features.activities.OrderBookActivityInjector,
        at.melnemex.mbanking.features.main.ContainerMarker,
        at.melnemex.mbanking.activities.AccountActivityInjector,
        at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivityInjector,
        at.melnemex.mbanking.activities.DeepLinkDispatcherActivityInjector,
        at.melnemex.mbanking.activities.EBoxActivityInjector,
        at.melnemex.mbanking.activities.EBoxMessageDetailActivityInjector,
        at.melnemex.mbanking.activities.EBoxSearchActivityInjector,
        at.melnemex.mbanking.activities.EBoxSearchResultActivityInjector,
        at.melnemex.mbanking.activities.EServiceActivityInjector,
        at.melnemex.mbanking.activities.EamDeepLinkDispatcherActivityInjector,
        at.melnemex.mbanking.activities.ElectronicCashOverviewActivityInjector,
        at.melnemex.mbanking.activities.ErrorHandlerDisplay,
        at.melnemex.mbanking.activities.FinderActivityInjector,
        at.melnemex.mbanking.activities.LogoutActivityInjector,
        at.melnemex.mbanking.activities.OnBoardingActivityInjector,
        at.melnemex.mbanking.activities.PFMAccountActivityInjector,
        at.melnemex.mbanking.activities.PushNotificationActivityInjector,
        at.melnemex.mbanking.activities.PushNotificationDeepLinkDispatcherActivityInjector,
        at.melnemex.mbanking.activities.PushNotificationEditActivityInjector,
        at.melnemex.mbanking.activities.PushNotificationSubportalChangingActivityInjector,
        at.melnemex.mbanking.activities.QrScannerActivityInjector,
        at.melnemex.mbanking.activities.SettingsEntryPoint,
        at.melnemex.mbanking.activities.ShortcutDispatcherEntryPoint,
        at.melnemex.mbanking.activities.StandingOrderDetailEntryPoint,
        at.melnemex.mbanking.activities.StandingOrderListEntryPoint,
        at.melnemex.mbanking.activities.StatementDetailEntryPoint,
        at.melnemex.mbanking.activities.StatementSearchEntryPoint,
        at.melnemex.mbanking.activities.TextScannerEntryPoint,
        at.melnemex.mbanking.activities.TransferStateDetailEntryPoint,
        at.melnemex.mbanking.activities.TransferStateEntryPoint,
        at.melnemex.mbanking.activities.WebViewEntryPoint,
        ApplicationComponentMarker,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
  public final AppComponent componentModule;

  public final ActivityRetainedComponentManager activityRetainedComponent;

  public final Activity activity;

  public MainActivityComponent(AppComponent componentModule, ActivityRetainedComponentManager activityRetainedComponent, Activity activity) {
    this.componentModule = componentModule;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activity;
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new ActivityComponentImpl.Builder(componentModule, this);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    return ViewModelCImpl.viewModelKeys();
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCImpl.Builder(componentModule, activityRetainedComponent);
  }

  public static final class Builder implements ActivityComponentBuilder {
    public final AppComponent componentModule;

    public final ActivityRetainedComponentManager activityRetainedComponent;

    public Activity activity;

    public Builder(AppComponent componentModule, ActivityRetainedComponentManager activityRetainedComponent) {
      this.componentModule = componentModule;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new MainActivityComponent(componentModule, activityRetainedComponent, activity);
    }
  }
}
