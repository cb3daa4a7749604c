/*
 * Configures a web view bridge once it reports that its event subscriptions are in place, pushing
 * layout, loading, text, unlock, host, welcome, deep-link, push-notification, legal, network,
 * theme and settings state into it through NativeJsBridge calls. handle reacts only to
 * EstablishedEventSubscriptions and sends everything to the bridge that raised the event. Only the
 * main bridge gets the welcome config. One-shot values held by the settings repository are cleared
 * as they are sent, so a later bridge does not receive them again. Legal config goes through
 * loadSdkLegalConfig, either inline or, for a registered SDK, in the background after a cached
 * copy has been sent.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateLaunchBlock
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.public_.models.toDto
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.didReceiveRemotePushNotification
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.getLegalConfigFailed
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setCustomLoadingProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setCustomTextProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setCustomTheme
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setDeepLink
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setExtendedCustomTextProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setInitialised
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setLegalConfig
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setNetworkConnectivityType
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setSdkHostConfig
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setSdkUnlocked
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setSettingsDeepLink
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setWelcomeConfig
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLayoutProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLoadingProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetDeepLinkDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.SdkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class EstablishedWebViewEventSubscriptionsHandler(
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    internal val providerRepository: ProviderRepository,
    private val appNetworkObserver: AppNetworkObserver,
    private val rendererRepository: RendererRepository,
    internal val context: Context,
    private val mainCoroutineScope: CoroutineScope,
) : EventHandler {
    /**
     * Loads the legal config and sends it to the passed bridge, or sends a failure signal when the
     * load yields null. It then resends the host config, which is read after the load so it
     * reflects the state at that point.
     */
    internal suspend fun loadSdkLegalConfig(bridge: NativeJsBridge) {
        val legalDto = wrapper.loadLegalConfig()

        if (legalDto != null) {
            NativeJsBridge.setLegalConfig(bridge.bridge, legalDto.toJson())
        } else {
            NativeJsBridge.getLegalConfigFailed(bridge.bridge)
        }

        NativeJsBridge.setSdkHostConfig(bridge.bridge, wrapper.sdkHostConfig.toJson())
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event !is BridgeEvent.EstablishedEventSubscriptions) {
            return false
        }

        // Structural equality of the two bridges decides whether this is the main web view; the
        // result only gates the welcome config below.
        val mainWebView = mainContext == localContext

        // This targets the bridge that raised the event. The
        // flags only say whether a header or footer exists.
        NativeJsBridge.setCustomLayoutProvider(localContext.bridge,
            CustomLayoutProviderDto(
                hasCustomHeader = providerRepository.customLayoutProvider?.customHeader != null,
                hasCustomFooter = providerRepository.customLayoutProvider?.customFooter != null,
            ).toJson(),
        )

        // The loading text is resolved synchronously before the bridge is configured further
        NativeJsBridge.setCustomLoadingProvider(localContext.bridge,
            CustomLoadingProviderDto(
                loaderImage = runBlocking { UiStateLaunchBlock(this@EstablishedWebViewEventSubscriptionsHandler, 6).run() as String? },
            ).toJson(),
        )

        // Custom text is passed on as the stored JSON string unchanged; nothing is sent when none
        // is configured.
        settingsRepository.config.customTextJSON?.let { customText ->
            NativeJsBridge.setCustomTextProvider(localContext.bridge, customText)
        }

        // Extended text needs both the wrapper flag and a configured JSON string; if either is
        // missing nothing is sent.
        if (wrapper.isExtendedTextProviderEnabled) {
            settingsRepository.config.extendedCustomTextJSON?.let { customText ->
                NativeJsBridge.setExtendedCustomTextProvider(localContext.bridge, customText)
            }
        }

        NativeJsBridge.setSdkUnlocked(localContext.bridge, wrapper.isUnlocked)

        NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())

        if (mainWebView) {
            NativeJsBridge.setWelcomeConfig(localContext.bridge, wrapper.welcomeConfig.toJson())
        }

        // The URL scheme is cleared before it is sent, so a deep link reaches only the first
        // bridge that establishes subscriptions afterwards; a null scheme sends nothing.
        settingsRepository.config.urlScheme?.let { url ->
            settingsRepository.clearUrlScheme()
            NativeJsBridge.setDeepLink(localContext.bridge,
                SetDeepLinkDto(
                    url = url,
                ).toJson(),
            )
        }
        // Same one-shot pattern: the pending push notification is cleared, then delivered as a
        // DTO.
        settingsRepository.config.remotePushNotification?.let { notificationData ->
            settingsRepository.clearRemotePushNotification()

            NativeJsBridge.didReceiveRemotePushNotification(localContext.bridge,
                notificationData.toDto().toJson(),
            )
        }

        // A registered SDK gets the cached legal config right away, or a failure signal if none is
        // stored, and refreshes it in the background, so the steps below are not held up.
        // Otherwise handle suspends until the load finishes, and the bridge is marked initialised
        // only afterwards.
        if (wrapper.sdkState == SdkState.REGISTERED) {
            wrapper.storedLegal?.let { result ->
                NativeJsBridge.setLegalConfig(localContext.bridge, result.toJson())
            } ?: NativeJsBridge.getLegalConfigFailed(localContext.bridge)

            NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())

            // The launched refresh may finish after setInitialised, sending legal and host config
            // a second time to the same bridge.
            mainCoroutineScope.launch {
                loadSdkLegalConfig(localContext)
            }
        } else {
            loadSdkLegalConfig(localContext)
        }

        // Connectivity and the initialised flag are sent after the legal step; in the unregistered
        // case that means after the load has completed.
        NativeJsBridge.setNetworkConnectivityType(localContext.bridge, appNetworkObserver.networkConnectedDto)
        NativeJsBridge.setInitialised(localContext.bridge, true)

        rendererRepository.setLastUsedRenderType()
        rendererRepository.setLastUsedRendererCustomContent()

        // The theme is converted using the handler's context and sent only when one is configured.
        settingsRepository.config.customTheme?.run {
            NativeJsBridge.setCustomTheme(localContext.bridge,
                toDto(context).toJson(),
            )
        }

        // For a settings view the pending settings deep link is sent if present and then always
        // reset to null, so it is consumed once.
        if (event.isSettings) {
            settingsRepository.settingsDeepLink?.let {
                NativeJsBridge.setSettingsDeepLink(localContext.bridge, it)
            }

            settingsRepository.settingsDeepLink = null
        }

        return true
    }
}
