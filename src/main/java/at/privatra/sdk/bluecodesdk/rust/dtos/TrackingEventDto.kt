package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.*
import com.google.gson.annotations.SerializedName

/**
 * A tracking event sent by the web view. Gson leaves eventType null for a type it does not know;
 * contractId is set only for events about a card.
 */
data class TrackingEventDto(
    @SerializedName("eventType") val eventType: TrackingEventTypesDto?,
    @SerializedName("contractId") val contractId: String? = null
)

/**
 * serializedName repeats the SerializedName text, so change both together.
 */
enum class TrackingEventTypesDto(val serializedName: String) {
    @SerializedName("onAuthorisationCanceledByUser") ON_AUTHORISATION_CANCELED_BY_USER("onAuthorisationCanceledByUser"),
    @SerializedName("onAuthorisationConfirmedByUser") ON_AUTHORISATION_CONFIRMED_BY_USER("onAuthorisationConfirmedByUser"),
    @SerializedName("onAuthorisationFailed") ON_AUTHORISATION_FAILED("onAuthorisationFailed"),
    @SerializedName("onAuthorisationSuccessful") ON_AUTHORISATION_SUCCESSFUL("onAuthorisationSuccessful"),
    @SerializedName("onCantPay") ON_CANT_PAY("onCantPay"),
    @SerializedName("onConfirmMerchantTokenRequest") ON_CONFIRM_MERCHANT_TOKEN_REQUEST("onConfirmMerchantTokenRequest"),
    @SerializedName("onConfirmPayment") ON_CONFIRM_PAYMENT("onConfirmPayment"),
    @SerializedName("onDidFinishLoading") ON_DID_FINISH_LOADING("onDidFinishLoading"),
    @SerializedName("onHasOnboardedCards") ON_HAS_ONBOARDED_CARDS("onHasOnboardedCards"),
    @SerializedName("onHideCustomLayoutComponents") ON_HIDE_CUSTOM_LAYOUT_COMPONENTS("onHideCustomLayoutComponents"),
    @SerializedName("onIsLoading") ON_IS_LOADING("onIsLoading"),
    @SerializedName("onLastCardDeleted") ON_LAST_CARD_DELETED("onLastCardDeleted"),
    @SerializedName("onLegalViewAccepted") ON_LEGAL_VIEW_ACCEPTED("onLegalViewAccepted"),
    @SerializedName("onMerchantTokenStateUpdated") ON_MERCHANT_TOKEN_STATE_UPDATED("onMerchantTokenStateUpdated"),
    @SerializedName("onMountCustomLayoutComponents") ON_MOUNT_CUSTOM_LAYOUT_COMPONENTS("onMountCustomLayoutComponents"),
    @SerializedName("onNetworkConnectionIsOffline") ON_NETWORK_CONNECTION_IS_OFFLINE("onNetworkConnectionIsOffline"),
    @SerializedName("onNetworkConnectionIsOnline") ON_NETWORK_CONNECTION_IS_ONLINE("onNetworkConnectionIsOnline"),
    @SerializedName("onOnboardingCompleted") ON_ONBOARDING_COMPLETED("onOnboardingCompleted"),
    @SerializedName("onOnboardingDidClose") ON_ONBOARDING_DID_CLOSE("onOnboardingDidClose"),
    @SerializedName("onOnboardingStarted") ON_ONBOARDING_STARTED("onOnboardingStarted"),
    @SerializedName("onOnboardingWillClose") ON_ONBOARDING_WILL_CLOSE("onOnboardingWillClose"),
    @SerializedName("onPaymentFailed") ON_PAYMENT_FAILED("onPaymentFailed"),
    @SerializedName("onPaymentSuccessful") ON_PAYMENT_SUCCESSFUL("onPaymentSuccessful"),
    @SerializedName("onPrivatraExpired") ON_PRIVATRA_EXPIRED("onPrivatraExpired"),
    @SerializedName("onQrCodeScanned") ON_QR_CODE_SCANNED("onQrCodeScanned"),
    @SerializedName("onRequireAuthentication") ON_REQUIRE_AUTHENTICATION("onRequireAuthentication"),
    @SerializedName("onSdkReset") ON_SDK_RESET("onSdkReset"),
    @SerializedName("onSettingsDidClose") ON_SETTINGS_DID_CLOSE("onSettingsDidClose"),
    @SerializedName("onSettingsDidOpen") ON_SETTINGS_DID_OPEN("onSettingsDidOpen"),
    @SerializedName("onSettingsWillClose") ON_SETTINGS_WILL_CLOSE("onSettingsWillClose"),
    @SerializedName("onSettingsWillOpen") ON_SETTINGS_WILL_OPEN("onSettingsWillOpen"),
    @SerializedName("onShowCustomLayoutComponents") ON_SHOW_CUSTOM_LAYOUT_COMPONENTS("onShowCustomLayoutComponents"),
    @SerializedName("onUnlockFailed") ON_UNLOCK_FAILED("onUnlockFailed"),
    @SerializedName("onUnlockSuccessful") ON_UNLOCK_SUCCESSFUL("onUnlockSuccessful"),
    @SerializedName("onUnmountCustomLayoutComponents") ON_UNMOUNT_CUSTOM_LAYOUT_COMPONENTS("onUnmountCustomLayoutComponents"),
    @SerializedName("onWalletGenerated") ON_WALLET_GENERATED("onWalletGenerated"),
    @SerializedName("onWalletGenerationFailed") ON_WALLET_GENERATION_FAILED("onWalletGenerationFailed"),
    @SerializedName("onWelcomeViewContinue") ON_WELCOME_VIEW_CONTINUE("onWelcomeViewContinue"),
    @SerializedName("unknownTrackingEventType") UNKNOWN_TRACKING_EVENT_TYPE("unknownTrackingEventType")
}

