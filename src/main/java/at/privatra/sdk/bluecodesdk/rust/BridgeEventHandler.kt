/*
 * Routes events from native JS bridges to a fixed chain of handlers, each built once from the
 * repositories, observers, coroutine scopes and context passed to the constructor.
 * initWithMainBridge must run first: it stores the main bridge, marks the main web view as not
 * ready, and has every handler initialise against that bridge. handleEvent then passes each event,
 * with the main bridge and the bridge it came from, down the chain until one handler claims it.
 * The mainWebViewIsReady flag in viewStateRepository is shared state: it is set to false on init
 * and to true when an EstablishedEventSubscriptions event arrives. dispose releases every handler.
 */
package at.privatra.sdk.bluecodesdk.rust

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.rust.eventhandler.AuthorizationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.BluebuyHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.BottomSheetHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.CardsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.DMSHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EnterPinHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.ErrorEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EstablishedWebViewEventSubscriptionsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LayoutHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LegalHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LifecycleHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LocalPushNotificationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LocationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.MerchantTokenHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.NetworkHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.OpenExternalBrowserHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.PaymentEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.PermissionHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.QrCodeProcessHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.RequestLockSdkHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.RequestTutorialDataHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.RequireNewPrivatraHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.ResetHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.SettingsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.SetupPinHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.TrackingHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.TranslationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.VasWebViewHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Apart from viewStateRepository, the constructor arguments are only used to build the handlers
 * below, so no other part of this object holds them.
 */
