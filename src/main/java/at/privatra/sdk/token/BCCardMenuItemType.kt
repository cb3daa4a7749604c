package at.privatra.sdk.token

/** A card menu item either opens its URL or only shows its text. */
enum class BCCardMenuItemType {
    URL,
    INFO
}
