/*
 * Sealed base for navigation requests; every subclass must share this package and module.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

sealed class NavigationRequest