class BridgeEventHandler(
    bcWrapper: BCWrapper,
    userRepository: UserRepository,
    settingsRepository: SettingsRepository,
    rendererRepository: RendererRepository,
    uiStateRepository: UiStateRepository,
    providerRepository: ProviderRepository,
    blueBuyRepository: BluebuyRepository,
    notificationService: NotificationService,
    notificationRepository: NotificationRepository,
    viewStateRepository: ViewStateRepository,
    appNetworkObserver: AppNetworkObserver,
    appLifecycleObserver: AppLifecycleObserver,
    coroutineScope: CoroutineScope,
    mainCoroutineScope: CoroutineScope,
    context: Context,
    setupPinUseCase: SetupPinUseCase,
    enterPinUseCase: EnterPinUseCase,
) {
    /**
     * Every handler receives this bridge as mainContext. handleEvent reads it directly, so it must
     * be set through initWithMainBridge before any event arrives, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainBridge: NativeJsBridge

    /**
     * Kept as a field, unlike the other constructor arguments, because handleEvent and
     * initWithMainBridge write its mainWebViewIsReady flag after construction.
     */
    private val viewStateRepository = viewStateRepository

    /**
     * The order of this list is the dispatch priority. handleEvent stops at the first handler
     * whose handle returns true, so if two handlers both accept an event, only the earlier one
     * ever sees it. RequestTutorialDataHandler and LifecycleHandler receive this object itself
     * rather than a bridge.
     */
    private val eventHandlers = listOf(
        EstablishedWebViewEventSubscriptionsHandler(
            wrapper = bcWrapper,
            settingsRepository = settingsRepository,
            providerRepository = providerRepository,
            appNetworkObserver = appNetworkObserver,
            rendererRepository = rendererRepository,
            context = context,
            mainCoroutineScope = mainCoroutineScope
        ),
        SetupPinHandler(
            setupPinUseCase = setupPinUseCase
        ),
        EnterPinHandler(
            wrapper = bcWrapper,
            userRepository = userRepository,
            enterPinUseCase = enterPinUseCase
        ),
        VasWebViewHandler(
            uiStateRepository = uiStateRepository
        ),
        LayoutHandler(
            uiStateRepository = uiStateRepository
        ),
        ErrorEventHandler(),
        RequestTutorialDataHandler(
            wrapper = bcWrapper,
            settingsRepository = settingsRepository,
            bridgeEventHandler = this
        ),
        SettingsHandler(
            wrapper = bcWrapper,
            userRepository = userRepository,
            context = context,
            settingsRepository = settingsRepository,
        ),
        CardsHandler(
            wrapper = bcWrapper,
            uiStateRepository = uiStateRepository,
            settingsRepository = settingsRepository
        ),
        BottomSheetHandler(
            uiStateRepository = uiStateRepository,
            settingsRepository = settingsRepository,
            coroutineScope = coroutineScope,
        ),
        QrCodeProcessHandler(
            wrapper = bcWrapper
        ),
        PaymentEventHandler(
            bcWrapper = bcWrapper,
            uiStateRepository = uiStateRepository
        ),
        LegalHandler(
            wrapper = bcWrapper
        ),
        MerchantTokenHandler(
            wrapper = bcWrapper
        ),
        AuthorizationHandler(
            wrapper = bcWrapper,
            userRepository = userRepository
        ),
        ResetHandler(
            bcWrapper = bcWrapper
        ),
        RequestLockSdkHandler(
            bcWrapper = bcWrapper,
            uiStateRepository = uiStateRepository
        ),
        BluebuyHandler(
            blueBuyRepository = blueBuyRepository,
            wrapper = bcWrapper,
            mainCoroutineScope = mainCoroutineScope
        ),
        LocalPushNotificationHandler(
            notificationService = notificationService,
            context = context
        ),
        TrackingHandler(
            notificationRepository = notificationRepository
        ),
        PermissionHandler(
            bcWrapper = bcWrapper,
            uiStateRepository = uiStateRepository,
            userRepository = userRepository,
            context = context
        ),
        TranslationHandler(
            providerRepository = providerRepository,
            settingsRepository = settingsRepository
        ),
        OpenExternalBrowserHandler(
            context = context
        ),
        LifecycleHandler(
            appLifecycleObserver = appLifecycleObserver,
            viewStateRepository = viewStateRepository,
            wrapper = bcWrapper,
            settingsRepository = settingsRepository,
            userRepository = userRepository,
            bridgeEventHandler = this,
            mainCoroutineScope = mainCoroutineScope
        ),
        NetworkHandler(
            networkObserver = appNetworkObserver,
            mainCoroutineScope = mainCoroutineScope
        ),
        RequireNewPrivatraHandler(
            bcWrapper = bcWrapper,
            uiStateRepository = uiStateRepository
        ),
        DMSHandler(
            wrapper = bcWrapper
        ),
        LocationHandler(
            providerRepository = providerRepository,
            mainCoroutineScope = mainCoroutineScope
        )
    )

    /**
     * Returns null until initWithMainBridge has run, so callers can check for the main bridge
     * without the exception a direct read of mainBridge would raise.
     */
    val mainBridgeOrNull: NativeJsBridge?
        get() = if (::mainBridge.isInitialized) mainBridge else null

    /**
     * Calls dispose on every handler in list order. The stored main bridge and the readiness flag
     * are left as they are.
     */
    fun dispose() = eventHandlers.forEach(EventHandler::dispose)

    /**
     * context is the bridge that raised this event and may differ from mainBridge. Each handler
     * gets both, as localContext and mainContext.
     */
    suspend fun handleEvent(
        context: NativeJsBridge,
        event: BridgeEvent,
    ) {

        // The flag is set before dispatch, whether or not any handler accepts the event. Observers
        // therefore see the main web view as ready even if no handler claims it or a handler
        // throws.
        if (event is BridgeEvent.EstablishedEventSubscriptions) {
            viewStateRepository.mainWebViewIsReady.value = true
        }

        // Logs only the event's class name. The full event is printed only when no handler accepts
        // it.
        Timber.d("Received Event ${event::class.java.name}")

        // Handlers are asked in order; the first one that handles the event stops the search.
        val isHandled = eventHandlers.any { eventHandler ->
            eventHandler.handle(
                mainContext = mainBridge,
                localContext = context,
                event = event
            )
        }

        // An unhandled event is only logged. It is not retried or thrown, so handleEvent returns
        // normally either way.
        if (!isHandled) {
            Timber.e("Received event cannot be handled: $event")
        }
    }

    fun initWithMainBridge(bridge: NativeJsBridge) {
        // Reset to false on every initialisation, including repeated ones. Readiness is reported
        // again only after a new EstablishedEventSubscriptions event passes through handleEvent.
        viewStateRepository.mainWebViewIsReady.value = false

        // Assigned before the handlers' init runs, so the new bridge is already in place, and
        // mainBridgeOrNull is non-null, while each handler initialises.
        this@BridgeEventHandler.mainBridge = bridge
        // Each handler is initialised with the same bridge, in list order. Calling this method
        // again re-runs init on all handlers with the new bridge.
        eventHandlers.forEach { handler ->
            handler.init(mainContext = bridge)
        }
    }
}
