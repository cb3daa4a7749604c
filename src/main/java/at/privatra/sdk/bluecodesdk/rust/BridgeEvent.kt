/*
 * Turns the bridge's messages into a closed set of Kotlin types, and converts a raw pair of type
 * number and string payload into one of them. Each subtype carries a fixed integer code in value,
 * and valueOf switches on that same code. It either passes the text through, parses a boolean from
 * it, or decodes JSON into a DTO with fromJsonToClass. A decoding exception is caught, logged
 * through Timber and replaced by UnknownEvent with the raw payload, and unmatched type numbers get
 * the same result. Callers receive an event instead of an exception when a payload is malformed,
 * and can branch with an exhaustive when over the sealed hierarchy.
 */
package at.privatra.sdk.bluecodesdk.rust

import at.privatra.sdk.bluecodesdk.rust.dtos.ApproveVendingMachinePaymentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorisationApprovedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorisationCanceledDto
import at.privatra.sdk.bluecodesdk.rust.dtos.BluebuyDeviceDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ComponentLayoutSizeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLayoutComponentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomMenuSectionItemDto
import at.privatra.sdk.bluecodesdk.rust.dtos.LocalPushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenApprovedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenCanceledDto
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeUiTranslationProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentCancelDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentConfirmationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ScannedQRCodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetVasDragHandlerHeightDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetVasFullscreenDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetupNewPinDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetupPinDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventTypesDto
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineProductDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToClass

import timber.log.Timber

/**
 * value holds the wire code for each subtype, and it must equal the number that valueOf matches
 * for that subtype. The codes are unique, and 36, 41, 42 and 43 have no subtype, so those numbers
 * end up as UnknownEvent. Adding an event needs both a code here and a branch in valueOf.
 */
sealed class BridgeEvent(val value: Int) {

