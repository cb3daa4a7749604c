/*
 * Wires the SDK's object graph for the Koin dependency-injection library: three private modules
 * declare repositories, use cases, coroutine scopes, view services and view models, and the public
 * modules list joins them with the Bluetooth and token modules for loading. Classes registered by
 * constructor reference get their parameters filled by Koin from the same graph. The rest are
 * built by DefinitionFactory from the current Koin scope and the caller's parameters. Repositories
 * and app-wide services are singletons, view services are rebuilt on each lookup, and view models
 * follow the lifetime of the Android owner that requests them.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.SharedPreferences
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraViewModel
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewViewModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness.ScreenBrightnessService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.locale.LocaleProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar.StatusBarColorManager
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepositoryImpl
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetViewModel
import at.privatra.sdk.bluecodesdk.features.dialog.BCUiDialogViewModel
import at.privatra.sdk.bluecodesdk.features.main.MainViewModel
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanViewModel
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewServiceImpl
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import at.privatra.sdk.bluetooth.BCBluetoothInjectionModule
import at.privatra.sdk.token.injection.BCTokenInjectionModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Holds the qualifier names as compile-time constants so that injection sites can pass named(IO)
 * or named(MAIN) with the same strings used at registration; a lookup with any other name, or with
 * none, does not match either scope declared here.
 */
internal object InjectionModules {
    const val IO = "IO"
    const val MAIN = "Main"

    /**
     * Singletons: Koin builds each one on first request and hands the same instance to every later
     * request in the same Koin application. bind adds the interface as a second lookup type, so
     * requests for ProviderRepository and for ProviderRepositoryImpl both get one shared object.
     */
    private val repositoryModule = module {
        singleOf(::ProviderRepositoryImpl) bind ProviderRepository::class

        singleOf(::SettingsRepositoryImpl) bind SettingsRepository::class

        singleOf(::UserRepositoryImpl) bind UserRepository::class

        singleOf(::WebRepositoryImpl) bind WebRepository::class

        singleOf(::NotificationRepositoryImpl) bind NotificationRepository::class

        // The pin and lock use cases are registered under their concrete class only, so they must
        // be injected by that class and not by any supertype.
        singleOf(::SetupPinUseCase)

        singleOf(::EnterPinUseCase)

        singleOf(::LockUseCase)

        singleOf(::BottomSheetRepositoryImpl) bind BottomSheetRepository::class

        // The definitions below are built by DefinitionFactory and registered under the type
        // their callers ask for.
        single<SharedPreferences> { DefinitionFactory.sharedPreferences(this, it) as SharedPreferences }
        // Each lambda receives the Koin Scope as this and the caller's parameters as it. If the
        // factory returns an object of another type, the cast throws ClassCastException at the
        // first lookup, not when the module loads.
        single<RendererRepository> { DefinitionFactory.rendererRepository(this, it) as RendererRepository }
        single<UiStateRepository> { DefinitionFactory.uiStateRepository(this, it) as UiStateRepository }
        single<BCWrapper> { DefinitionFactory.bcWrapper(this, it) as BCWrapper }
        single<BluebuyRepository> { DefinitionFactory.bluebuyRepository(this, it) as BluebuyRepository }
        single<BridgeEventHandler> { DefinitionFactory.bridgeEventHandler(this, it) as BridgeEventHandler }
        single<ViewStateRepository> { DefinitionFactory.viewStateRepository(this, it) as ViewStateRepository }

        // Two coroutine scopes of the same type, kept apart only by their qualifier.
        single<CoroutineScope>(named(IO)) { DefinitionFactory.ioCoroutineScope(this, it) as CoroutineScope }
        // MAIN resolves to the scope returned by DefinitionFactory.internalScope. Both scopes are
        // singletons, so every consumer of a given qualifier shares one scope, and cancelling it
        // cancels work started from it by all of them.
        single<CoroutineScope>(named(MAIN)) { DefinitionFactory.internalScope(this, it) as CoroutineScope }
    }

    /**
     * The notification, device and review services, the lifecycle and network observers, and
     * LocationService are singletons. The view services further down are factories instead.
     */
    private val serviceModule = module {
        singleOf(::NotificationServiceImpl) bind NotificationService::class

        singleOf(::DeviceServiceImpl) bind DeviceService::class

        singleOf(::ReviewServiceImpl) bind ReviewService::class

        singleOf(::AppLifecycleObserver)

        singleOf(::AppNetworkObserver)

        single<LocationService> { DefinitionFactory.locationService(this, it) as LocationService }

        // Factories: each lookup builds a new instance.
        factory<NavigationService> { DefinitionFactory.navigationService(this, it) as NavigationService }
        // Because these are factories, two injections of StatusBarColorManager in one screen get
        // different objects that share no state.
        factory<StatusBarColorManager> { DefinitionFactory.statusBarColorManager(this, it) as StatusBarColorManager }
        factory<LocaleProvider> { DefinitionFactory.localeProvider(this, it) as LocaleProvider }
        factory<ViewLifecycleObserver> { DefinitionFactory.viewLifecycleObserver(this, it) as ViewLifecycleObserver }
        factory<MessageService> { DefinitionFactory.messageService(this, it) as MessageService }
        factory<PermissionService> { DefinitionFactory.permissionService(this, it) as PermissionService }
        factory<ScreenBrightnessService> { DefinitionFactory.screenBrightnessService(this, it) as ScreenBrightnessService }
    }

    /**
     * viewModel and viewModelOf tie each instance to the ViewModelStoreOwner that requests it, so
     * a view model survives configuration changes of that owner, and a different owner gets its
     * own instance. BCUiPrivatraViewModel and VasWebViewViewModel are built through
     * DefinitionFactory with the caller's parameters; the others get their constructor arguments
     * from the graph.
     */
    private val viewModelModule = module {
        viewModel<BCUiPrivatraViewModel> { DefinitionFactory.uiPrivatraViewModel(this, it) as BCUiPrivatraViewModel }

        viewModelOf(::MainViewModel)

        viewModelOf(::BottomSheetViewModel)

        viewModelOf(::OnboardingWebViewViewModel)

        viewModelOf(::RustWebViewViewModel)

        viewModel<VasWebViewViewModel> { DefinitionFactory.vasWebViewViewModel(this, it) as VasWebViewViewModel }

        viewModelOf(::BCUiScanViewModel)

        viewModelOf(::BCUiDialogViewModel)
    }

    /**
     * Ordered list that the SDK loads into Koin. It calls getBluetoothSdkModule() once, when this
     * object is initialized, and reuses the token module's property. Every type that a constructor
     * reference here needs must be declared in one of these five modules or elsewhere in the same
     * Koin application, or resolution fails at the first lookup.
     */
    val modules: List<Module> = listOf(
        serviceModule,
        repositoryModule,
        viewModelModule,
        BCBluetoothInjectionModule.getBluetoothSdkModule(),
        BCTokenInjectionModule.tokenSdkModule,
    )
}
