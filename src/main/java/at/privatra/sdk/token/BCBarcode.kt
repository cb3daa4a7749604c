package at.privatra.sdk.token

/**
 * The barcode and some other additional infos to display.
 *
 * @property onlineLongCode the barcode text
 * @property shortCode the short code to display
 * @property portalUrl the portal URL
 * @property unreadMessages the number of unread messages
 */
data class BCBarcode(
    val onlineLongCode: String,
    val shortCode: String,
    val portalUrl: String,
    val unreadMessages: Int
) {
    /**
     * Visible only when unreadMessages is positive. This is not a constructor property, so equals,
     * hashCode and copy ignore it, and copy recomputes it.
     */
    private var badgeVisible: Boolean = unreadMessages > 0

    /**
     * Call hide to hide the unread message number badge.
     */
    fun hideUnreadMessagesBagde() {
        badgeVisible = false
    }

    /**
     * The badge visibility status. Display or hide the badge based on the returned boolean value.
     *
     * Initially the badge is visible only if there are unread messages.
     */
    fun showUnreadMessagesBadge(): Boolean {
        return badgeVisible
    }
}
