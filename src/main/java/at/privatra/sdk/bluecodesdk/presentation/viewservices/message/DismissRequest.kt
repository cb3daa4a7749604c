/*
 * Stateless message request that closes the tagged message dialog, if one exists.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

object DismissRequest : MessageRequest()
