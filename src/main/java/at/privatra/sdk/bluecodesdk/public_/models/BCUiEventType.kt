/*
 * Audience of a BCUiEvent, held in its eventType; tracking events use ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

enum class BCUiEventType {
    INTERNAL,
    EXTERNAL,
    ALL
}
