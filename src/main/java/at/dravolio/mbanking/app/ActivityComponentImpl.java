/*
 * Serves as the Hilt fragment component: its Builder is made with the app-wide AppComponent and
 * the MainActivityComponent parent, must be given a non-null fragment, and then build() creates an
 * ActivityComponentImpl that keeps those two parent references. The long list of injector, entry
 * point and listener interfaces lets code holding the component cast it to whichever of those
 * types it needs. The one method written out here answers the view model factory request by
 * forwarding it to the parent component, so fragments get their factory source from the activity
 * level.
 */
package at.dravolio.mbanking.app;

import at.melnemex.mbanking.activities.signing.PfmActivationFragmentEntryPoint;
import at.melnemex.mbanking.activities.signing.StandingOrderEditFragmentEntryPoint;
import at.melnemex.mbanking.activities.signing.DevicePairingFragmentEntryPoint;
import at.melnemex.mbanking.activities.signing.TransferSigningFragmentEntryPoint;
import at.melnemex.mbanking.activities.signing.DirectDebitReturnFragmentEntryPoint;
import at.melnemex.mbanking.activities.signing.SigningFragmentEntryPoint;
import at.melnemex.mbanking.activities.transfer.TransferListener;
import at.melnemex.mbanking.features.agreement.userupdate.UserUpdateEntryPoint;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementEntryPoint;
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingEntryPoint;
import at.melnemex.mbanking.fragments.AccountFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.PlaceholderMarker;
import at.melnemex.mbanking.fragments.EBoxMessageListFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.AddPushAlertFragmentInjector;
import at.melnemex.mbanking.fragments.StandingOrderDetailFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.LoginFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.StandingOrderListFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.AccountService_GeneratedInjector;
import at.melnemex.mbanking.fragments.AmountInputEntryPoint;
import at.melnemex.mbanking.fragments.AccountBalancePushNotificationFragmentInjector;
import at.melnemex.mbanking.fragments.EBoxSearchEntryPoint;
import at.melnemex.mbanking.fragments.PushNotificationFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.AuthorizationDeviceDetailFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.MarkerInterfaceTwo;
import at.melnemex.mbanking.fragments.EServiceOrderDetailsFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.CurrencyConverterFavoritesFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.ListenerMarker;
import at.melnemex.mbanking.fragments.MapFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.MarkerInterfaceB;
import at.melnemex.mbanking.fragments.MarkerInterfaceC;
import at.melnemex.mbanking.fragments.PushAlertFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.MarkerInterfaceOne2;
import at.melnemex.mbanking.fragments.MarkerInterfaceTwo2;
import at.melnemex.mbanking.fragments.OnBoardingFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.MarkerInterfaceZero;
import at.melnemex.mbanking.fragments.DeviceListListener;
import at.melnemex.mbanking.fragments.ScreenListener;
import at.melnemex.mbanking.fragments.AccountListListener;
import at.melnemex.mbanking.fragments.DetailListener;
import at.melnemex.mbanking.fragments.LimitInfoFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.DialogHostContract;
import at.melnemex.mbanking.fragments.StandingOrderPauseFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.SecureLoginFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.DirectDebitReturnFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.pfm.PfmComponent;
import at.melnemex.mbanking.fragments.pfm.PfmHostComponent;
import at.melnemex.mbanking.fragments.pfm.PfmOverviewPageComponent;
import at.melnemex.mbanking.fragments.pfm.PfmListComponent;
import at.melnemex.mbanking.fragments.pfm.PfmOverviewHostComponent;
import at.melnemex.mbanking.fragments.pfm.PfmNavigationTarget;
import at.melnemex.mbanking.fragments.pfm.PfmScreenCallbacks;
import at.melnemex.mbanking.fragments.pfm.PfmDateRangeFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.BlockCreditCardSigningFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.GeoControlInfoFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.LimitFormFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.FragmentMarker5;
import at.melnemex.mbanking.fragments.FragmentSubMarker;
import at.melnemex.mbanking.fragments.TransferDetailFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.BlockCardConfirmationFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.AdviserFragmentGeneratedInjector;
import at.melnemex.mbanking.fragments.AuthorizationDeviceListFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchEntryPoint;
import at.melnemex.mbanking.fragments.ElectronicCashLimitFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.ContactDataFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.transfers.regular.TransferRegularEntryPoint;
import at.melnemex.mbanking.fragments.transfers.regular.SepaConfirmFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.transfers.regular.SepaSubmitFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.transfers.regular.RegularTransferComponent;
import at.melnemex.mbanking.fragments.transfers.self.SelfTransferConfirmFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.transfers.self.SelfTransferComponent;
import at.melnemex.mbanking.fragments.transfers.shared.AccountSelectionFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.DialogListener;
import at.melnemex.mbanking.fragments.PrivatraOnboardingFinishFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.ErrorDialogFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.EBoxFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.GeoControlFormFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.LimitSubmitFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.TransfersStateFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.AuthorizationDeviceSelectionFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.PinReorderSigningCompletionFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.NetigateAgreementFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.ActionMarker;
import at.melnemex.mbanking.fragments.StateMarker;
import at.melnemex.mbanking.fragments.FragmentComponent;
import at.melnemex.mbanking.fragments.ComponentEntryPoint;
import at.melnemex.mbanking.fragments.PrivatraOnboardingFragment_GeneratedInjector;
import at.melnemex.mbanking.fragments.FinderRepositoryEntryPoint;
import at.melnemex.mbanking.fragments.AppBaseFragment_GeneratedInjector;