/**
 * Maps the event to the public tracking event, or null for an unknown type or a card event
 * without a contractId.
 */
fun TrackingEventDto.toBCUiTrackingEvent(): BCUiTrackingEvent? =
    when (eventType) {
        TrackingEventTypesDto.ON_AUTHORISATION_CANCELED_BY_USER -> BCUiTrackingEventOnAuthorisationCanceledByUser
        TrackingEventTypesDto.ON_AUTHORISATION_CONFIRMED_BY_USER -> BCUiTrackingEventOnAuthorisationConfirmedByUser
        TrackingEventTypesDto.ON_AUTHORISATION_FAILED -> BCUiTrackingEventOnAuthorisationFailed
        TrackingEventTypesDto.ON_AUTHORISATION_SUCCESSFUL -> BCUiTrackingEventOnAuthorisationSuccessful
        TrackingEventTypesDto.ON_CANT_PAY -> BCUiTrackingEventOnCantPay
        TrackingEventTypesDto.ON_CONFIRM_MERCHANT_TOKEN_REQUEST -> contractId?.let { BCUiTrackingEventOnConfirmMerchantTokenRequest(it) }
        TrackingEventTypesDto.ON_CONFIRM_PAYMENT -> contractId?.let { BCUiTrackingEventOnConfirmPayment(it) }
        TrackingEventTypesDto.ON_DID_FINISH_LOADING -> BCUiTrackingEventOnDidFinishLoading
        TrackingEventTypesDto.ON_HAS_ONBOARDED_CARDS -> BCUiTrackingEventOnHasOnboardedCards
        TrackingEventTypesDto.ON_HIDE_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnHideCustomLayoutComponents
        TrackingEventTypesDto.ON_IS_LOADING -> BCUiTrackingEventOnIsLoading
        TrackingEventTypesDto.ON_LAST_CARD_DELETED -> BCUiTrackingEventOnLastCardDeleted
        TrackingEventTypesDto.ON_LEGAL_VIEW_ACCEPTED -> BCUiTrackingEventOnLegalViewAccepted
        TrackingEventTypesDto.ON_MERCHANT_TOKEN_STATE_UPDATED -> contractId?.let { BCUiTrackingEventOnMerchantTokenStateUpdated(it) }
        TrackingEventTypesDto.ON_MOUNT_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnMountCustomLayoutComponents
        TrackingEventTypesDto.ON_NETWORK_CONNECTION_IS_OFFLINE -> BCUiTrackingEventOnNetworkConnectionIsOffline
        TrackingEventTypesDto.ON_NETWORK_CONNECTION_IS_ONLINE -> BCUiTrackingEventOnNetworkConnectionIsOnline
        TrackingEventTypesDto.ON_ONBOARDING_COMPLETED -> contractId?.let { BCUiTrackingEventOnOnboardingCompleted(it) }
        TrackingEventTypesDto.ON_ONBOARDING_DID_CLOSE -> BCUiTrackingEventOnOnboardingDidClose
        TrackingEventTypesDto.ON_ONBOARDING_STARTED -> BCUiTrackingEventOnOnboardingStarted
        TrackingEventTypesDto.ON_ONBOARDING_WILL_CLOSE -> BCUiTrackingEventOnOnboardingWillClose
        TrackingEventTypesDto.ON_PAYMENT_FAILED -> contractId?.let { BCUiTrackingEventOnPaymentFailed(it) }
        TrackingEventTypesDto.ON_PAYMENT_SUCCESSFUL -> contractId?.let { BCUiTrackingEventOnPaymentSuccessful(it) }
        TrackingEventTypesDto.ON_PRIVATRA_EXPIRED -> BCUiTrackingEventOnPrivatraExpired
        TrackingEventTypesDto.ON_QR_CODE_SCANNED -> contractId?.let { BCUiTrackingEventOnQrCodeScanned(it) }
        TrackingEventTypesDto.ON_REQUIRE_AUTHENTICATION -> BCUiTrackingEventOnRequireAuthentication
        TrackingEventTypesDto.ON_SDK_RESET -> BCUiTrackingEventOnSdkReset
        TrackingEventTypesDto.ON_SETTINGS_DID_CLOSE -> BCUiTrackingEventOnSettingsDidClose
        TrackingEventTypesDto.ON_SETTINGS_DID_OPEN -> BCUiTrackingEventOnSettingsDidOpen
        TrackingEventTypesDto.ON_SETTINGS_WILL_CLOSE -> BCUiTrackingEventOnSettingsWillClose
        TrackingEventTypesDto.ON_SETTINGS_WILL_OPEN -> BCUiTrackingEventOnSettingsWillOpen
        TrackingEventTypesDto.ON_SHOW_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnShowCustomLayoutComponents
        TrackingEventTypesDto.ON_UNLOCK_FAILED -> BCUiTrackingEventOnUnlockFailed
        TrackingEventTypesDto.ON_UNLOCK_SUCCESSFUL -> BCUiTrackingEventOnUnlockSuccessful
        TrackingEventTypesDto.ON_UNMOUNT_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnUnmountCustomLayoutComponents
        TrackingEventTypesDto.ON_WALLET_GENERATED -> BCUiTrackingEventOnWalletGenerated
        TrackingEventTypesDto.ON_WALLET_GENERATION_FAILED -> BCUiTrackingEventOnWalletGenerationFailed
        TrackingEventTypesDto.ON_WELCOME_VIEW_CONTINUE -> BCUiTrackingEventOnWelcomeViewContinue
        TrackingEventTypesDto.UNKNOWN_TRACKING_EVENT_TYPE, null -> null
    }
