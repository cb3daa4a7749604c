/*
 * Holds a snapshot of host-app settings, device capabilities, permission results and unlock
 * counters as one immutable record whose JSON keys are fixed by the SerializedName annotations.
 * The keys therefore stay stable even if the Kotlin properties are renamed. The permission,
 * language, PIN-mode and state fields are nested types, so their JSON form depends on how those
 * types serialize. With a default Gson instance, the two nullable fields, mode and
 * isVasFullscreenEnabled, are left out of the output when null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.models.SdkState
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashCode cover every property, so two snapshots differing in any
 * flag or counter are unequal, and copy() is the way to change single values. Gson can fill this
 * class without calling its constructor, so a key missing from the JSON can leave even a
 * non-null-typed property null or zero, as with numberOfFailedUnlocks.
 */
data class SdkHostConfigDto(
    @SerializedName("appName") val appName: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("deviceInfo") val deviceInfo: String,
    @SerializedName("pinLength") val pinLength: Int,
    @SerializedName("environment") val environment: String,
    @SerializedName("isDarkThemeEnabled") val isDarkThemeEnabled: Boolean,
    @SerializedName("sdkState") val sdkState: SdkState,
    @SerializedName("privatraId") val privatraId: String,
    @SerializedName("isDefaultCardEnabled") val isDefaultCardEnabled: Boolean,
    @SerializedName("isCardBorderEnabled") val isCardBorderEnabled: Boolean,
    @SerializedName("isVasEnabled") val isVasEnabled: Boolean,
    @SerializedName("isCardHeaderEnabled") val isCardHeaderEnabled: Boolean,
    @SerializedName("isCardCameraButtonEnabled") val isCardCameraButtonEnabled: Boolean,
    @SerializedName("isCardSettingsButtonEnabled") val isCardSettingsButtonEnabled: Boolean,
    @SerializedName("isExtendedTextProviderEnabled") val isExtendedTextProviderEnabled: Boolean,
    @SerializedName("hasCustomLayoutProvider") val hasCustomLayoutProvider: Boolean,
    @SerializedName("hasWelcomePageEnabled") val hasWelcomePageEnabled: Boolean,
    @SerializedName("hasLegalPageEnabled") val hasLegalPageEnabled: Boolean,
    @SerializedName("hasLegalContentUpdate") val hasLegalContentUpdate: Boolean,
    @SerializedName("openSettingsOnUnlock") val openSettingsOnUnlock: Boolean,
    @SerializedName("hasFaceIdSupport") val hasFaceIdSupport: Boolean,
    @SerializedName("hasTouchIdSupport") val hasTouchIdSupport: Boolean,
    @SerializedName("hasBiometricsSupport") val hasBiometricsSupport: Boolean,
    @SerializedName("isBiometricsEnabled") val isBiometricsEnabled: Boolean,
    @SerializedName("isVibrationEnabled") val isVibrationEnabled: Boolean,
    @SerializedName("isSoundEnabled") val isSoundEnabled: Boolean,
    @SerializedName("numberOfFailedUnlocks") val numberOfFailedUnlocks: Int,
    @SerializedName("numberOfMaximumUnlockAttempts") val numberOfMaximumUnlockAttempts: Int,
    @SerializedName("hardwareSupportsBluetooth") val hardwareSupportsBluetooth: Boolean,
    @SerializedName("bluetoothPermission") val bluetoothPermission: PermissionResultTypeDto,
    @SerializedName("notificationPermission") val notificationPermission: PermissionResultTypeDto,
    @SerializedName("cameraPermission") val cameraPermission: PermissionResultTypeDto,
    @SerializedName("locationPermission") val locationPermission: PermissionResultTypeDto,
    @SerializedName("language") val language: LanguageTypeDto,

    @SerializedName("isBlueBuyEnabled") val isBlueBuyEnabled: Boolean,
    @SerializedName("mode") val mode: PinModesDto?,

    @SerializedName("isVasFullscreenEnabled") val isVasFullscreenEnabled: Boolean?,

    @SerializedName("hasSuggestionsEnabled") val hasSuggestionsEnabled: Boolean
)
