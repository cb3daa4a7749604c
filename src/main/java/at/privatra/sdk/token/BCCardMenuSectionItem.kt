/*
 * Describes one menu entry with its icons, title, message, type and toggle state, plus a
 * comparison that looks past volatile URL parts.
 */
package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BCCardMenuSectionItem(
    val itemId: String? = null,
    val iconUrl: String?,
    val iconDarkModeUrl: String?,
    val menuItemUrl: String? = null,
    val displayTitle: String?,
    val displayMessage: String? = null,
    val itemType: BCCardMenuItemType,
    var toggleEnabled: Boolean = false
) : Parcelable, Serializable {

    /**
     * Left out of parceling, so a callback set here does not survive passing the item through a
     * Parcel; as a body property it also plays no part in the data-class equals.
     */
    @IgnoredOnParcel
    var customActionBlock: (() -> Unit)? = null

    // Icon URLs are compared without their query part; menuItemUrl is not compared.
    fun compare(other: BCCardMenuSectionItem): Boolean {
        // Example: iconUrl "a.png?v=1" against "a.png?v=2" both reduce to "a.png", so the items
        // still match when every other compared field agrees.
        return itemId == other.itemId &&
                iconUrl?.substringBefore("?") == other.iconUrl?.substringBefore("?") &&
                iconDarkModeUrl?.substringBefore("?") == other.iconDarkModeUrl?.substringBefore("?") &&
                displayTitle == other.displayTitle &&
                displayMessage == other.displayMessage &&
                itemType == other.itemType &&
                toggleEnabled == other.toggleEnabled
    }
}
