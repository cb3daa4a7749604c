/*
 * Builds the objects behind the SDK's Koin definitions. Each DefinitionFactory instance holds an
 * integer id and, when called with a Koin scope and call-time parameters, hands both to one lambda
 * in its companion. The lambdas pull their collaborators from the scope with get. Coroutine scopes
 * are picked by the qualifiers "IO" and "Main", and the Android context comes from androidContext.
 * The Fragment-bound services read the host Fragment or activity from the first call-time
 * parameter and throw IllegalArgumentException when it has the wrong type.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraViewModel
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewViewModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness.ScreenBrightnessService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.locale.LocaleProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar.StatusBarColorManager
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import at.privatra.sdk.bluetooth.BCBluetoothManager
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.TokenClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Because it implements the two-argument function type, an instance can be passed anywhere a
 * (Scope, ParametersHolder) -> Any definition lambda is expected, with the id fixing which object
 * it builds.
 */
class DefinitionFactory(private val definitionId: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Ids 0 to 17 each map to one lambda, and every other id, negative ones included, falls to the
     * else branch. For example, id 6 yields a RendererRepositoryImpl, while id 18 or -1 yields a
     * VasWebViewViewModel and so needs that lambda's Boolean parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = when (definitionId) {
        0 -> { bluebuyRepository(scope, parameters) }
        1 -> { bridgeEventHandler(scope, parameters) }
        2 -> { ioCoroutineScope(scope, parameters) }
        3 -> { internalScope(scope, parameters) }
        4 -> { viewStateRepository(scope, parameters) }
        5 -> { sharedPreferences(scope, parameters) }
        6 -> { rendererRepository(scope, parameters) }
        7 -> { uiStateRepository(scope, parameters) }
        8 -> { bcWrapper(scope, parameters) }
        9 -> { screenBrightnessService(scope, parameters) }
        10 -> { navigationService(scope, parameters) }
        11 -> { statusBarColorManager(scope, parameters) }
        12 -> { localeProvider(scope, parameters) }
        13 -> { viewLifecycleObserver(scope, parameters) }
        14 -> { messageService(scope, parameters) }
        15 -> { permissionService(scope, parameters) }
        16 -> { locationService(scope, parameters) }
        17 -> { uiPrivatraViewModel(scope, parameters) }
        else -> { vasWebViewViewModel(scope, parameters) }
    }

    /**
     * The lambdas are companion vals, so each is created once and shared by every
     * DefinitionFactory instance. They can also be used directly without an id.
     */
    companion object {
        /**
         * The repository is given the same "IO"-qualified coroutine scope that the other IO
         * consumers resolve, so its work runs on the IO dispatcher.
         */
        val bluebuyRepository: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val bluetoothManager = scope.get<BCBluetoothManager>()
            val ioScope = scope.get<CoroutineScope>(named("IO"))
            BluebuyRepositoryImpl(bluetoothManager = bluetoothManager, coroutineScope = ioScope)
        }

        /**
         * Resolves seventeen collaborators and passes them to BridgeEventHandler positionally.
         * Their order here must therefore match the constructor's parameter order, and a swap of
         * two values of the same type would not be caught by the compiler.
         */
        val bridgeEventHandler: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val bcWrapper = scope.get<BCWrapper>()
            val userRepository = scope.get<UserRepository>()
            val settingsRepository = scope.get<SettingsRepository>()
            val rendererRepository = scope.get<RendererRepository>()
            val uiStateRepository = scope.get<UiStateRepository>()
            val providerRepository = scope.get<ProviderRepository>()
            val bluebuyRepository = scope.get<BluebuyRepository>()
            val notificationService = scope.get<NotificationService>()
            val notificationRepository = scope.get<NotificationRepository>()
            val viewStateRepository = scope.get<ViewStateRepository>()
            val appNetworkObserver = scope.get<AppNetworkObserver>()
            val appLifecycleObserver = scope.get<AppLifecycleObserver>()
            val ioScope = scope.get<CoroutineScope>(named("IO"))
            val mainScope = scope.get<CoroutineScope>(named("Main"))
            val context = scope.androidContext()
            val setupPinUseCase = scope.get<SetupPinUseCase>()
            val enterPinUseCase = scope.get<EnterPinUseCase>()

            BridgeEventHandler(
                bcWrapper,
                userRepository,
                settingsRepository,
                rendererRepository,
                uiStateRepository,
                providerRepository,
                bluebuyRepository,
                notificationService,
                notificationRepository,
                viewStateRepository,
                appNetworkObserver,
                appLifecycleObserver,
                ioScope,
                mainScope,
                context,
                setupPinUseCase,
                enterPinUseCase,
            )
        }

        /**
         * Each call makes a new scope with its own SupervisorJob, so a failing child coroutine
         * does not cancel its siblings. Whether callers share one instance depends on how this
         * definition is registered.
         */
        val ioCoroutineScope: (Scope, ParametersHolder) -> Any = { _, _ ->
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }

        /**
         * Same construction as the IO scope, but coroutines start on the Android main thread
         * through Dispatchers.Main.
         */
        val internalScope: (Scope, ParametersHolder) -> Any = { _, _ ->
            CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }

        /**
         * The repository receives the "IO" scope, so any coroutines it launches on it run off the
         * main thread.
         */
        val viewStateRepository: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val coroutineScope = scope.get<CoroutineScope>(qualifier = named("IO"))
            ViewStateRepository(coroutineScope = coroutineScope)
        }

        /**
         * Opens a private preferences file under a fixed name. Repeated calls with the same name
         * refer to the same stored file.
         */
        val sharedPreferences: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val context = scope.androidContext()
            context.getSharedPreferences(
                /* name = */ "at.privatra.sdk.ui.BCUiSharedPreferences",
                /* mode = */ Context.MODE_PRIVATE,
            )
        }

        /**
         * The renderer gets only the "Main" scope, so work it launches there runs on the main
         * thread.
         */
        val rendererRepository: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val mainScope = scope.get<CoroutineScope>(named("Main"))
            RendererRepositoryImpl(mainCoroutineScope = mainScope)
        }

        /**
         * Gets both scopes: ioScope is passed as coroutineScope for background work and mainScope
         * as mainCoroutineScope for main-thread work.
         */
        val uiStateRepository: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val appLifecycleObserver = scope.get<AppLifecycleObserver>()
            val ioScope = scope.get<CoroutineScope>(named("IO"))
            val mainScope = scope.get<CoroutineScope>(named("Main"))

            UiStateRepositoryImpl(
                appLifecycleObserver = appLifecycleObserver,
                coroutineScope = ioScope,
                mainCoroutineScope = mainScope,
            )
        }

        /**
         * Arguments are passed positionally, so their order must match BCWrapper's constructor.
         * The tokenManager and bluetoothManager come straight from the scope rather than from
         * another lambda in this file.
         */
        val bcWrapper: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val tokenManager = scope.get<BCTokenManager>()
            val userRepository = scope.get<UserRepository>()
            val providerRepository = scope.get<ProviderRepository>()
            val settingsRepository = scope.get<SettingsRepository>()
            val context = scope.androidContext()
            val mainScope = scope.get<CoroutineScope>(named("Main"))
            val bluetoothManager = scope.get<BCBluetoothManager>()

            BCWrapper(
                tokenManager,
                userRepository,
                providerRepository,
                settingsRepository,
                context,
                mainScope,
                bluetoothManager,
            )
        }

        /**
         * Takes call-time parameter 0 and casts it to Fragment. If it is anything else, this
         * throws IllegalArgumentException, and the message reads parameter 0 a second time to
         * print its runtime class. For example, passing an activity gives a message naming that
         * activity's class.
         */
        val screenBrightnessService: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            (parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java)) as? Fragment ?: throw IllegalArgumentException(
                "ScreenBrightnessService not providable for class ${parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java))::class.java}",
            )).let { fragment -> ScreenBrightnessService(fragment = fragment) }
        }

        /**
         * BottomSheetRepository is resolved only after the Fragment check passes, so a wrong
         * argument fails before that lookup happens.
         */
        val navigationService: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            (parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java)) as? Fragment ?: throw IllegalArgumentException(
                "NavigationService not providable for class ${parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java))::class.java}",
            )).let { fragment ->
                val bottomSheetRepository = scope.get<BottomSheetRepository>()
                NavigationServiceImpl(
                    fragment = fragment,
                    bottomSheetRepository = bottomSheetRepository,
                )
            }
        }

        /**
         * Accepts either a FragmentActivity, used as it is, or a Fragment, whose host activity is
         * used. Fragment and FragmentActivity do not derive from each other, so the order of the
         * two branches does not change the result.
         */
        val statusBarColorManager: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            when (val context = parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java))) {
                is FragmentActivity -> {
                    val settingsRepository = scope.get<SettingsRepository>()
                    StatusBarColorManager(context, settingsRepository)
                }
                is Fragment -> {
                    val settingsRepository = scope.get<SettingsRepository>()
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, so this must be called while the fragment has a host.
                    StatusBarColorManager(context.requireActivity(), settingsRepository)
                }
                else -> {
                    // Any other argument type is rejected, and the message names its runtime
                    // class.
                    throw IllegalArgumentException(
                        "StatusBarManager not providable for class ${context::class.java}",
                    )
                }
            }
        }

        /**
         * Follows the same rules as the status bar manager: an activity is used directly, a
         * fragment through its attached activity, and anything else throws.
         */
        val localeProvider: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            when (val owner = parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java))) {
                is FragmentActivity -> {
                    LocaleProvider(owner)
                }
                is Fragment -> {
                    LocaleProvider(owner.requireActivity())
                }
                else -> {
                    throw IllegalArgumentException(
                        "LocaleProvider not providable for class ${owner::class.java}",
                    )
                }
            }
        }

        /**
         * Unlike the Fragment-bound services, this reads no call-time parameter and needs only the
         * view-state repository.
         */
        val viewLifecycleObserver: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val viewStateRepository = scope.get<ViewStateRepository>()
            ViewLifecycleObserver(viewStateRepository)
        }

        /**
         * Uses the same Fragment check and error path as the brightness and navigation services.
         */
        val messageService: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            (parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java)) as? Fragment ?: throw IllegalArgumentException(
                "MessageService not providable for class ${parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java))::class.java}",
            )).let { fragment -> MessageServiceImpl(fragment) }
        }

        /**
         * Unlike the other Fragment services, this does not throw. The safe cast turns a
         * non-Fragment argument into null, and let passes that null on as currentFragment, so
         * PermissionServiceImpl must accept having no fragment.
         */
        val permissionService: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            (parameters.elementAt<Any>(0, KoinClassResolver.resolveKClass(scope, "\$this\$factory", parameters, "<name for destructuring parameter 0>", Any::class.java)) as? Fragment).let { fragment ->
                val userRepository = scope.get<UserRepository>()
                val bluetoothManager = scope.get<BCBluetoothManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                PermissionServiceImpl(
                    currentFragment = fragment,
                    userRepository = userRepository,
                    bluetoothManager = bluetoothManager,
                    settingsRepository = settingsRepository,
                )
            }
        }

        /**
         * Built from the application context and the "IO" scope, with no call-time parameter.
         */
        val locationService: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val context = scope.androidContext()
            val coroutineScope = scope.get<CoroutineScope>(qualifier = named("IO"))
            LocationServiceImpl(context = context, coroutineScope = coroutineScope)
        }

        /**
         * The view model's context is the Application resolved from the scope, not
         * androidContext(). Its coroutine work uses the "IO" scope.
         */
        val uiPrivatraViewModel: (Scope, ParametersHolder) -> Any = { scope, _ ->
            val application = scope.get<Application>()
            val tokenManager = scope.get<BCTokenManager>()
            val ioScope = scope.get<CoroutineScope>(named("IO"))
            val uiStateRepository = scope.get<UiStateRepository>()
            val viewStateRepository = scope.get<ViewStateRepository>()

            BCUiPrivatraViewModel(
                context = application,
                tokenManager = tokenManager,
                coroutineScope = ioScope,
                uiStateRepository = uiStateRepository,
                viewStateRepository = viewStateRepository,
            )
        }

        /**
         * Every scope dependency is resolved before the Boolean parameter is checked, so they are
         * created even when that check then throws. The Boolean is looked up by type, not
         * position. If it is missing, a TokenClientException is thrown, and its message names the
         * fully qualified Boolean type. The value is passed as openedFromMainVas.
         */
        val vasWebViewViewModel: (Scope, ParametersHolder) -> Any = { scope, parameters ->
            val application = scope.get<Application>()
            val settingsRepository = scope.get<SettingsRepository>()
            val uiStateRepository = scope.get<UiStateRepository>()
            val providerRepository = scope.get<ProviderRepository>()
            val deviceService = scope.get<DeviceService>()
            val bridgeEventHandler = scope.get<BridgeEventHandler>()
            val bcWrapper = scope.get<BCWrapper>()
            val reviewService = scope.get<ReviewService>()
            val appNetworkObserver = scope.get<AppNetworkObserver>()
            val directLaunchEnabled = parameters.getOrNull<Boolean>()
                ?: throw TokenClientException("No value found for type '${Boolean::class.javaObjectType.kotlin.getFullName()}'")
            val notificationRepository = scope.get<NotificationRepository>()

            VasWebViewViewModel(
                application = application,
                settingsRepository = settingsRepository,
                uiStateRepository = uiStateRepository,
                providerRepository = providerRepository,
                deviceService = deviceService,
                bridgeEventHandler = bridgeEventHandler,
                bcWrapper = bcWrapper,
                reviewService = reviewService,
                networkObserver = appNetworkObserver,
                openedFromMainVas = directLaunchEnabled,
                notificationRepository = notificationRepository,
            )
        }
    }
}
