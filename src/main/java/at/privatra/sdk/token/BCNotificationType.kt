package at.privatra.sdk.token

/**
 * The kind of a notification sent over the websocket; the payload's type is mapped by name.
 */
enum class BCNotificationType {
    INFO,
    PAYMENT,
    LOYALTY
}
