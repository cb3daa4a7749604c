/*
 * Answers card-related bridge events by reading from the wrapper and the settings and UI-state
 * repositories and pushing results to JS through NativeJsBridge calls on mainContext.bridge. The
 * handle method returns true for each of the five card events it matches and false for any other
 * event. Offline and online card requests both need the wrapper to be unlocked, and both store
 * their result in the cards field, which the next online request passes back into getOnlineCards.
 * Index changes from JS are saved to the settings repository and read back on every later card
 * push.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.dtos.CardDto
import timber.log.Timber

internal class CardsHandler(
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val uiStateRepository: UiStateRepository,
) : EventHandler {
    /**
     * Last card list fetched for JS; it starts empty, so an online request that comes before any
     * offline request passes an empty list to getOnlineCards.
     */
    private var cards: List<CardDto> = emptyList()

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.RequestOfflineCards -> {
                // When locked, nothing is sent to JS, yet the event still counts as handled.
                if (wrapper.isUnlocked) {
                    cards = wrapper.offlineCards
                    NativeJsBridge.setCurrentCardIndex(mainContext.bridge, settingsRepository.currentCardIndex)
                    NativeJsBridge.setOfflineCards(mainContext.bridge, cards.toJson())
                    NativeJsBridge.navigateToPaymentView(mainContext.bridge)
                } else {
                    Timber.e("Request offline card was called but sdk is locked.")
                }
                return true
            }
            is BridgeEvent.RequestOnlineCards -> {
                if (wrapper.isUnlocked) {
                    try {
                        cards = wrapper.getOnlineCards(cards)
                        NativeJsBridge.setCurrentCardIndex(mainContext.bridge, settingsRepository.currentCardIndex)
                        NativeJsBridge.setOnlineCards(mainContext.bridge, cards.toJson())
                        NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                        NativeJsBridge.navigateToPaymentView(mainContext.bridge)
                        NativeJsBridge.executeDeepLinkIfAny(mainContext.bridge)
                        if (wrapper.isExtendedTextProviderEnabled) {
                            settingsRepository.config.extendedCustomTextJSON?.let { json ->
                                NativeJsBridge.setExtendedCustomTextProvider(mainContext.bridge, json)
                            }
                        }
                    } catch (_: Exception) {
                        NativeJsBridge.setCurrentCardIndex(mainContext.bridge, settingsRepository.currentCardIndex)
                        NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                        NativeJsBridge.navigateToPaymentView(mainContext.bridge)
                        NativeJsBridge.executeDeepLinkIfAny(mainContext.bridge)
                        NativeJsBridge.failedToFetchOnlineCards(mainContext.bridge)
                    }
                    // Runs after both the success and failure paths, so the fullscreen flag
                    // follows the wrapper whenever the SDK is unlocked.
                    uiStateRepository.isVasFullscreenEnabled.value = wrapper.isVasFullscreenEnabled
                } else {
                    Timber.e("Request online card was called but sdk is locked.")
                }
                return true
            }

            is BridgeEvent.SaveCurrentCardIndex -> {
                settingsRepository.currentCardIndex = event.payload
                return true
            }
            is BridgeEvent.RemoveCard -> {
                try {
                    wrapper.removeCard(event.cardId)
                } catch (_: Exception) {
                    // A failed removal is ignored.
                }
                return true
            }

            is BridgeEvent.RequestHasOnboardedCard -> {
                // Any failure from the wrapper is reported to JS as having no onboarded cards.
                val hasOnboardedCards = try {
                    wrapper.hasOnboardedCards()
                } catch (_: Exception) {
                    false
                }
                NativeJsBridge.hasOnboardedCards(mainContext.bridge, hasOnboardedCards)
                return true
            }

            else -> return false
        }
    }
}