/**
 * The interface list is a contract with callers: code that casts this object to one of these types
 * depends on that type being listed here, and a type removed from the list makes such a cast throw
 * ClassCastException at runtime. Two FragmentComponent types appear, the one from the app's
 * fragments package and Hilt's own. They are separate types and separate cast targets.
 */
public final class ActivityComponentImpl
        implements SigningFragmentEntryPoint,
        DevicePairingFragmentEntryPoint,
        DirectDebitReturnFragmentEntryPoint,
        PfmActivationFragmentEntryPoint,
        StandingOrderEditFragmentEntryPoint,
        TransferSigningFragmentEntryPoint,
        TransferListener,
        UserUpdateEntryPoint,
        BigDataAgreementEntryPoint,
        DevicePairingEntryPoint,
        AppBaseFragment_GeneratedInjector,
        MarkerInterfaceB,
        AuthorizationDeviceSelectionFragment_GeneratedInjector,
        AccountFragment_GeneratedInjector,
        AmountInputEntryPoint,
        ListenerMarker,
        MarkerInterfaceZero,
        FragmentMarker5,
        DialogListener,
        NetigateAgreementFragment_GeneratedInjector,
        AuthorizationDeviceDetailFragment_GeneratedInjector,
        MarkerInterfaceOne2,
        AccountListListener,
        BlockCardConfirmationFragment_GeneratedInjector,
        StateMarker,
        PlaceholderMarker,
        MarkerInterfaceTwo,
        MarkerInterfaceTwo2,
        BlockCreditCardSigningFragment_GeneratedInjector,
        PrivatraOnboardingFinishFragment_GeneratedInjector,
        PrivatraOnboardingFragment_GeneratedInjector,
        AccountBalancePushNotificationFragmentInjector,
        CurrencyConverterFavoritesFragment_GeneratedInjector,
        DeviceListListener,
        DirectDebitReturnFragment_GeneratedInjector,
        AdviserFragmentGeneratedInjector,
        EBoxFragment_GeneratedInjector,
        FragmentComponent,
        EBoxMessageListFragment_GeneratedInjector,
        EBoxSearchEntryPoint,
        EServiceOrderDetailsFragment_GeneratedInjector,
        PushAlertFragment_GeneratedInjector,
        DialogHostContract,
        FragmentSubMarker,
        ErrorDialogFragment_GeneratedInjector,
        FinderRepositoryEntryPoint,
        StandingOrderListFragment_GeneratedInjector,
        DetailListener,
        GeoControlInfoFragment_GeneratedInjector,
        GeoControlFormFragment_GeneratedInjector,
        ActionMarker,
        LimitInfoFragment_GeneratedInjector,
        LimitFormFragment_GeneratedInjector,
        ElectronicCashLimitFragment_GeneratedInjector,
        LimitSubmitFragment_GeneratedInjector,
        LoginFragment_GeneratedInjector,
        MapFragment_GeneratedInjector,
        OnBoardingFragment_GeneratedInjector,
        StandingOrderPauseFragment_GeneratedInjector,
        AuthorizationDeviceListFragment_GeneratedInjector,
        PinReorderSigningCompletionFragment_GeneratedInjector,
        AddPushAlertFragmentInjector,
        PushNotificationFragment_GeneratedInjector,
        MarkerInterfaceC,
        SecureLoginFragment_GeneratedInjector,
        ContactDataFragment_GeneratedInjector,
        ComponentEntryPoint,
        StandingOrderDetailFragment_GeneratedInjector,
        AccountService_GeneratedInjector,
        ScreenListener,
        TransferDetailFragment_GeneratedInjector,
        TransfersStateFragment_GeneratedInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        PfmNavigationTarget,
        PfmDateRangeFragment_GeneratedInjector,
        PfmHostComponent,
        PfmOverviewPageComponent,
        PfmOverviewHostComponent,
        PfmScreenCallbacks,
        PfmComponent,
        PfmListComponent,
        StatementSearchEntryPoint,
        TransferRegularEntryPoint,
        SepaConfirmFragment_GeneratedInjector,
        SepaSubmitFragment_GeneratedInjector,
        RegularTransferComponent,
        SelfTransferConfirmFragment_GeneratedInjector,
        SelfTransferComponent,
        AccountSelectionFragment_GeneratedInjector
        , at.melnemex.mbanking.fragments.BlockCardFragmentInjector
        , at.melnemex.mbanking.fragments.EboxAgreementFragmentInjector
        , at.melnemex.mbanking.fragments.ElectronicCashDetailFragmentInjector
        , at.melnemex.mbanking.fragments.ElectronicCashOverviewFragmentGeneratedInjector
        , at.melnemex.mbanking.fragments.FinderBranchFragmentInjector
        , at.melnemex.mbanking.fragments.FinderFragment_GeneratedInjector
        , at.melnemex.mbanking.fragments.GeoControlSubmitFragmentInjector
        , at.melnemex.mbanking.fragments.pfm.PfmTopCategoriesComponent
        , at.melnemex.mbanking.fragments.PinReorderFormFragment_GeneratedInjector
        , at.melnemex.mbanking.fragments.PinReorderFragmentInjector
        , at.melnemex.mbanking.fragments.AffirmationAgreementFragment_GeneratedInjector
        , at.melnemex.mbanking.fragments.StandingOrderDeleteComponent
        , at.melnemex.mbanking.fragments.StatementDetailFragmentGeneratedInjector
        , at.melnemex.mbanking.activities.transfer.TransferNewFragment_GeneratedInjector
        , dagger.hilt.android.components.FragmentComponent
        , dagger.hilt.internal.GeneratedComponent
{
  // Application-level component, final and set once by the constructor, so every component built
  // from one Builder shares the same instance.
  public final AppComponent appComponent;
  // Parent component one level up; despite the field name its type is MainActivityComponent, and
  // getHiltInternalFactoryFactory forwards to it.
  public final MainActivityComponent activityRetainedComponent;

  // Only stores the two references and creates nothing itself, so making a component per fragment
  // is cheap; in this file both arguments come from Builder.build().
  public ActivityComponentImpl(AppComponent appComponent, MainActivityComponent activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  // Hilt asks the fragment component for the factory used to create view models. Returning the
  // parent's object means fragment and activity resolve view models through one source. Any change
  // to how that factory is built belongs in the parent, not here.
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityRetainedComponent.getHiltInternalFactoryFactory();
  }

  // Call order: construct with the two parents, call fragment() with the fragment, then build().
  // Each build() returns a new component, so two calls give two separate instances that share the
  // same parents.
  public static final class Builder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Same parent reference the built component will hold; fixed when the Builder is made, so one
     * Builder always yields components over the same parents.
     */
    public final AppComponent appComponent;

    public final MainActivityComponent activityComponent;

    /**
     * Null until fragment() is called; build() refuses to run while it is still null.
     */
    public androidx.fragment.app.Fragment fragment;

    public Builder(AppComponent appComponent, MainActivityComponent activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public Builder fragment(androidx.fragment.app.Fragment fragment) {
      // checkNotNull throws NullPointerException at once for a null fragment, so a bad argument
      // surfaces here at the caller instead of later in build(). Returning this allows
      // fragment(f).build() chaining.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ActivityComponentImpl build() {
      // Throws IllegalStateException naming the Fragment class if fragment() was never called, so
      // no component is made without a fragment having been supplied.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
      // A fresh instance on every call, with the Builder's parents passed through unchanged.
      return new ActivityComponentImpl(appComponent, activityComponent);
    }
  }
}
