/*
 * Builds the SDK's dependency-injection graph on Koin, using one-argument functions whose branch
 * is chosen by caseIndex. Indexes 0, 1 and 2 receive a Koin Module and fill it with repository,
 * service and view model definitions. Any other index receives a KoinApplication, loads a module
 * built around the Android Application and then the modules listed in InjectionModules. Singleton
 * definitions are registered, queued for eager creation when the module asks for it, and sometimes
 * bound to an interface through an extra mapping entry; factory definitions are only indexed under
 * their own class. The four shared instances live in the companion object, and each runs its
 * branch whenever it is invoked.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.app.Application
import android.content.SharedPreferences

import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraViewModel
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetViewModel
import at.privatra.sdk.bluecodesdk.features.dialog.BCUiDialogViewModel
import at.privatra.sdk.bluecodesdk.features.main.MainViewModel
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanViewModel
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewViewModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness.ScreenBrightnessService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.locale.LocaleProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar.StatusBarColorManager
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase

import org.chromium.support_lib_boundary.util.b_2

import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.renderer.u_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2

import kotlinx.coroutines.y

/**
 * Koin setup lambdas: the repository, service and view model module declarations
 * and the Koin application start, selected by [caseIndex].
 */
internal class ModuleLambda(arity: Int,
                            @JvmField val caseIndex: Int) : Lambda<Any>(arity), Function1<Any, Any> {

    /**
     * Each branch casts p1 to the type it expects, so passing a KoinApplication to indexes 0 to 2,
     * or a Module to any other index, fails with ClassCastException. Every branch returns Unit;
     * the Any return type exists only to satisfy Function1<Any, Any>.
     */
    override fun invoke(p1: Any): Any {
        // Indexes 0 to 2 match the companion's repositoryModule, serviceModule and
        // viewModelModule. Every other value, including 3 used by koinApplication, falls through
        // to the start branch.
        when (caseIndex) {
            0 -> {
                val moduleInstance = p1 as Module
                // The singleton definition is handed to DefinitionRegistrar.registerFactory
                // together with this module. The returned factory carries the definition, and
                // later steps work on it, so it is kept in a local.
                val sharedPreferencesFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SharedPreferences::class,
                        null,
                        DefinitionFactory.sharedPreferences,
                        Kind.Singleton
                    ),
                    moduleInstance
                )
                // A Kind.Singleton definition is queued for eager creation only when the module
                // was created with its start flag set. The same check follows every singleton
                // registration in this file so that all of them are treated alike; factory
                // definitions never go through it.
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(sharedPreferencesFactory)
                // ProviderRepositoryImpl is registered under its concrete class. The steps after
                // it also expose it as ProviderRepository, so lookups by either type return the
                // one singleton.
                val providerRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ProviderRepositoryImpl::class,
                        null, InjectionModulesRepositoryModuleSingleOf1(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(providerRepositoryFactory)
                val boundType = ProviderRepository::class
                val definition = providerRepositoryFactory.beanDefinition
                val secondaryTypes = definition.secondaryTypes
                // Adding the interface to secondaryTypes records the binding on the definition
                // itself. The plus operator builds a new list, so the property is reassigned
                // rather than changed in place.
                definition.secondaryTypes = secondaryTypes + boundType

                // The key is derived from the interface, the definition's qualifier and its scope
                // qualifier. It must therefore be computed after those are settled; here they are
                // the null qualifier and the root scope qualifier passed above.
                val indexKey = u_2.h(boundType, definition.qualifier, definition.scopeQualifier)
                // Storing the same factory under the interface key is what lets a lookup by
                // ProviderRepository find it; without this entry only ProviderRepositoryImpl would
                // resolve. Assigning into the map replaces any earlier entry with the same key.
                moduleInstance.mappings[indexKey] = providerRepositoryFactory
                // SettingsRepositoryImpl follows the same register-then-bind pattern, so
                // SettingsRepository and the concrete class share one singleton.
                val settingsRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SettingsRepositoryImpl::class,
                        null, InjectionModulesRepositoryModuleSingleOf2(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(settingsRepositoryFactory)
                val boundType2 = SettingsRepository::class
                val definition2 = settingsRepositoryFactory.beanDefinition
                val secondaryTypes2 = definition2.secondaryTypes
                definition2.secondaryTypes = secondaryTypes2 + boundType2

                val indexKey2 = u_2.h(boundType2, definition2.qualifier, definition2.scopeQualifier)
                moduleInstance.mappings[indexKey2] = settingsRepositoryFactory
                // RendererRepository and UiStateRepository are registered directly under the type
                // they are looked up by, so no binding step follows them. Their construction
                // lambdas come from DefinitionFactory rather than from a generated class.
                val rendererRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RendererRepository::class,
                        null, DefinitionFactory.rendererRepository, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(rendererRepositoryFactory)
                val uiStateRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UiStateRepository::class,
                        null, DefinitionFactory.uiStateRepository, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(uiStateRepositoryFactory)
                // UserRepositoryImpl is bound like the provider repository. Resolving
                // UserRepository or UserRepositoryImpl yields the same instance because both keys
                // point to userRepositoryFactory.
                val userRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UserRepositoryImpl::class,
                        null, InjectionModulesRepositoryModuleSingleOf3(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(userRepositoryFactory)
                val boundType3 = UserRepository::class
                val definition3 = userRepositoryFactory.beanDefinition
                val secondaryTypes3 = definition3.secondaryTypes
                definition3.secondaryTypes = secondaryTypes3 + boundType3

                val indexKey3 = u_2.h(boundType3, definition3.qualifier, definition3.scopeQualifier)
                moduleInstance.mappings[indexKey3] = userRepositoryFactory
                // WebRepositoryImpl is bound to WebRepository. As with the others, secondaryTypes
                // and the mapping entry are both updated from the same beanDefinition.
                val webRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        WebRepositoryImpl::class,
                        null, InjectionModulesRepositoryModuleSingleOf4(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(webRepositoryFactory)
                val boundType4 = WebRepository::class
                val definition4 = webRepositoryFactory.beanDefinition
                val secondaryTypes4 = definition4.secondaryTypes
                definition4.secondaryTypes = secondaryTypes4 + boundType4

                val indexKey4 = u_2.h(boundType4, definition4.qualifier, definition4.scopeQualifier)
                moduleInstance.mappings[indexKey4] = webRepositoryFactory
                // NotificationRepositoryImpl is bound to NotificationRepository in the same way.
                val notificationRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationRepositoryImpl::class,
                        null, InjectionModulesRepositoryModuleSingleOf5(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(notificationRepositoryFactory)
                val boundType5 = NotificationRepository::class
                val definition5 = notificationRepositoryFactory.beanDefinition
                val secondaryTypes5 = definition5.secondaryTypes
                definition5.secondaryTypes = secondaryTypes5 + boundType5

                val indexKey5 = u_2.h(boundType5, definition5.qualifier, definition5.scopeQualifier)
                moduleInstance.mappings[indexKey5] = notificationRepositoryFactory
                // BCWrapper, BluebuyRepository and BridgeEventHandler are singletons keyed only by
                // their own class, each built by a lambda taken from DefinitionFactory.
                val bcWrapperFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BCWrapper::class,
                        null, DefinitionFactory.bcWrapper, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(bcWrapperFactory)
                val bluebuyRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BluebuyRepository::class,
                        null, DefinitionFactory.bluebuyRepository, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(bluebuyRepositoryFactory)
                val bridgeEventHandlerFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BridgeEventHandler::class,
                        null, DefinitionFactory.bridgeEventHandler, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(bridgeEventHandlerFactory)
                // The two pin use cases and the lock use case are singletons built by generated
                // wrapper classes. None of them is bound to an interface, so callers request the
                // concrete class.
                val setupPinUseCaseFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetupPinUseCase::class,
                        null, InjectionModulesRepositoryModuleSingleOf6(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(setupPinUseCaseFactory)
                val enterPinUseCaseFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        EnterPinUseCase::class,
                        null, InjectionModulesRepositoryModuleSingleOf7(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(enterPinUseCaseFactory)
                val lockUseCaseFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LockUseCase::class,
                        null, InjectionModulesRepositoryModuleSingleOf8(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(lockUseCaseFactory)
                // Two singletons of type y share the root scope and differ only in their
                // StringQualifier: "IO" here and "Main" below. The qualifier is part of the lookup
                // key, so a caller has to name the matching qualifier to get one of them.
                // Registering both without distinct qualifiers would put them on the same key.
                val defaultScopeFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        y::class,
                        StringQualifier("IO"), DefinitionFactory.defaultScope, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(defaultScopeFactory)
                // Because the keys differ by qualifier, the order of these two registrations does
                // not affect lookup.
                val internalScopeFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        y::class,
                        StringQualifier("Main"), DefinitionFactory.internalScope, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(internalScopeFactory)
                // BottomSheetRepositoryImpl is the last interface binding of this branch and is
                // exposed as BottomSheetRepository.
                val bottomSheetRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BottomSheetRepositoryImpl::class,
                        null, InjectionModulesRepositoryModuleSingleOf9(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(bottomSheetRepositoryFactory)
                val boundType6 = BottomSheetRepository::class
                val definition6 = bottomSheetRepositoryFactory.beanDefinition
                val secondaryTypes6 = definition6.secondaryTypes
                definition6.secondaryTypes = secondaryTypes6 + boundType6

                val indexKey6 = u_2.h(boundType6, definition6.qualifier, definition6.scopeQualifier)
                moduleInstance.mappings[indexKey6] = bottomSheetRepositoryFactory
                // ViewStateRepository closes the branch and is registered under its own class
                // only.
                val viewStateRepositoryFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ViewStateRepository::class,
                        null, DefinitionFactory.viewStateRepository, Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(viewStateRepositoryFactory)
                // No instance is built in this branch. The definitions only describe how instances
                // are created on first lookup or during an eager start.
                return Unit
            }

            // The service branch mixes Kind.Factory definitions, which build a new instance on
            // every lookup, with Kind.Singleton definitions that every lookup shares.
            1 -> {
                val moduleInstance = p1 as Module
                // indexPrimaryType stores the factory only under NavigationService's own key. No
                // eager-start check follows, because FactoryInstanceFactory creates a fresh
                // instance on each request.
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            NavigationService::class,
                            null, DefinitionFactory.navigationService,
                            Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            StatusBarColorManager::class,
                            null,
                            DefinitionFactory.statusBarColorManager,
                            Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            LocaleProvider::class,
                            null,
                            DefinitionFactory.localeProvider,
                            Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ViewLifecycleObserver::class,
                            null,
                            DefinitionFactory.viewLifecycleObserver,
                            Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            MessageService::class,
                            null,
                            DefinitionFactory.messageService,
                            Kind.Factory
                        )
                    )
                )
                // PermissionService is the last of the per-request helpers that are declared
                // before the singletons.
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PermissionService::class,
                            null,
                            DefinitionFactory.permissionService,
                            Kind.Factory
                        )
                    )
                )
                // LocationService is the first singleton in this branch. Unlike the factories
                // above, it goes through registerFactory and the eager-start check.
                val locationServiceFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LocationService::class,
                        null,
                        DefinitionFactory.locationService,
                        Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(locationServiceFactory)
                // NotificationServiceImpl is registered under its concrete class and then bound to
                // NotificationService.
                val notificationServiceFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationServiceImpl::class,
                        null, InjectionModulesServiceModuleSingleOf1(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(notificationServiceFactory)
                val boundType2 = NotificationService::class
                val definition = notificationServiceFactory.beanDefinition
                val secondaryTypes2 = definition.secondaryTypes
                definition.secondaryTypes = secondaryTypes2 + boundType2

                val indexKey2 = u_2.h(boundType2, definition.qualifier, definition.scopeQualifier)
                moduleInstance.mappings[indexKey2] = notificationServiceFactory
                // DeviceServiceImpl is bound to DeviceService through secondaryTypes and a mapping
                // entry, so both types resolve to one instance.
                val deviceServiceFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DeviceServiceImpl::class,
                        null, InjectionModulesServiceModuleSingleOf2(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(deviceServiceFactory)
                val boundType3 = DeviceService::class
                val definition3 = deviceServiceFactory.beanDefinition
                val secondaryTypes3 = definition3.secondaryTypes
                definition3.secondaryTypes = secondaryTypes3 + boundType3

                val indexKey3 = u_2.h(boundType3, definition3.qualifier, definition3.scopeQualifier)
                moduleInstance.mappings[indexKey3] = deviceServiceFactory
                // ReviewServiceImpl is bound to ReviewService in the same way.
                val reviewServiceFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ReviewServiceImpl::class,
                        null, InjectionModulesServiceModuleSingleOf3(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(reviewServiceFactory)
                val boundType4 = ReviewService::class
                val definition4 = reviewServiceFactory.beanDefinition
                val secondaryTypes4 = definition4.secondaryTypes
                definition4.secondaryTypes = secondaryTypes4 + boundType4

                val indexKey4 = u_2.h(boundType4, definition4.qualifier, definition4.scopeQualifier)
                moduleInstance.mappings[indexKey4] = reviewServiceFactory
                // The lifecycle and network observers are singletons under their own class, so
                // every consumer receives the same observer instance.
                val appLifecycleObserverFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AppLifecycleObserver::class,
                        null, InjectionModulesServiceModuleSingleOf4(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(appLifecycleObserverFactory)
                val appNetworkObserverFactory = DefinitionRegistrar.registerFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AppNetworkObserver::class,
                        null, InjectionModulesServiceModuleSingleOf5(), Kind.Singleton
                    ),
                    moduleInstance
                )
                if (moduleInstance._createdAtStart) moduleInstance.prepareForCreationAtStart(appNetworkObserverFactory)
                // ScreenBrightnessService is declared as a factory, so each requester gets its own
                // instance.
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ScreenBrightnessService::class,
                            null, DefinitionFactory.screenBrightnessService, Kind.Factory
                        )
                    )
                )
                return Unit
            }

            // Every definition in the view model branch is Kind.Factory and indexed under its
            // class only. Each lookup therefore builds a new view model, and nothing is queued for
            // eager start.
            2 -> {
                val moduleInstance = p1 as Module
                // BCUiPrivatraViewModel and VasWebViewViewModel take their lambdas from
                // DefinitionFactory; the other view models use generated wrapper classes.
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BCUiPrivatraViewModel::class,
                            null, DefinitionFactory.uiPrivatraViewModel, Kind.Factory
                        )
                    )
                )
                // Only the factory lambda differs between these entries. The scope, the null
                // qualifier and Kind.Factory are the same, so the class alone decides the lookup
                // key.
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            MainViewModel::class,
                            null, InjectionModulesViewModelModuleViewModelOf1(), Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BottomSheetViewModel::class,
                            null, InjectionModulesViewModelModuleViewModelOf2(), Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            OnboardingWebViewViewModel::class,
                            null, InjectionModulesViewModelModuleViewModelOf3(), Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RustWebViewViewModel::class,
                            null, InjectionModulesViewModelModuleViewModelOf4(), Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            VasWebViewViewModel::class,
                            null, DefinitionFactory.vasWebViewViewModel, Kind.Factory
                        )
                    )
                )
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BCUiScanViewModel::class,
                            null, InjectionModulesViewModelModuleViewModelOf5(), Kind.Factory
                        )
                    )
                )
                // BCUiDialogViewModel is the last definition. A new view model would need another
                // indexPrimaryType call of the same shape in this branch.
                moduleInstance.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BCUiDialogViewModel::class,
                            null, InjectionModulesViewModelModuleViewModelOf6(), Kind.Factory
                        )
                    )
                )
                // Like the other module branches, this returns Unit once the definitions are
                // indexed.
                return Unit
            }

            else -> {
                // The start branch works on the KoinApplication it receives and loads modules in
                // two passes: the context module first and the SDK modules second.
                val koinApplicationInstance = p1 as KoinApplication
                // The Application is read from KoinContext here, so it has to be set before this
                // branch is invoked.
                val application: Application = KoinContext.application
                val koin = koinApplicationInstance.koin
                if (koin.logger.isAt(Level.INFO)) {
                    koin.logger.isAt(Level.INFO)
                }
                // g_2 is constructed with the Application and then invoked on a fresh module, so
                // whatever it declares ends up in contextModule.
                val contextDeclaration = g_2(application, 14)
                // Module(false) leaves the module's start flag off, so the
                // prepareForCreationAtStart checks never queue its definitions.
                val contextModule = Module(false)
                contextDeclaration.invoke(contextModule)
                // The context module is loaded with allowOverride forced to true, independent of
                // the application's setting, and with eager creation turned off for this call.
                koin.loadModules(b_2.R(contextModule), allowOverride = true, createEagerInstances = false)
                // The SDK modules are loaded with the application's own allowOverride. Whether a
                // duplicate key among them may replace an earlier one follows the caller's setting
                // rather than being forced on.
                val modules = InjectionModules.modules
                val allowOverride = koinApplicationInstance.allowOverride
                // The load is timed only when the logger is at INFO. Both paths load the same
                // modules with the same flags.
                if (koin.logger.isAt(Level.INFO)) {
                    val start = System.nanoTime()
                    koin.loadModules(modules = modules, allowOverride = allowOverride, createEagerInstances = false)
                    // The nanoTime difference divided by 1E06 gives milliseconds as a Double; for
                    // example, 2,500,000 ns becomes 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    // instanceRegistry.size() is read after both loads, so the count also includes
                    // the context module's definitions.
                    val message = "Koin started with " + koin.instanceRegistry.size() + " definitions in " + duration +
                        " ms"
                } else {
                    // This is the same load as the timed path, without measurement.
                    koin.loadModules(modules = modules, allowOverride = allowOverride, createEagerInstances = false)
                }
                // The return value is Unit, as in the module branches.
                return Unit
            }
        }
    }

    /**
     * The companion holds shared instances, one per branch. Arity 1 matches the single argument
     * that each branch casts.
     */
    companion object {
        /**
         * repositoryModule runs branch 0 and expects a Module.
         */
        @JvmField
        val repositoryModule = ModuleLambda(1, 0)

        /**
         * serviceModule runs branch 1 and expects a Module.
         */
        @JvmField
        val serviceModule = ModuleLambda(1, 1)

        /**
         * viewModelModule runs branch 2 and expects a Module.
         */
        @JvmField
        val viewModelModule = ModuleLambda(1, 2)

        /**
         * koinApplication uses index 3, which reaches the start branch and expects a
         * KoinApplication.
         */
        @JvmField
        val koinApplication = ModuleLambda(1, 3)
    }
}