    /**
     * Carries the payload exactly as received, with no parsing or validation.
     */
    class ErrorEvent(val payload: String) : BridgeEvent(0)
    /**
     * Also built for payloads that fail to decode and for unmatched type numbers. Its payload can
     * therefore be any event's raw text, while its value is always 1, so the incoming type number
     * is not kept.
     */
    class UnknownEvent(val payload: String) : BridgeEvent(1)
    class SetDebugState(val payload: String) : BridgeEvent(2)
    /**
     * Object events are singletons: valueOf drops whatever payload arrived with their code, and
     * they compare by identity.
     */
    object GetDebugState : BridgeEvent(3)
    /**
     * Holds the two fields copied out of a decoded SetupPinDto rather than the DTO itself, so the
     * DTO does not travel further than valueOf.
     */
    class SetupPin(val pin: String, val enableBiometrics: Boolean) : BridgeEvent(4)
    class EnterPin(val payload: String) : BridgeEvent(5)
    object RequestOfflineCards : BridgeEvent(6)
    object RequestOnlineCards : BridgeEvent(7)
    /**
     * DTO-carrying events like this one are only built after fromJsonToClass succeeds, so the
     * payload field is always a decoded object.
     */
    class OpenBottomSheet(val payload: OpenBottomSheetDto) : BridgeEvent(8)
    object CloseBottomSheet : BridgeEvent(9)
    object ResetPrivatra : BridgeEvent(10)
    object RequestTutorialData : BridgeEvent(11)
    class ProcessQrCode(val payload: ScannedQRCodeDto) : BridgeEvent(12)
    class PaymentApproved(val payload: PaymentConfirmationDto) : BridgeEvent(13)
    class PaymentCanceled(val payload: PaymentCancelDto) : BridgeEvent(14)
    object RequestSettings : BridgeEvent(15)
    class SaveCurrentCardIndex(val payload: String) : BridgeEvent(16)
    object MountVasWebView : BridgeEvent(17)
    object UnmountVasWebView : BridgeEvent(18)
    object HideVasWebView : BridgeEvent(19)
    object ShowVasWebView : BridgeEvent(20)
    /**
     * isSettings is true only when the payload text is "settings" in any letter case; every other
     * text, including empty, gives false.
     */
    class EstablishedEventSubscriptions(val isSettings: Boolean) : BridgeEvent(21)
    class SetComponentLayoutSize(val payload: ComponentLayoutSizeDto): BridgeEvent(22)
    /**
     * The Boolean is parsed from text with toBoolean, so only "true" in any case yields true, and
     * "1", "yes" or empty yield false.
     */
    class ShouldEnableSound(val payload: Boolean) : BridgeEvent(23)
    class ShouldEnableVibration(val payload: Boolean) : BridgeEvent(24)
    class ShouldEnableFaceId(val payload: Boolean) : BridgeEvent(25)
    class ShouldEnableTouchId(val payload: Boolean) : BridgeEvent(26)
    object AcceptLegalAgreement : BridgeEvent(27)
    object RequestNetworkConnectivityType : BridgeEvent(28)
    class OpenExternalBrowser(val externalUrl: String): BridgeEvent(29)
    class CanPayResult(val payload: Boolean): BridgeEvent(30)
    class RemoveCard(val cardId: String): BridgeEvent(31)
    object RequestPinChange : BridgeEvent(32)
    /**
     * Unlike the other ShouldEnable events, this keeps the payload as an unparsed String, so
     * receivers must interpret it themselves.
     */
    class ShouldEnableBiometrics(val payload: String) : BridgeEvent(33)
    class RequestActionAuthorization(val payload: String) : BridgeEvent(34)
    object UnlockWithBiometrics : BridgeEvent(35)
    /**
     * Uses code 37, because no subtype takes 36.
     */
    class SetNativeUiTranslationProvider(val payload: NativeUiTranslationProviderDto) : BridgeEvent(37)
    /**
     * Both PIN strings are copied out of a decoded SetupNewPinDto, in the order oldPin then
     * newPin.
     */
    class SetNewPin(val oldPin: String, val newPin: String) : BridgeEvent(38)
    class MerchantTokenApproved(val payload: MerchantTokenApprovedDto) : BridgeEvent(39)
    class MerchantTokenCanceled(val payload: MerchantTokenCanceledDto) : BridgeEvent(40)
    /**
     * Code 44 directly follows 40 here, because 41 to 43 have no subtype.
     */
    object RequestLockSdk : BridgeEvent(44)
    object StartScanForVendingMachine : BridgeEvent(45)
    object StopScanForVendingMachine : BridgeEvent(46)
    class ConnectToVendingMachine(val payload: BluebuyDeviceDto) : BridgeEvent(47)
    object DisconnectFromVendingMachine : BridgeEvent(48)
    class DidSelectProductFromVendingMachine(val payload: VendingMachineProductDto) : BridgeEvent(49)
    object CancelVendingMachinePayment : BridgeEvent(50)
    class ApproveVendingMachinePayment(val payload: ApproveVendingMachinePaymentDto) : BridgeEvent(51)
    object BluebuyDidStart : BridgeEvent(52)
    /**
     * After valueOf, the payload's eventType is never null, because a missing type is replaced
     * with UNKNOWN_TRACKING_EVENT_TYPE.
     */
    class SendTrackingEvent(val payload: TrackingEventDto) : BridgeEvent(53)
    class RequestPermission(val payload: PermissionRequestDto) : BridgeEvent(54)
    class CustomSettingsItemClicked(val payload: CustomMenuSectionItemDto): BridgeEvent(55)
    class SendLocalPushNotification(val payload: LocalPushNotificationDto): BridgeEvent(56)
    object PinViewDidMount : BridgeEvent(57)
    class MountCustomLayoutComponent(val payload: CustomLayoutComponentDto): BridgeEvent(58)
    class UnmountCustomLayoutComponent(val payload: CustomLayoutComponentDto): BridgeEvent(59)
    class ShowCustomLayoutComponent(val payload: CustomLayoutComponentDto): BridgeEvent(60)
    class HideCustomLayoutComponent(val payload: CustomLayoutComponentDto): BridgeEvent(61)
    object SdkReload : BridgeEvent(62)
    /**
     * Holds the unwrapped value field of a SetVasFullscreenDto, not the DTO.
     */
    class SetVasFullscreen(val payload: Boolean): BridgeEvent(63)
    /**
     * Holds the Int unwrapped from SetVasDragHandlerHeightDto, and valueOf applies no range check
     * to it.
     */
    class SetVasDragHandlerHeight(val height: Int): BridgeEvent(64)
    object RequireNewBluecodes : BridgeEvent(65)
    class SetVasDeepLink(val payload: String): BridgeEvent(66)
    class SetSettingsDeepLink(val payload: String): BridgeEvent(67)
    object RequestHasOnboardedCard : BridgeEvent(68)
    class AuthorisationCanceled(val payload: AuthorisationCanceledDto) : BridgeEvent(69)
    class AuthorisationApproved(val payload: AuthorisationApprovedDto) : BridgeEvent(70)
    object RequestCurrentLocation : BridgeEvent(71)
    object RequestMerchantSuggestions : BridgeEvent(72)

