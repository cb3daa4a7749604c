package at.privatra.sdk.token

/**
 * Whether the SDK has a registered user. The name is stored in the preferences, so the names
 * must stay as they are.
 */
enum class BCSdkState {
    SDK_NEW,
    SDK_REGISTERED
}
