package at.privatra.sdk.token

/**
 * The page of the card's portal to open; portalDeepLink is the path after "portal/".
 */
enum class BCPortalDeepLink(val portalDeepLink: String) {
    NONE(""),
    LIMITS("limits"),
    TRANSACTIONS("transactions")
}