    companion object {
        // Maps a numeric bridge event type and its payload to an event; payloads that fail to decode become UnknownEvent.
        fun valueOf(type: Int, payload: String): BridgeEvent {
            // Each branch returns an event directly, and try blocks are used only where JSON is
            // decoded. Plain-text and boolean branches cannot fail during decoding.
            return when (type) {
                0 -> ErrorEvent(payload)
                1 -> UnknownEvent(payload)
                // The debug state is forwarded as raw text, and its format is left to the
                // receiver.
                2 -> SetDebugState(payload)
                3 -> GetDebugState
                // Code 4 decodes JSON, then splits it into the SetupPin constructor arguments.
                4 -> {
                    try {
                        // If fromJsonToClass throws on malformed JSON or on a type mismatch,
                        // control jumps to the catch below before any event is built.
                        val json = fromJsonToClass(payload, SetupPinDto::class.java)
                        SetupPin(json.pin, json.enableBiometrics)
                    } catch (e: Exception) {
                        // The log message names only the DTO type and leaves the payload out.
                        Timber.e("Failed to decode SetupPinDto.")
                        // The fallback keeps the undecoded text, so a receiver of UnknownEvent can
                        // still inspect what arrived.
                        UnknownEvent(payload)
                    }
                }

                // The PIN text is passed on unchanged; no length or digit check happens here.
                5 -> EnterPin(payload)
                6 -> RequestOfflineCards
                7 -> RequestOnlineCards
                8 -> {
                    try {
                        // The decoded DTO is wrapped as is, and the same pattern repeats for each
                        // DTO-only branch below.
                        OpenBottomSheet(
                            fromJsonToClass(
                                payload,
                                OpenBottomSheetDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode OpenBottomSheetDto.")
                        UnknownEvent(payload)
                    }
                }

                9 -> CloseBottomSheet
                10 -> ResetPrivatra
                11 -> RequestTutorialData
                12 -> {
                    try {
                        ProcessQrCode(
                            fromJsonToClass(
                                payload,
                                ScannedQRCodeDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ScannedQRCodeDto.")
                        UnknownEvent(payload)
                    }
                }

                // A payment approval arrives as JSON and becomes a PaymentApproved event only if
                // the whole PaymentConfirmationDto decodes.
                13 -> {
                    try {
                        PaymentApproved(
                            fromJsonToClass(
                                payload,
                                PaymentConfirmationDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode PaymentConfirmationDto.")
                        UnknownEvent(payload)
                    }
                }

                14 -> {
                    try {
                        PaymentCanceled(
                            fromJsonToClass(
                                payload,
                                PaymentCancelDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode PaymentCancelDto.")
                        UnknownEvent(payload)
                    }
                }

                15 -> RequestSettings
                // The card index stays a String; nothing here converts it to a number, so
                // non-numeric text passes through.
                16 -> SaveCurrentCardIndex(payload)
                17 -> MountVasWebView
                18 -> UnmountVasWebView
                19 -> HideVasWebView
                20 -> ShowVasWebView
                // The comparison ignores case: "Settings" and "SETTINGS" give isSettings true,
                // while "settings " with a trailing space gives false.
                21 -> EstablishedEventSubscriptions(
                    payload.equals("settings", ignoreCase = true)
                )

                22 -> {
                    try {
                        SetComponentLayoutSize(
                            fromJsonToClass(
                                payload,
                                ComponentLayoutSizeDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ComponentLayoutSizeDto.")
                        UnknownEvent(payload)
                    }
                }

                // toBoolean never throws, so a malformed flag silently becomes false instead of
                // falling back to UnknownEvent.
                23 -> {
                    ShouldEnableSound(payload.toBoolean())
                }

                24 -> {
                    ShouldEnableVibration(payload.toBoolean())
                }

                25 -> {
                    ShouldEnableFaceId(payload.toBoolean())
                }

                26 -> {
                    ShouldEnableTouchId(payload.toBoolean())
                }

                27 -> AcceptLegalAgreement
                28 ->
                    RequestNetworkConnectivityType

                29 -> {
                    OpenExternalBrowser(payload)
                }

                30 -> {
                    // The same toBoolean rule applies: a payload of "True" gives true, and "yes"
                    // gives false.
                    CanPayResult(payload.toBoolean())
                }

                31 -> {
                    // The card id is the raw payload, and an empty string is passed on as is.
                    RemoveCard(payload)
                }

                32 -> RequestPinChange
                // This flag is kept as text, unlike codes 23 to 26, which are parsed into
                // booleans.
                33 -> ShouldEnableBiometrics(payload)
                34 -> RequestActionAuthorization(
                    payload
                )

                35 -> UnlockWithBiometrics
                // Code 36 has no branch, so a type of 36 reaches the else case.
                37 -> {
                    try {
                        SetNativeUiTranslationProvider(
                            fromJsonToClass(
                                payload,
                                NativeUiTranslationProviderDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NativeUiTranslationProviderDto.")
                        UnknownEvent(payload)
                    }
                }

                38 -> {
                    try {
                        // The old and new PIN are read from one JSON object, and a decoding
                        // failure yields UnknownEvent instead of a partial SetNewPin.
                        val json = fromJsonToClass(payload, SetupNewPinDto::class.java)
                        SetNewPin(json.oldPin, json.newPin)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode SetupNewPinDto.")
                        UnknownEvent(payload)
                    }
                }

                39 -> {
                    try {
                        MerchantTokenApproved(
                            fromJsonToClass(
                                payload,
                                MerchantTokenApprovedDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode MerchantTokenApprovedDto.")
                        UnknownEvent(payload)
                    }
                }

                40 -> {
                    try {
                        MerchantTokenCanceled(
                            fromJsonToClass(
                                payload,
                                MerchantTokenCanceledDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode MerchantTokenCanceledDto.")
                        UnknownEvent(payload)
                    }
                }

                // Codes 41 to 43 are skipped in this when, matching the missing subtypes above.
                44 -> {
                    RequestLockSdk
                }

                45 -> {
                    StartScanForVendingMachine
                }

                46 -> {
                    StopScanForVendingMachine
                }

                // Connecting needs a fully decoded BluebuyDeviceDto; any decode failure returns
                // UnknownEvent, and no connection event is built.
                47 -> {
                    try {
                        ConnectToVendingMachine(
                            fromJsonToClass(
                                payload,
                                BluebuyDeviceDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode BluebuyDeviceDto.")
                        UnknownEvent(payload)
                    }
                }

                48 -> {
                    DisconnectFromVendingMachine
                }

                49 -> {
                    try {
                        DidSelectProductFromVendingMachine(
                            fromJsonToClass(
                                payload,
                                VendingMachineProductDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode VendingMachineProductDto.")
                        UnknownEvent(payload)
                    }
                }

                50 -> {
                    CancelVendingMachinePayment
                }

                51 -> {
                    try {
                        ApproveVendingMachinePayment(
                            fromJsonToClass(
                                payload,
                                ApproveVendingMachinePaymentDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ApproveVendingMachinePaymentDto.")
                        UnknownEvent(payload)
                    }
                }

                52 -> {
                    BluebuyDidStart
                }

                53 -> {
                    try {
                        // The decoded DTO can still have a null eventType, for example when the
                        // JSON lacks that field.
                        val trackingEvent = fromJsonToClass(payload, TrackingEventDto::class.java)
                        // A null eventType is swapped for UNKNOWN_TRACKING_EVENT_TYPE through
                        // copy, so downstream code always sees a type. A non-null one is kept
                        // untouched.
                        val trackingEventFallback = if (trackingEvent.eventType == null) {
                            trackingEvent.copy(eventType = TrackingEventTypesDto.UNKNOWN_TRACKING_EVENT_TYPE)
                        } else {
                            trackingEvent
                        }
                        // The event carries the DTO with the substituted type, and the object as
                        // first decoded is dropped.
                        SendTrackingEvent(trackingEventFallback)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode TrackingEventDto.")
                        UnknownEvent(payload)
                    }
                }

                54 -> {
                    try {
                        RequestPermission(
                            fromJsonToClass(
                                payload,
                                PermissionRequestDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode PermissionRequestDto.")
                        UnknownEvent(payload)
                    }
                }

                55 -> {
                    try {
                        CustomSettingsItemClicked(
                            fromJsonToClass(
                                payload,
                                CustomMenuSectionItemDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CustomMenuSectionItemDto.")
                        UnknownEvent(payload)
                    }
                }

                56 -> {
                    try {
                        SendLocalPushNotification(
                            fromJsonToClass(
                                payload,
                                LocalPushNotificationDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        // From this branch on, decode failures are logged at debug level through
                        // Timber.d, not at error level.
                        Timber.d("Failed to decode SendLocalPushNotification")
                        UnknownEvent(payload)
                    }
                }

                57 -> PinViewDidMount

                // Codes 58 to 61 all decode the same CustomLayoutComponentDto and differ only in
                // the event type they produce.
                58 -> {
                    try {
                        MountCustomLayoutComponent(
                            fromJsonToClass(
                                payload,
                                CustomLayoutComponentDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }

                59 -> {
                    try {
                        UnmountCustomLayoutComponent(
                            fromJsonToClass(
                                payload,
                                CustomLayoutComponentDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }

                60 -> {
                    try {
                        ShowCustomLayoutComponent(
                            fromJsonToClass(
                                payload,
                                CustomLayoutComponentDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }

                61 -> {
                    try {
                        HideCustomLayoutComponent(
                            fromJsonToClass(
                                payload,
                                CustomLayoutComponentDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }

                62 -> SdkReload

                63 -> {
                    try {
                        // Only the value field of the decoded DTO is kept, so the event holds a
                        // plain Boolean.
                        SetVasFullscreen(
                            fromJsonToClass(
                                payload,
                                SetVasFullscreenDto::class.java
                            ).value
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode SetVasFullscreen")
                        UnknownEvent(payload)
                    }
                }

                64 -> {
                    try {
                        // The decoded value is an Int passed straight through; negative or zero
                        // heights are not rejected here.
                        SetVasDragHandlerHeight(
                            fromJsonToClass(
                                payload,
                                SetVasDragHandlerHeightDto::class.java
                            ).value
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode SetVasDragHandlerHeight")
                        UnknownEvent(payload)
                    }
                }

                65 -> RequireNewBluecodes

                // Both deep-link codes forward the payload text unchanged, with no URL parsing.
                66 -> SetVasDeepLink(payload)

                67 -> SetSettingsDeepLink(payload)

                68 -> RequestHasOnboardedCard

                // A cancelled authorisation must decode as AuthorisationCanceledDto, otherwise the
                // raw text becomes an UnknownEvent.
                69 -> {
                    try {
                        AuthorisationCanceled(
                            fromJsonToClass(
                                payload,
                                AuthorisationCanceledDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode AuthorisationCanceledDto")
                        UnknownEvent(payload)
                    }
                }

                70 -> {
                    try {
                        AuthorisationApproved(
                            fromJsonToClass(
                                payload,
                                AuthorisationApprovedDto::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d("Failed to decode AuthorisationApprovedDto")
                        UnknownEvent(payload)
                    }
                }

                71 -> RequestCurrentLocation
                72 -> RequestMerchantSuggestions


                else -> UnknownEvent(payload)
            }
        }
    }
}
