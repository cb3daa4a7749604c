/*
 * Translates the UI environment setting into the matching Bluetooth and token manager
 * environments, name for name.
 */
@file:JvmName("BCUiEnvironmentKt")

package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.bluetooth.BCBluetoothManager
import at.privatra.sdk.token.BCTokenManager

/**
 * As an exhaustive when without else, a new BCUiEnvironment constant breaks compilation until
 * mapped here.
 */
fun BCUiEnvironment.toBluetoothEnvironment(): BCBluetoothManager.Environment {
    return when (this) {
        BCUiEnvironment.PRODUCTION -> BCBluetoothManager.Environment.PRODUCTION
        BCUiEnvironment.SANDBOX -> BCBluetoothManager.Environment.SANDBOX
        BCUiEnvironment.STAGING -> BCBluetoothManager.Environment.STAGING
    }
}

/**
 * Mirrors the Bluetooth mapping; both must change together.
 */
fun BCUiEnvironment.toTokenEnvironment(): BCTokenManager.Environment {
    return when (this) {
        BCUiEnvironment.PRODUCTION -> BCTokenManager.Environment.PRODUCTION
        BCUiEnvironment.SANDBOX -> BCTokenManager.Environment.SANDBOX
        BCUiEnvironment.STAGING -> BCTokenManager.Environment.STAGING
    }
}
