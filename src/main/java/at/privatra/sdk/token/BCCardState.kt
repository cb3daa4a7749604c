package at.privatra.sdk.token

/**
 * The state of a card as the server names it; card responses are mapped by name.
 */
enum class BCCardState {
    ACTIVE,
    DELETED,
    ONBOARDING,
    PREVIEW,
    SUSPENDED
}
