/*
 * Sealed base for message requests; every subclass must share this package and module.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

sealed class MessageRequest
