/*
 * Immutable holder for an optional info message shown with push notifications.
 */
package at.melnemex.mbanking.models

data class PushNotificationState(
    val infoMessage: String?
)
