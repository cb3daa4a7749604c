/*
 * Builds view models on demand for dependency injection. Each instance is fixed to one integer
 * switch id, and get() runs the matching branch of a single when expression. That branch gathers
 * dependencies from the AppComponent, from the ViewModelCImpl (saved state handle, view model
 * helper and its own appComponent) and from Hilt's application context module, then returns a
 * newly constructed view model. Some branches pass everything through a constructor, while others
 * call a no-argument constructor and fill observable fields, live data and services by assignment,
 * so those assignments are what leave the object ready. The companion array lists each view model
 * class at the index equal to its switch id, so ids 0 to 94 and the array must stay aligned, and
 * any other id makes get() throw AssertionError.
 */
package at.dravolio.mbanking.app

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import at.melnemex.mbanking.activities.transfer.RecipientsViewModel
import at.melnemex.mbanking.activities.transfer.TransferViewModel
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.AccountSettingsViewModel
import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewModel
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewViewModel
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementViewModel
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesViewModel
import at.melnemex.mbanking.features.depot.DepotViewModel
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingViewModel
import at.melnemex.mbanking.features.eam.EamViewModel
import at.melnemex.mbanking.features.eamdetails.EamDetailsViewModel
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewViewModel
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel
import at.melnemex.mbanking.features.impressum.FaqImprintViewModel
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel
import at.melnemex.mbanking.features.logout.LogoutManager
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailViewModel
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientsViewModel
import at.melnemex.mbanking.features.qrscanner.CameraScannerViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultViewModel
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel
import at.melnemex.mbanking.features.splash.SplashViewModel
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewModel
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.repositories.ConverterExchangeRateRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.DynatraceRepository
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.onboarding.OnboardingService
import at.melnemex.mbanking.services.pfm.PfmCache
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.ui.component.containers.DynatraceViewModel
import at.melnemex.mbanking.viewmodel.AccountBalanceSettingViewModel
import at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel
import at.melnemex.mbanking.viewmodel.AgreementViewModel
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceViewModel
import at.melnemex.mbanking.viewmodel.AuthorizationViewModel
import at.melnemex.mbanking.viewmodel.BankingViewModel
import at.melnemex.mbanking.viewmodel.BlockCardViewModel
import at.melnemex.mbanking.viewmodel.BlockCardEditViewModel
import at.melnemex.mbanking.viewmodel.BlockCreditCardViewModel
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel
import at.melnemex.mbanking.viewmodel.ContactDataModel
import at.melnemex.mbanking.viewmodel.ContactDataViewModel
import at.melnemex.mbanking.viewmodel.ContactDataSigningViewModel
import at.melnemex.mbanking.viewmodel.DeviceListViewModel
import at.melnemex.mbanking.viewmodel.StandingOrderBaseViewModel
import at.melnemex.mbanking.viewmodel.EBoxMessageViewModel
import at.melnemex.mbanking.viewmodel.EBoxSearchViewModel
import at.melnemex.mbanking.viewmodel.EboxAgreementViewModel
import at.melnemex.mbanking.viewmodel.EboxPushSettingsViewModel
import at.melnemex.mbanking.viewmodel.InputFormViewModel
import at.melnemex.mbanking.viewmodel.KycViewModel
import at.melnemex.mbanking.viewmodel.LimitEditViewModel
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceSelectionListViewModel
import at.melnemex.mbanking.viewmodel.QrScannerViewModel
import at.melnemex.mbanking.viewmodel.LogoutViewModel
import at.melnemex.mbanking.viewmodel.OnboardingViewModel
import at.melnemex.mbanking.viewmodel.PinReorderViewModel
import at.melnemex.mbanking.viewmodel.PlaceholderViewModel
import at.melnemex.mbanking.viewmodel.PushNotificationListViewModel
import at.melnemex.mbanking.viewmodel.RootCheckViewModel
import at.melnemex.mbanking.viewmodel.StandingOrderViewModel
import at.melnemex.mbanking.viewmodel.StandingOrdersViewModel
import at.melnemex.mbanking.viewmodel.StatefulViewModel
import at.melnemex.mbanking.viewmodel.StatementListViewModel
import at.melnemex.mbanking.viewmodel.StrongAuthViewModel
import at.melnemex.mbanking.viewmodel.TransactionConfirmViewModel
import at.melnemex.mbanking.viewmodel.TransactionViewModel
import at.melnemex.mbanking.viewmodel.TransferConfirmViewModel
import at.melnemex.mbanking.viewmodel.LimitInfoViewModel
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel
import at.melnemex.mbanking.viewmodel.TransferListViewModel
import at.melnemex.mbanking.viewmodel.CurrencyConverterFavoritesViewModel
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import at.melnemex.mbanking.viewmodel.pfm.DateRangeViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryEditViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryItemViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmViewModel
import at.melnemex.mbanking.viewmodel.setting.BigDataSettingsViewModel
import at.melnemex.mbanking.viewmodel.setting.DevicePairingSettingViewModel
import at.melnemex.mbanking.viewmodel.signing.CreditCardEditSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.CreditCardEditViewModel
import at.melnemex.mbanking.viewmodel.signing.DeleteStandingOrderAction
import at.melnemex.mbanking.viewmodel.signing.DirectDebitReturnSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.OverviewSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.PauseStandingOrderAction
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.PinReorderEditViewModel
import at.melnemex.mbanking.viewmodel.signing.PinReorderSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningScreenViewModel
import at.melnemex.mbanking.viewmodel.signing.UpdateStandingOrderAction
import at.melnemex.mbanking.business.usecases.EamTransferDataMapper
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.hilt.android.internal.Contexts
import org.slf4j.LoggerFactory
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionManager
import io.reactivex.disposables.CompositeDisposable

