/*
 * Maps the public PIN handling mode onto the two-value wire enum, and JvmName fixes the class name
 * Java callers see.
 */
@file:JvmName("PinModesDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode

fun BCUiPinHandlingMode.toDto(): PinModesDto {
    return when (this) {
        BCUiPinHandlingMode.DEFAULT -> PinModesDto.MANAGED_BY_SDK
        BCUiPinHandlingMode.PINCREATEDBYAPP -> PinModesDto.MANAGED_BY_APP
        // App-created and app-verified PINs share MANAGED_BY_APP, so the DTO cannot tell those two
        // modes apart.
        BCUiPinHandlingMode.PINVERIFIEDBYAPP -> PinModesDto.MANAGED_BY_APP
    }
}
