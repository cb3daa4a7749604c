/*
 * Serves the settings screen over the bridge. It builds the settings menu and the host's custom
 * items for the local context, and it handles sound, vibration and biometrics toggles, PIN change
 * and the settings deep link. Custom items get ids when the menu is requested, and a later click
 * is resolved through those ids, so RequestSettings must come before any click can act. Events it
 * does not recognise return false. Recognised ones return true, even the TouchId and FaceId
 * branches, which do nothing.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorizeAction
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorizeActionDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomMenuSectionItemDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomSettingsProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCCardMenuItemType
import at.privatra.sdk.token.BCCardMenuSectionItem
import java.util.UUID

internal class SettingsHandler(
    val wrapper: BCWrapper,
    val userRepository: UserRepository,
    val settingsRepository: SettingsRepository,
    val context: Context
) : EventHandler {
    /**
     * Maps the ids sent to the web layer back to their custom items. It is cleared on each
     * RequestSettings, so ids from an earlier menu stop resolving.
     */
    private val itemsById = mutableMapOf<String, BCCardMenuSectionItem>()

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        when (event) {
            is BridgeEvent.RequestSettings -> {
                // Uses the activity held by DependencyProvider when there is one, and otherwise
                // the constructor context.
                val uiContext = DependencyProvider.activity?.get() ?: context
                val menu = wrapper.loadSettings()
                NativeJsBridge.setSettings(localContext.bridge, menu.toDto(uiContext).toJson())
                val customSettings = wrapper.customSettings
                val customSettingsItems = mutableListOf<CustomMenuSectionItemDto>()
                itemsById.clear()

                customSettings.forEach { item ->
                    val id = if (item.itemType != BCCardMenuItemType.INFO) {
                        UUID.randomUUID().toString()
                    } else {
                        null
                    }
                    val customItem = CustomMenuSectionItemDto(
                        id = id,
                        data = item.toDto(uiContext)
                    )
                    customSettingsItems.add(customItem)
                    customItem.id?.let { itemsById[it] = item }
                }

                // With no custom items, setCustomSettings is not called at all.
                if (customSettingsItems.isNotEmpty()) {
                    NativeJsBridge.setCustomSettings(localContext.bridge, CustomSettingsProviderDto(customSettingsItems).toJson())
                }
            }

            is BridgeEvent.CustomSettingsItemClicked -> {
                // Unknown or stale ids, and items without an action block, are ignored silently.
                itemsById[event.payload.id]?.customActionBlock?.invoke()
            }

            is BridgeEvent.RequestPinChange -> {
                NativeJsBridge.authorizeAction(mainContext.bridge, AuthorizeActionDto(AuthorizeAction.CHANGE_PIN).toJson())
            }

            is BridgeEvent.ShouldEnableSound -> {
                userRepository.canPlaySound = event.payload
                // The host config is resent so the local context reflects the new user flag.
                NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())
            }

            is BridgeEvent.ShouldEnableVibration -> {
                userRepository.canVibrate = event.payload
                NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())
            }

            is BridgeEvent.ShouldEnableBiometrics -> {
                // toBoolean() is true only for the text "true", ignoring case, so any other
                // payload takes the disable branch.
                if (event.payload.toBoolean()) {
                    val action = AuthorizeActionDto(AuthorizeAction.ENABLE_BIOMETRIC)
                    // Enabling only marks activation as ongoing and asks the main context to
                    // authorise. useBiometrics is not set here.
                    userRepository.activateBiometricsOngoing = true
                    NativeJsBridge.authorizeAction(mainContext.bridge, action.toJson())
                } else {
                    // Disabling takes effect at once, and both contexts are sent the updated
                    // config.
                    wrapper.deactivateBiometrics()
                    userRepository.useBiometrics = false
                    NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())
                    NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                }
            }

            is BridgeEvent.ShouldEnableTouchId -> {
            }

            is BridgeEvent.ShouldEnableFaceId -> {
            }

            is BridgeEvent.SetSettingsDeepLink -> {
                settingsRepository.settingsDeepLink = event.payload
                NativeJsBridge.didSetSettingsDeepLink(mainContext.bridge)
            }

            else -> return false
        }
        return true
    }
}