class SwitchingProvider2(
    @JvmField val componentImpl: AppComponent,
    @JvmField val moduleImpl: ViewModelCImpl,
    @JvmField val switchId: Int
) : Provider<Any> {

    /**
     * Each call returns a newly constructed view model, because every branch ends in a constructor
     * call and nothing is cached here. Dependencies are requested from their providers and factory
     * methods at call time, so two get() calls on one instance fetch them again. The declared
     * return type is Any, so the caller must cast to the class at VIEW_MODEL_CLASSES[switchId].
     * For example, switchId 13 yields a DynatraceViewModel, which is also the class at index 13 of
     * that array.
     */
    override fun get(): Any {
        // The fields are copied into locals once. Some later branches still read this.moduleImpl
        // and this.componentImpl directly, and since both fields are vals these refer to the same
        // objects as module and component.
        val module = this.moduleImpl
        val component = this.componentImpl
        val i = this.switchId
        // The branches cover ids 0 through 94 with no gaps, and any other value reaches the final
        // else and throws AssertionError carrying that id. Adding a view model therefore means
        // adding a branch with the next id and appending its class at the same index in
        // VIEW_MODEL_CLASSES. If the two fall out of step, a key maps to a provider that builds a
        // different class.
        return when (i) {
            // The seven arguments follow a fixed positional order: saved state, session, the
            // Application, the authentication service, the view model helper, the download service
            // and a disposer. The Application comes from Hilt's application context module applied
            // to the component's context holder. createDownloadService and createDisposer are each
            // called once per get().
            0 -> AEMItemWebViewModel(ViewModelCImpl.accessSavedStateHandle(module), AppComponent.accessSessionProvider(component).get() as SessionEntryPoint, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.accessContextHolder(component)), component.authenticationService(), ViewModelCImpl.accessViewModelHelper(module), AppComponent.createDownloadService(component), component.createDisposer())
            // This branch takes neither the view model helper nor the authentication service. Its
            // argument order also differs from branch 0: the Application comes second and the
            // session last.
            1 -> AEMOverviewViewModel(ViewModelCImpl.accessSavedStateHandle(module), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.accessContextHolder(component)), AppComponent.accessSessionProvider(component).get() as SessionEntryPoint)
            2 -> {
                // The context comes from the context factory rather than the Application factory,
                // so this view model receives a plain Context. The three dependencies are fetched
                // as context, session, account service but passed as context, account service,
                // session, and the constructor's positions decide which is which.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component))
                val session = AppComponent.accessSessionProvider(component).get() as SessionEntryPoint
                val accountService = AppComponent.accessAccountProvider(component).get() as AccountServiceMarker
                // The account service is passed as AccountServiceMarker, the cast used by most
                // branches that need it.
                AccountBalanceSettingViewModel(context, accountService, session)
            }
            // The cast decides what is injected, not the provider's field name. errorHandlerProvider is
            // read as an ErrorHandler here and in every other branch. If that provider is bound to
            // another type, requesting the view model fails with ClassCastException.
            3 -> AccountSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.accessContextHolder(component)), AppComponent.accessAccountProvider(component).get() as AccountServiceMarker, ViewModelCImpl.accessViewModelHelper(module), component.errorHandlerProvider.get() as ErrorHandler)
            4 -> {
                // This repeats branch 2 step for step, with AccountTurnoverSettingViewModel in
                // place of AccountBalanceSettingViewModel.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component))
                val session = AppComponent.accessSessionProvider(component).get() as SessionEntryPoint
                val accountService = AppComponent.accessAccountProvider(component).get() as AccountServiceMarker
                AccountTurnoverSettingViewModel(context, accountService, session)
            }
            5 -> {
                // StatementListViewModel is constructed from the session and the PFM service only,
                // in that order. The PFM service comes from the static accessPfmService helper
                // rather than a provider field.
                val session = AppComponent.accessSessionProvider(component).get() as SessionEntryPoint
                val pfmService = AppComponent.accessPfmService(component)
                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component))
                StatementListViewModel(session, pfmService)
            }
            6 -> {
                // AuthorizationDeviceViewModel is built from the session and web socket service,
                // and then its bindable fields are replaced one by one before it is returned. Each
                // ObservableField starts with the value given here, and those created without an
                // argument hold null. result is an empty MutableLiveData, which has no value and
                // notifies no observer until something sets or posts one.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component))
                val viewModel = AuthorizationDeviceViewModel(AppComponent.accessSessionProvider(component).get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                // activationCodeVisibility starts at 0, while errorText and qrCodeVisibility start
                // at 8. hintText and submitEnabled start false, and bindings read these starting
                // values until the view model changes them.
                viewModel.activationCodeVisibility = ObservableField(0)
                viewModel.activationCode = ObservableField()
                viewModel.activationCodeText = ObservableField()
                viewModel.result = MutableLiveData<Any>()
                viewModel.hintText = ObservableField(false)
                viewModel.submitEnabled = ObservableField(false)
                viewModel.statusText = ObservableField()
                viewModel.errorText = ObservableField(8)
                viewModel.qrCodeVisibility = ObservableField(8)
                // context is assigned only after all the observable fields exist, and only then
                // are session and webSocketService set again.
                viewModel.context = context
                // module.appComponent is the AppComponent held by the ViewModelCImpl, not the
                // componentImpl field. If the two are different objects, the constructor arguments
                // and the properties set below come from different components.
                val appComponent = module.appComponent
                // Setting session here replaces whatever the property held after construction with
                // a fresh provider result. The same applies to webSocketService on the next line.
                viewModel.session = appComponent.sessionProvider.get() as SessionEntryPoint
                viewModel.webSocketService = AppComponent.accessWebSocketService(appComponent)
                viewModel
            }
            // StatefulViewModel takes only the context and the session.
            7 -> StatefulViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component)), AppComponent.accessSessionProvider(component).get() as SessionEntryPoint)
            8 -> {
                // AuthorizationViewModel starts with termsAccepted and privacyAccepted both false,
                // so anything bound to them reads false until the view model sets them. errorEvent
                // starts as an empty MutableLiveData.
                val viewModel2 = AuthorizationViewModel(AppComponent.accessSessionProvider(component).get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                viewModel2.termsAccepted = ObservableField(false)
                viewModel2.errorEvent = MutableLiveData<Any>()
                viewModel2.privacyAccepted = ObservableField(false)
                val appComponent2 = module.appComponent
                viewModel2.session = appComponent2.sessionProvider.get() as SessionEntryPoint
                viewModel2.webSocketService = AppComponent.accessWebSocketService(appComponent2)
                viewModel2
            }
            9 -> {
                // This is the bare form of the two-step set-up: construct with session and web
                // socket service, then set both again from module.appComponent. Branches 6, 8, 14,
                // 15, 17, 20, 23, 29, 30, 32, 34, 44, 45, 47, 49, 65, 68, 73, 75, 79, 80, 82, 86,
                // 88 and 94 repeat it, so changing how either service is obtained means editing
                // each of them.
                val viewModel3 = AgreementViewModel(AppComponent.accessSessionProvider(component).get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent3 = module.appComponent
                viewModel3.session = appComponent3.sessionProvider.get() as SessionEntryPoint
                viewModel3.webSocketService = AppComponent.accessWebSocketService(appComponent3)
                viewModel3
            }
            10 -> {
                val session = AppComponent.accessSessionProvider(component).get() as SessionEntryPoint
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component))
                // The session is fetched before the context but passed after it.
                AuthorizationDeviceDetailViewModel(context, session)
            }
            // DeviceListViewModel depends on the session alone.
            11 -> DeviceListViewModel(AppComponent.accessSessionProvider(component).get() as SessionEntryPoint)
            12 -> {
                AppComponent.accessSessionProvider(component).get()
                AuthorizationDeviceSelectionListViewModel()
            }
            // dynatraceRepositoryProvider is read as a DynatraceRepository; only the cast fixes the type handed to
            // the constructor.
            13 -> DynatraceViewModel(component.dynatraceRepositoryProvider.get() as DynatraceRepository)
            14 -> {
                // BigDataAgreementViewModel needs nothing beyond the session and web socket
                // service, which are set twice as in branch 9.
                val viewModel4 = BigDataAgreementViewModel(AppComponent.accessSessionProvider(component).get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent4 = module.appComponent
                viewModel4.session = appComponent4.sessionProvider.get() as SessionEntryPoint
                viewModel4.webSocketService = AppComponent.accessWebSocketService(appComponent4)
                viewModel4
            }
            15 -> {
                // Here the session provider is cast to SessionManager for the constructor and then
                // to SessionEntryPoint for the property set afterwards, so the object it supplies
                // must implement both types. Branches 20, 30, 31, 32 and 81 make the same
                // SessionManager cast, and a binding that lacks either type fails with
                // ClassCastException when the view model is requested.
                val viewModel5 = BigDataSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component)), AppComponent.accessSessionProvider(component).get() as SessionManager, AppComponent.accessWebSocketService(component), AppComponent.createDownloadService(component))
                val appComponent5 = module.appComponent
                viewModel5.session = appComponent5.sessionProvider.get() as SessionEntryPoint
                viewModel5.webSocketService = AppComponent.accessWebSocketService(appComponent5)
                viewModel5
            }
            16 -> {
                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component))
                // the session is only required to be present, the view model itself takes no arguments
                AppComponent.accessSessionProvider(component).get() as SessionEntryPoint
                // PlaceholderViewModel is created with its no-argument constructor and nothing is
                // assigned to it before it is returned.
                val viewModel6 = PlaceholderViewModel()
                ObservableField(1)
                viewModel6
            }
            17 -> {
                // BlockCardViewModel uses the bare two-step set-up shown in branch 9.
                val viewModel7 = BlockCardViewModel(AppComponent.accessSessionProvider(component).get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent6 = module.appComponent
                viewModel7.session = appComponent6.sessionProvider.get() as SessionEntryPoint
                viewModel7.webSocketService = AppComponent.accessWebSocketService(appComponent6)
                viewModel7
            }
            // BlockCardEditViewModel receives the context and the session, and no web socket
            // service.
            18 -> BlockCardEditViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component)), AppComponent.accessSessionProvider(component).get() as SessionEntryPoint)
            // CreditCardEditViewModel gets no session at all, only the context and a download
            // service.
            19 -> CreditCardEditViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component)), AppComponent.createDownloadService(component))
            20 -> {
                // The signing variant adds the web socket service and, like branch 15, passes the
                // session as SessionManager before setting it again as SessionEntryPoint.
                val viewModel8 = CreditCardEditSigningViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component)), AppComponent.accessSessionProvider(component).get() as SessionManager, AppComponent.accessWebSocketService(component))
                val appComponent7 = module.appComponent
                viewModel8.session = appComponent7.sessionProvider.get() as SessionEntryPoint
                viewModel8.webSocketService = AppComponent.accessWebSocketService(appComponent7)
                viewModel8
            }
            // BlockCreditCardViewModel is built exactly like BlockCardEditViewModel in branch 18.
            21 -> BlockCreditCardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.accessContextHolder(component)), AppComponent.accessSessionProvider(component).get() as SessionEntryPoint)
            // From here on, most branches read component.contextHolder and
            // component.sessionProvider directly instead of going through the static AppComponent
            // access helpers.
            22 -> BankingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), AppComponent.accessSessionProvider(component).get() as SessionEntryPoint)
            23 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                // accountServiceProvider is cast to AccountServiceMarker. Every branch in this class
                // obtains the account service this way.
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                // PrivatraOnboardingViewModel is constructed first and then filled in sequence:
                // two flags set to false, three SingleLiveEvents, an empty onboardingResult and a
                // null account. The account service fetched above is attached before session and
                // web socket service are set again.
                val viewModel9 = PrivatraOnboardingViewModel(session, AppComponent.accessWebSocketService(component))
                viewModel9.state = ObservableField(false)
                viewModel9.submitEnabled = ObservableField(false)
                viewModel9.successEvent = SingleLiveEvent<Any>()
                viewModel9.errorEvent = SingleLiveEvent<Any>()
                viewModel9.loadingEvent = SingleLiveEvent<Any>()
                viewModel9.onboardingResult = MutableLiveData<Any>()
                viewModel9.account = null
                viewModel9.accountService = null
                // documents starts as an empty ArrayList, so code that reads it before any data
                // arrives sees zero entries rather than null.
                viewModel9.documents = ArrayList()
                viewModel9.accountService = accountService
                val appComponent8 = module.appComponent
                viewModel9.session = appComponent8.sessionProvider.get() as SessionEntryPoint
                viewModel9.webSocketService = AppComponent.accessWebSocketService(appComponent8)
                viewModel9
            }
            // CameraScannerViewModel needs only the saved state handle. This branch reads it
            // directly from module.savedStateHandle instead of through accessSavedStateHandle as
            // branches 0 and 1 do.
            24 -> CameraScannerViewModel(module.savedStateHandle)
            25 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                // checkNotNullFromProvides throws a NullPointerException if the provided context
                // is null. A missing application context therefore fails here, while the view
                // model is being created, and not later inside it.
                Preconditions.checkNotNullFromProvides(context)
                InputFormViewModel(context)
            }
            26 -> {
                // exchangeRateProvider is read as a ConverterExchangeRateRepository, and if the
                // binding holds another type the cast fails while this view model is being
                // created.
                val repository = component.exchangeRateProvider.get() as ConverterExchangeRateRepository
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // The preferences are the private file named app_config, and MODE_PRIVATE limits
                // that file to this app.
                val sharedPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
                // The SharedPreferences object is also checked for null before it is wrapped in
                // SharedPreferencesSettings and passed along with the exchange-rate repository.
                Preconditions.checkNotNullFromProvides(sharedPreferences)
                CurrencyConverterChooseFavoritesViewModel(repository, SharedPreferencesSettings(sharedPreferences))
            }
            // This favourites view model gets its preferences and exchange rates through two
            // component factory methods instead of opening SharedPreferences itself as branch 26
            // does.
            27 -> CurrencyConverterFavoritesViewModel(component.createPreferencesHelper(), component.createExchangeRateBridge())
            // DepotViewModel takes the saved state, the account service, the session and the error
            // handler, in that positional order.
            28 -> DepotViewModel(module.savedStateHandle, component.accountServiceProvider.get() as AccountServiceMarker, component.sessionProvider.get() as SessionEntryPoint, component.errorHandlerProvider.get() as ErrorHandler)
            29 -> {
                // DevicePairingViewModel also receives a preferences helper, created by a separate
                // createPreferencesHelper call on each get().
                val viewModel10 = DevicePairingViewModel(component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component), component.createPreferencesHelper())
                val appComponent9 = module.appComponent
                viewModel10.session = appComponent9.sessionProvider.get() as SessionEntryPoint
                viewModel10.webSocketService = AppComponent.accessWebSocketService(appComponent9)
                viewModel10
            }
            30 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // DevicePairingSettingViewModel has five constructor arguments: the checked
                // context, the session as SessionManager, the web socket service, a download
                // service and a preferences helper.
                val viewModel11 = DevicePairingSettingViewModel(context, component.sessionProvider.get() as SessionManager, AppComponent.accessWebSocketService(component), AppComponent.createDownloadService(component), component.createPreferencesHelper())
                val appComponent10 = module.appComponent
                viewModel11.session = appComponent10.sessionProvider.get() as SessionEntryPoint
                viewModel11.webSocketService = AppComponent.accessWebSocketService(appComponent10)
                viewModel11
            }
            31 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // OverviewSigningViewModel gets no web socket service and is not followed by the
                // reassignment step. It receives its session only once, cast to SessionManager.
                OverviewSigningViewModel(context, AppComponent.createDownloadService(component), component.sessionProvider.get() as SessionManager)
            }
            32 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // Like branch 20, this signing view model takes the session as SessionManager and
                // then has it set again as SessionEntryPoint.
                val viewModel12 = DirectDebitReturnSigningViewModel(context, component.sessionProvider.get() as SessionManager, AppComponent.accessWebSocketService(component))
                val appComponent11 = module.appComponent
                viewModel12.session = appComponent11.sessionProvider.get() as SessionEntryPoint
                viewModel12.webSocketService = AppComponent.accessWebSocketService(appComponent11)
                viewModel12
            }
            // EamOverviewViewModel gets its repository from the static accessEamRepository helper,
            // together with the error handler and the view model helper.
            33 -> EamOverviewViewModel(AppComponent.accessEamRepository(component), component.errorHandlerProvider.get() as ErrorHandler, ViewModelCImpl.accessViewModelHelper(module))
            34 -> {
                // sendToEBoxOn and sendToEBoxOff both start false, and nothing in this branch sets
                // either of them to true.
                val viewModel13 = EboxAgreementViewModel(component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                viewModel13.sendToEBoxOn = ObservableField(false)
                viewModel13.sendToEBoxOff = ObservableField(false)
                val appComponent12 = module.appComponent
                viewModel13.session = appComponent12.sessionProvider.get() as SessionEntryPoint
                viewModel13.webSocketService = AppComponent.accessWebSocketService(appComponent12)
                viewModel13
            }
            35 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // EBoxMessageViewModel is built with a no-argument constructor, so every field it
                // relies on is assigned here. The assignments cover a fresh CompositeDisposable,
                // the message, subject and date fields, two live data holders and progressVisible
                // set to false, followed by the session service and the context.
                val messageViewModel = EBoxMessageViewModel()
                // Each instance gets its own CompositeDisposable, so clearing one view model's
                // subscriptions does not touch another's.
                messageViewModel.disposables = CompositeDisposable()
                messageViewModel.messageField = ObservableField<Any>()
                ObservableField<Any>()
                messageViewModel.messageLiveData = MutableLiveData<Any>()
                messageViewModel.attachmentLiveData = MutableLiveData<Any>()
                messageViewModel.subjectField = ObservableField<Any>()
                messageViewModel.dateField = ObservableField<Any>()
                messageViewModel.progressVisible = ObservableField(false)
                messageViewModel.sessionService = session
                messageViewModel.context = context
                messageViewModel
            }
            36 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // EBoxSearchViewModel gets the same field-by-field set-up. The context and session
                // service are assigned last, after its result live data, its query and hint fields
                // and its disposable container.
                val searchViewModel = EBoxSearchViewModel()
                searchViewModel.resultLiveData = MutableLiveData<Any>()
                searchViewModel.searchQuery = ObservableField<Any>()
                searchViewModel.searchHint = ObservableField<Any>()
                searchViewModel.disposables = CompositeDisposable()
                searchViewModel.context = context
                searchViewModel.sessionService = session
                searchViewModel
            }
            // EamDetailsViewModel combines the saved state, the EAM repository, the account
            // service, the error handler and the view model helper.
            37 -> EamDetailsViewModel(module.savedStateHandle, AppComponent.accessEamRepository(component), component.accountServiceProvider.get() as AccountServiceMarker, component.errorHandlerProvider.get() as ErrorHandler, ViewModelCImpl.accessViewModelHelper(module))
            38 -> {
                // This branch reads this.moduleImpl and this.componentImpl again instead of the
                // locals, and they are the same objects.
                val viewModelCImpl = this.moduleImpl
                val savedStateHandle = viewModelCImpl.savedStateHandle
                val appComponent13 = viewModelCImpl.appComponent
                // An EamTransferDataMapper is built first from the EAM repository and account
                // service of the module's appComponent. EamViewModel then receives that mapper
                // instead of the repository itself.
                val mapper = EamTransferDataMapper(AppComponent.accessEamRepository(appComponent13), appComponent13.accountServiceProvider.get() as AccountServiceMarker)
                EamViewModel(savedStateHandle, mapper, this.componentImpl.errorHandlerProvider.get() as ErrorHandler)
            }
            39 -> {
                // This branch requires a non-null context before it builds anything.
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                // EboxPushSettingsViewModel starts with two SingleLiveEvents, a fresh disposable
                // container, accountsField false and progressVisibility 8. Its only service, the
                // session, is taken from moduleImpl.appComponent.
                val viewModel14 = EboxPushSettingsViewModel()
                viewModel14.pushEnabledResult = SingleLiveEvent<Any>()
                viewModel14.disposables = CompositeDisposable()
                viewModel14.pushStatusResult = SingleLiveEvent<Any>()
                viewModel14.accountsField = ObservableField(false)
                viewModel14.progressVisibility = ObservableField(8)
                val appComponent14 = this.moduleImpl.appComponent
                viewModel14.sessionService = appComponent14.sessionProvider.get() as SessionEntryPoint
                viewModel14
            }
            40 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                // PushNotificationListViewModel receives an empty result live data, its own
                // disposable container and the session, and nothing else.
                val viewModel15 = PushNotificationListViewModel()
                viewModel15.resultLiveData = MutableLiveData<Any>()
                viewModel15.disposables = CompositeDisposable()
                viewModel15.sessionService = session
                viewModel15
            }
            41 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                val session = component.sessionProvider.get() as SessionEntryPoint
                // LimitEditViewModel gets four groups of fields, for foyer, ATM, cashpoint and
                // online CZ. Each group has a slider value, a slider maximum, a limit text and a
                // subtext, and all of them start holding null. The two visibility fields start at
                // 8, and the session service and context are assigned last.
                val viewModel16 = LimitEditViewModel()
                // The SLF4J logger is obtained per instance from LoggerFactory and named after
                // LimitEditViewModel.
                viewModel16.logger = LoggerFactory.getLogger(LimitEditViewModel::class.java)
                viewModel16.foyerSliderValue = ObservableField<Any>()
                viewModel16.foyerSliderMax = ObservableField<Any>()
                viewModel16.foyerLimitText = ObservableField()
                viewModel16.atmSliderValue = ObservableField<Any>()
                viewModel16.atmSliderMax = ObservableField<Any>()
                viewModel16.atmLimitText = ObservableField()
                viewModel16.cashpointSliderValue = ObservableField<Any>()
                viewModel16.cashpointSliderMax = ObservableField<Any>()
                viewModel16.cashpointLimitText = ObservableField()
                viewModel16.cashpointLimitSubtext = ObservableField()
                viewModel16.foyerLimitSubtext = ObservableField()
                viewModel16.atmLimitSubtext = ObservableField()
                viewModel16.onlineCzLimitText = ObservableField()
                viewModel16.onlineCzLimitSubtext = ObservableField()
                viewModel16.onlineCzSliderMax = ObservableField<Any>()
                viewModel16.onlineCzSliderValue = ObservableField<Any>()
                viewModel16.onlineBankingCzVisibility = ObservableField(8)
                viewModel16.selfServiceVisibility = ObservableField(8)
                viewModel16.sessionService = session
                viewModel16.context = context
                viewModel16
            }
            // FaqImprintViewModel depends only on the repository from createSyncRepository.
            42 -> FaqImprintViewModel(component.createSyncRepository())
            // This branch casts accountServiceProvider to AccountService rather than
            // AccountServiceMarker, and so do branches 46 and 84. The object that provider
            // supplies must therefore implement both types, or these three view models fail with
            // ClassCastException when requested.
            43 -> FinancialOverviewViewModel(component.accountServiceProvider.get() as AccountService, component.errorHandlerProvider.get() as ErrorHandler, ViewModelCImpl.accessViewModelHelper(module))
            44 -> {
                // TransactionConfirmViewModel uses the bare two-step set-up shown in branch 9.
                val viewModel17 = TransactionConfirmViewModel(component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent15 = module.appComponent
                viewModel17.session = appComponent15.sessionProvider.get() as SessionEntryPoint
                viewModel17.webSocketService = AppComponent.accessWebSocketService(appComponent15)
                viewModel17
            }
            45 -> {
                // TransactionViewModel is set up exactly as TransactionConfirmViewModel in the
                // branch above.
                val viewModel18 = TransactionViewModel(component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent16 = module.appComponent
                viewModel18.session = appComponent16.sessionProvider.get() as SessionEntryPoint
                viewModel18.webSocketService = AppComponent.accessWebSocketService(appComponent16)
                viewModel18
            }
            // The error handler comes first here, ahead of the saved state and the account
            // service, so the argument order cannot be copied from neighbouring branches.
            46 -> InvestmentPortfolioDetailViewModel(component.errorHandlerProvider.get() as ErrorHandler, module.savedStateHandle, component.accountServiceProvider.get() as AccountService)
            47 -> {
                // InvestorProfileViewModel takes eight dependencies, gathered into locals in the
                // same order they are passed to the constructor.
                val downloadService = AppComponent.createDownloadService(component)
                // securitiesRepositoryProvider is read as a SecuritiesRepository. The same cast applies in every
                // branch that uses it.
                val repository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
                val session = component.sessionProvider.get() as SessionEntryPoint
                val webSocketService = AppComponent.accessWebSocketService(component)
                // The Application is obtained from the provided context with Hilt's
                // Contexts.getApplication and checked for null before use.
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                val viewModelHelper = ViewModelCImpl.accessViewModelHelper(module)
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                val viewModel19 = InvestorProfileViewModel(downloadService, repository, session, webSocketService, application, accountService, viewModelHelper, errorHandler)
                val appComponent17 = module.appComponent
                viewModel19.session = appComponent17.sessionProvider.get() as SessionEntryPoint
                viewModel19.webSocketService = AppComponent.accessWebSocketService(appComponent17)
                viewModel19
            }
            // KycViewModel depends on the session alone.
            48 -> KycViewModel(component.sessionProvider.get() as SessionEntryPoint)
            49 -> {
                val viewModel20 = LimitInfoViewModel(component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                // The logger is named after LimitInfoViewModel, not after the class that
                // creates it.
                viewModel20.logger = LoggerFactory.getLogger(LimitInfoViewModel::class.java)
                val appComponent18 = module.appComponent
                viewModel20.session = appComponent18.sessionProvider.get() as SessionEntryPoint
                viewModel20.webSocketService = AppComponent.accessWebSocketService(appComponent18)
                viewModel20
            }
            50 -> {
                // RootCheckViewModel receives the session, a preferences helper, the result of
                // createAppConfigStore, a RootBeer instance and the Application. The context
                // holder is queried twice: once for the Context that RootBeer is built on, and
                // once for the Application.
                val session = component.sessionProvider.get() as SessionEntryPoint
                val preferencesHelper = component.createPreferencesHelper()
                val rootCheckHelper = AppComponent.createAppConfigStore(component)
                val contextHolder = component.contextHolder
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // RootBeer is referenced by its full package name, so no import line is needed for
                // it.
                val agConnectHelper = com.scottyab.rootbeer.RootBeer(context)
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                RootCheckViewModel(session, preferencesHelper, rootCheckHelper, agConnectHelper, application)
            }
            51 -> {
                // The session provider is asked twice here, once for the LogoutManager and once
                // for the view model's own session property.
                val logoutManager = LogoutManager(component.sessionProvider.get() as SessionEntryPoint)
                val sessionService = component.sessionProvider.get() as SessionEntryPoint
                // LogoutViewModel has a no-argument constructor, so its disposable container,
                // logout service and session are all assigned after construction.
                val viewModel21 = LogoutViewModel()
                viewModel21.disposables = CompositeDisposable()
                viewModel21.logoutService = logoutManager
                viewModel21.session = sessionService
                viewModel21
            }
            52 -> {
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                val preferencesHelper = component.createPreferencesHelper()
                val sessionService2 = component.sessionProvider.get() as SessionEntryPoint
                // The OnboardingService is built from the Application, a preferences helper and a
                // session. A second session fetch is stored separately as bankingSessionService.
                val onboardingService = OnboardingService(application, preferencesHelper, sessionService2)
                val bankingSessionService = component.sessionProvider.get() as SessionEntryPoint
                val viewModel22 = OnboardingViewModel()
                viewModel22.itemsLive = MutableLiveData()
                val data = viewModel22.itemsLive
                viewModel22.onboardingService = onboardingService
                viewModel22.bankingSessionService = bankingSessionService
                // The onboarding items are computed now, inside get(). They are handed to
                // itemsLive with postValue, which sets the value later on the main thread rather
                // than immediately, so an observer attached right after creation gets the list
                // once that posted task runs. itemsLive was assigned just above, so the non-null
                // assertion holds.
                data!!.postValue(onboardingService.createOnboardingItems())
                viewModel22
            }
            // OrderBookInfoViewModel takes the securities repository, a download service, the
            // error handler, the account service and the view model helper.
            53 -> OrderBookInfoViewModel(component.securitiesRepositoryProvider.get() as SecuritiesRepository, AppComponent.createDownloadService(component), component.errorHandlerProvider.get() as ErrorHandler, component.accountServiceProvider.get() as AccountServiceMarker, ViewModelCImpl.accessViewModelHelper(module))
            54 -> {
                val repository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                // The Application is unwrapped and checked before the session is fetched, and it
                // is passed fourth, between the account service and the session.
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                val session = component.sessionProvider.get() as SessionEntryPoint
                OrderBookOverviewViewModel(repository, errorHandler, accountService, application, session)
            }
            55 -> {
                val savedStateHandle = module.savedStateHandle
                val repository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                // The locals are fetched in one order and passed in another: the error handler
                // goes second and the repository third.
                OrderBookSearchResultViewModel(savedStateHandle, errorHandler, repository, accountService)
            }
            // OrderBookSearchViewModel needs only the saved state and the error handler.
            56 -> OrderBookSearchViewModel(module.savedStateHandle, component.errorHandlerProvider.get() as ErrorHandler)
            57 -> {
                val savedStateHandle = module.savedStateHandle
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // orderRecipientRepositoryProvider is read as an OrderRecipientRepository. Branches 58 and 91 read it
                // the same way, so all three depend on that binding.
                OrderRecipientDetailViewModel(savedStateHandle, context, component.orderRecipientRepositoryProvider.get() as OrderRecipientRepository, component.accountServiceProvider.get() as AccountServiceMarker, component.errorHandlerProvider.get() as ErrorHandler)
            }
            58 -> OrderRecipientsViewModel(component.orderRecipientRepositoryProvider.get() as OrderRecipientRepository, ViewModelCImpl.accessViewModelHelper(module), component.errorHandlerProvider.get() as ErrorHandler)
            59 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // DateRangeViewModel depends only on the checked context.
                DateRangeViewModel(context)
            }
            60 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // The PFM cache is the one pfmCacheProvider holds.
                PfmDetailsViewModel(context, AppComponent.accessPfmService(component), component.pfmCacheProvider.get() as PfmCache, component.sessionProvider.get() as SessionEntryPoint)
            }
            // PfmViewModel receives the PFM service and nothing else, and no context is checked in
            // this branch.
            61 -> PfmViewModel(AppComponent.accessPfmService(component))
            62 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PfmOverviewViewModel combines the context, the account service as
                // AccountServiceMarker and the PFM service.
                PfmOverviewViewModel(context, component.accountServiceProvider.get() as AccountServiceMarker, AppComponent.accessPfmService(component))
            }
            63 -> {
                val pfmService = AppComponent.accessPfmService(component)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // The PFM service is fetched before the context but passed after it.
                PfmCategoryItemViewModel(context, pfmService)
            }
            64 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PfmCategoryDetailViewModel is built from the same two dependencies as
                // PfmCategoryItemViewModel above.
                PfmCategoryDetailViewModel(context, AppComponent.accessPfmService(component))
            }
            65 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PfmSigningViewModel takes six arguments, among them a preferences helper and a
                // download service, and then gets the two-step session and web socket set-up.
                val viewModel23 = PfmSigningViewModel(context, component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component), component.createPreferencesHelper(), AppComponent.accessPfmService(component), AppComponent.createDownloadService(component))
                val appComponent19 = module.appComponent
                viewModel23.session = appComponent19.sessionProvider.get() as SessionEntryPoint
                viewModel23.webSocketService = AppComponent.accessWebSocketService(appComponent19)
                viewModel23
            }
            66 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PfmCategoryEditViewModel adds the session to the context and PFM service.
                PfmCategoryEditViewModel(context, AppComponent.accessPfmService(component), component.sessionProvider.get() as SessionEntryPoint)
            }
            67 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PinReorderEditViewModel gets the context and a download service, with no
                // session.
                PinReorderEditViewModel(context, AppComponent.createDownloadService(component))
            }
            68 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PinReorderSigningViewModel is built from context, session and web socket
                // service, and then both services are set again.
                val viewModel24 = PinReorderSigningViewModel(context, component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent20 = module.appComponent
                viewModel24.session = appComponent20.sessionProvider.get() as SessionEntryPoint
                viewModel24.webSocketService = AppComponent.accessWebSocketService(appComponent20)
                viewModel24
            }
            69 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // PinReorderViewModel takes only the context and the session.
                PinReorderViewModel(context, component.sessionProvider.get() as SessionEntryPoint)
            }
            70 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                // AddPushNotificationViewModel has the same argument shape as branches 2 and 4:
                // context, account service, session.
                AddPushNotificationViewModel(context, accountService, session)
            }
            // QrScannerViewModel takes no dependencies at all, unlike CameraScannerViewModel in
            // branch 24, which needs the saved state handle.
            71 -> QrScannerViewModel()
            // SearchSecurityViewModel needs the securities repository and the error handler.
            72 -> SearchSecurityViewModel(component.securitiesRepositoryProvider.get() as SecuritiesRepository, component.errorHandlerProvider.get() as ErrorHandler)
            73 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                val webSocketService = AppComponent.accessWebSocketService(component)
                val authenticationService = component.authenticationService()
                val preferencesHelper = component.createPreferencesHelper()
                // StrongAuthViewModel is constructed with the session and web socket service. The
                // authentication service and preferences helper are fetched beforehand and
                // assigned as properties afterwards.
                val viewModel25 = StrongAuthViewModel(session, webSocketService)
                viewModel25.firstField = ObservableField<Any>()
                // secondField is created empty and then set to false inside also, so it holds
                // false rather than null when the view model is returned. firstField, by contrast,
                // starts at null.
                viewModel25.secondField = ObservableField<Boolean>().also { it.set(false) }
                viewModel25.authenticationService = authenticationService
                viewModel25.preferencesHelper = preferencesHelper
                val appComponent21 = module.appComponent
                viewModel25.session = appComponent21.sessionProvider.get() as SessionEntryPoint
                viewModel25.webSocketService = AppComponent.accessWebSocketService(appComponent21)
                viewModel25
            }
            // SecurityDetailsViewModel takes the error handler, the saved state and the securities
            // repository, in that order.
            74 -> SecurityDetailsViewModel(component.errorHandlerProvider.get() as ErrorHandler, module.savedStateHandle, component.securitiesRepositoryProvider.get() as SecuritiesRepository)
            75 -> {
                val savedStateHandle = module.savedStateHandle
                val downloadService = AppComponent.createDownloadService(component)
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                val repository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
                val session = component.sessionProvider.get() as SessionEntryPoint
                val webSocketService = AppComponent.accessWebSocketService(component)
                val viewModelHelper = ViewModelCImpl.accessViewModelHelper(module)
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                // SecuritiesOrderInfoViewModel takes eight constructor arguments, with the
                // Application last, and then gets the two-step session and web socket set-up.
                val viewModel26 = SecuritiesOrderInfoViewModel(savedStateHandle, downloadService, errorHandler, repository, session, webSocketService, viewModelHelper, application)
                val appComponent22 = module.appComponent
                viewModel26.session = appComponent22.sessionProvider.get() as SessionEntryPoint
                viewModel26.webSocketService = AppComponent.accessWebSocketService(appComponent22)
                viewModel26
            }
            76 -> {
                val savedStateHandle = module.savedStateHandle
                val downloadService = AppComponent.createDownloadService(component)
                // securitiesRepositoryProvider is cast here to InvestmentOrderRepository, whereas
                // branches 47, 53, 54, 55, 72, 74, 75, 77 and 78 cast it to SecuritiesRepository.
                // The object it supplies must implement InvestmentOrderRepository as well, or
                // requesting SecuritiesOrderSummaryViewModel fails with ClassCastException.
                val repository = component.securitiesRepositoryProvider.get() as InvestmentOrderRepository
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                // The Application comes first in this constructor, ahead of the saved state.
                SecuritiesOrderSummaryViewModel(application, savedStateHandle, errorHandler, repository, downloadService)
            }
            77 -> {
                val savedStateHandle = module.savedStateHandle
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                val repository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                // The account service is fetched first but passed last.
                SecuritiesSelectionFormViewModel(savedStateHandle, errorHandler, repository, accountService)
            }
            78 -> {
                val savedStateHandle = module.savedStateHandle
                val errorHandler = component.errorHandlerProvider.get() as ErrorHandler
                val repository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
                val downloadService = AppComponent.createDownloadService(component)
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                // SecurityOrderViewModel has the same argument shape as
                // SecuritiesOrderSummaryViewModel in branch 76, with the repository read as
                // SecuritiesRepository.
                SecurityOrderViewModel(application, savedStateHandle, errorHandler, repository, downloadService)
            }
            79 -> {
                // TransferConfirmViewModel receives the EAM repository and the view model helper
                // in addition to the session and web socket service.
                val viewModel27 = TransferConfirmViewModel(component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component), AppComponent.accessEamRepository(component), ViewModelCImpl.accessViewModelHelper(module))
                val appComponent23 = module.appComponent
                viewModel27.session = appComponent23.sessionProvider.get() as SessionEntryPoint
                viewModel27.webSocketService = AppComponent.accessWebSocketService(appComponent23)
                viewModel27
            }
            80 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                val session = component.sessionProvider.get() as SessionEntryPoint
                val viewModel28 = ContactDataSigningViewModel(context, session, AppComponent.accessWebSocketService(component))
                // ContactDataModel receives the view model itself as an argument, so it can only
                // be created once the view model exists. The result is then stored back on the
                // view model as verificationState.
                viewModel28.verificationState = ContactDataModel(context, session, viewModel28, true)
                viewModel28.messageLiveData = SingleLiveEvent()
                // isLoading and progressVisibility are not replaced but set on fields the view
                // model already holds, so they exist as soon as construction finishes.
                viewModel28.isLoading.set(false)
                viewModel28.progressVisibility.set(8)
                val appComponent24 = module.appComponent
                viewModel28.session = appComponent24.sessionProvider.get() as SessionEntryPoint
                viewModel28.webSocketService = AppComponent.accessWebSocketService(appComponent24)
                viewModel28
            }
            81 -> {
                // SplashViewModel needs the Application, a disposer, the session as
                // SessionManager, the sync repository, a preferences helper and an
                // OnboardingService.
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                val disposer = component.createDisposer()
                val session = component.sessionProvider.get() as SessionManager
                val syncRepository = component.createSyncRepository()
                val preferencesHelper = component.createPreferencesHelper()
                // The OnboardingService gets its own second Application lookup, a second
                // preferences helper and a session read as SessionEntryPoint, and is built the
                // same way as in branch 52.
                val onboardingApplication = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(onboardingApplication)
                val onboardingPreferences = component.createPreferencesHelper()
                val onboardingSession = component.sessionProvider.get() as SessionEntryPoint
                val onboardingService = OnboardingService(onboardingApplication, onboardingPreferences, onboardingSession)
                SplashViewModel(application, disposer, session, syncRepository, preferencesHelper, onboardingService)
            }
            82 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // DeleteStandingOrderAction, PauseStandingOrderAction in branch 86 and
                // UpdateStandingOrderAction in branch 88 are built identically apart from the
                // class.
                val viewModel29 = DeleteStandingOrderAction(context, component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent25 = module.appComponent
                viewModel29.session = appComponent25.sessionProvider.get() as SessionEntryPoint
                viewModel29.webSocketService = AppComponent.accessWebSocketService(appComponent25)
                viewModel29
            }
            83 -> {
                val downloadService = AppComponent.createDownloadService(component)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                // StandingOrderBaseViewModel starts with four SingleLiveEvents, four integer
                // fields each set to 8 and a fresh CompositeDisposable stored as subscriptions.
                // The account service, download service and context are assigned last.
                val viewModel30 = StandingOrderBaseViewModel()
                viewModel30.downloadHelper = SingleLiveEvent<Any>()
                viewModel30.titleField = ObservableField(8)
                viewModel30.amountField = ObservableField(8)
                viewModel30.errorHelper = SingleLiveEvent<Any>()
                viewModel30.loadingHelper = SingleLiveEvent<Any>()
                viewModel30.statusField = ObservableField(8)
                viewModel30.subscriptions = CompositeDisposable()
                viewModel30.dataHelper = SingleLiveEvent<Any>()
                viewModel30.dateField = ObservableField(8)
                viewModel30.accountService = accountService
                viewModel30.downloadService = downloadService
                viewModel30.context = context
                viewModel30
            }
            // StandingOrderViewModel casts the account service to AccountService, as noted at
            // branch 43.
            84 -> StandingOrderViewModel(component.sessionProvider.get() as SessionEntryPoint, component.accountServiceProvider.get() as AccountService)
            // StandingOrdersViewModel depends on the session alone.
            85 -> StandingOrdersViewModel(component.sessionProvider.get() as SessionEntryPoint)
            86 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // This branch follows the same steps as branch 82.
                val viewModel31 = PauseStandingOrderAction(context, component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent26 = module.appComponent
                viewModel31.session = appComponent26.sessionProvider.get() as SessionEntryPoint
                viewModel31.webSocketService = AppComponent.accessWebSocketService(appComponent26)
                viewModel31
            }
            87 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // StandingOrderSigningScreenViewModel takes only the context and a download
                // service.
                StandingOrderSigningScreenViewModel(context, AppComponent.createDownloadService(component))
            }
            88 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // This branch follows the same steps as branches 82 and 86.
                val viewModel32 = UpdateStandingOrderAction(context, component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent27 = module.appComponent
                viewModel32.session = appComponent27.sessionProvider.get() as SessionEntryPoint
                viewModel32.webSocketService = AppComponent.accessWebSocketService(appComponent27)
                viewModel32
            }
            89 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                val session = component.sessionProvider.get() as SessionEntryPoint
                // StatementDetailViewModel takes the context, the PFM service and the session.
                StatementDetailViewModel(context, AppComponent.accessPfmService(component), session)
            }
            90 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                // TransactionLimitWebViewModel takes the same kinds of dependency as branch 0,
                // without the saved state handle, and with the session first and the Application
                // second.
                TransactionLimitWebViewModel(session, application, component.authenticationService(), ViewModelCImpl.accessViewModelHelper(module), AppComponent.createDownloadService(component), component.createDisposer())
            }
            91 -> RecipientsViewModel(component.orderRecipientRepositoryProvider.get() as OrderRecipientRepository)
            92 -> {
                val session = component.sessionProvider.get() as SessionEntryPoint
                // transferService comes from the createAccountService factory, while
                // accountService comes from accountServiceProvider.
                val transferService = AppComponent.createAccountService(component)
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                val accountService = component.accountServiceProvider.get() as AccountServiceMarker
                // TransferListViewModel also has a no-argument constructor, and its three services
                // are attached last. allowLoadAll starts true, so the content is usable before
                // any transfer data arrives.
                val transferListViewModel = TransferListViewModel()
                transferListViewModel.disposables = CompositeDisposable()
                transferListViewModel.transfersResult = MutableLiveData<Any>()
                MutableLiveData<Any>()
                // progressVisibility starts at 8 and transfersEmpty starts at null, while
                // transfersResult, transferError and actionError start as empty live data.
                transferListViewModel.progressVisibility = ObservableField(8)
                transferListViewModel.allowLoadAll = ObservableField(true)
                transferListViewModel.transfersEmpty = ObservableField<Any>()
                transferListViewModel.transferError = MutableLiveData<Any>()
                transferListViewModel.actionError = MutableLiveData<Any>()
                transferListViewModel.sessionService = session
                transferListViewModel.transferService = transferService
                transferListViewModel.accountService = accountService
                transferListViewModel
            }
            93 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // TransferViewModel takes the context, the session, the account service, the view
                // model helper and the EAM repository, in that order.
                TransferViewModel(context, component.sessionProvider.get() as SessionEntryPoint, component.accountServiceProvider.get() as AccountServiceMarker, ViewModelCImpl.accessViewModelHelper(module), AppComponent.accessEamRepository(component))
            }
            94 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // ContactDataViewModel gets the two-step set-up but no ContactDataModel, unlike
                // ContactDataSigningViewModel in branch 80.
                val viewModel33 = ContactDataViewModel(context, component.sessionProvider.get() as SessionEntryPoint, AppComponent.accessWebSocketService(component))
                val appComponent28 = module.appComponent
                viewModel33.session = appComponent28.sessionProvider.get() as SessionEntryPoint
                viewModel33.webSocketService = AppComponent.accessWebSocketService(appComponent28)
                viewModel33
            }
            else -> throw AssertionError(i)
        }
    }

    /**
     * VIEW_MODEL_CLASSES holds 95 entries, one per switch id from 0 to 94, and the class at index
     * i is the one get() builds for id i. For example, index 47 is InvestorProfileViewModel,
     * matching branch 47. Entries are written as Kotlin class references and converted to Java
     * Class objects with map and toTypedArray.
     */
    companion object {
        /**
         * The view model class that each switch id builds, by id: the keys of the view model map.
         */
        @JvmField
        val VIEW_MODEL_CLASSES: Array<Class<*>> = arrayOf<kotlin.reflect.KClass<*>>(
            AEMItemWebViewModel::class,
            AEMOverviewViewModel::class,
            AccountBalanceSettingViewModel::class,
            AccountSettingsViewModel::class,
            AccountTurnoverSettingViewModel::class,
            StatementListViewModel::class,
            AuthorizationDeviceViewModel::class,
            StatefulViewModel::class,
            AuthorizationViewModel::class,
            AgreementViewModel::class,
            AuthorizationDeviceDetailViewModel::class,
            DeviceListViewModel::class,
            AuthorizationDeviceSelectionListViewModel::class,
            DynatraceViewModel::class,
            BigDataAgreementViewModel::class,
            BigDataSettingsViewModel::class,
            PlaceholderViewModel::class,
            BlockCardViewModel::class,
            BlockCardEditViewModel::class,
            CreditCardEditViewModel::class,
            CreditCardEditSigningViewModel::class,
            BlockCreditCardViewModel::class,
            BankingViewModel::class,
            PrivatraOnboardingViewModel::class,
            CameraScannerViewModel::class,
            InputFormViewModel::class,
            CurrencyConverterChooseFavoritesViewModel::class,
            CurrencyConverterFavoritesViewModel::class,
            DepotViewModel::class,
            DevicePairingViewModel::class,
            DevicePairingSettingViewModel::class,
            OverviewSigningViewModel::class,
            DirectDebitReturnSigningViewModel::class,
            EamOverviewViewModel::class,
            EboxAgreementViewModel::class,
            EBoxMessageViewModel::class,
            EBoxSearchViewModel::class,
            EamDetailsViewModel::class,
            EamViewModel::class,
            EboxPushSettingsViewModel::class,
            PushNotificationListViewModel::class,
            LimitEditViewModel::class,
            FaqImprintViewModel::class,
            FinancialOverviewViewModel::class,
            TransactionConfirmViewModel::class,
            TransactionViewModel::class,
            InvestmentPortfolioDetailViewModel::class,
            InvestorProfileViewModel::class,
            KycViewModel::class,
            LimitInfoViewModel::class,
            RootCheckViewModel::class,
            LogoutViewModel::class,
            OnboardingViewModel::class,
            OrderBookInfoViewModel::class,
            OrderBookOverviewViewModel::class,
            OrderBookSearchResultViewModel::class,
            OrderBookSearchViewModel::class,
            OrderRecipientDetailViewModel::class,
            OrderRecipientsViewModel::class,
            DateRangeViewModel::class,
            PfmDetailsViewModel::class,
            PfmViewModel::class,
            PfmOverviewViewModel::class,
            PfmCategoryItemViewModel::class,
            PfmCategoryDetailViewModel::class,
            PfmSigningViewModel::class,
            PfmCategoryEditViewModel::class,
            PinReorderEditViewModel::class,
            PinReorderSigningViewModel::class,
            PinReorderViewModel::class,
            AddPushNotificationViewModel::class,
            QrScannerViewModel::class,
            SearchSecurityViewModel::class,
            StrongAuthViewModel::class,
            SecurityDetailsViewModel::class,
            SecuritiesOrderInfoViewModel::class,
            SecuritiesOrderSummaryViewModel::class,
            SecuritiesSelectionFormViewModel::class,
            SecurityOrderViewModel::class,
            TransferConfirmViewModel::class,
            ContactDataSigningViewModel::class,
            SplashViewModel::class,
            DeleteStandingOrderAction::class,
            StandingOrderBaseViewModel::class,
            StandingOrderViewModel::class,
            StandingOrdersViewModel::class,
            PauseStandingOrderAction::class,
            StandingOrderSigningScreenViewModel::class,
            UpdateStandingOrderAction::class,
            StatementDetailViewModel::class,
            TransactionLimitWebViewModel::class,
            RecipientsViewModel::class,
            TransferListViewModel::class,
            TransferViewModel::class,
            ContactDataViewModel::class
        ).map { it.java }.toTypedArray()
    }
}
