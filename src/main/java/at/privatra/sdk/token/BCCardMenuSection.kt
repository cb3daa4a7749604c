/*
 * Carries one card menu section with an optional id, name, icon URL and item list, passable as
 * Parcelable or Serializable.
 */
package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BCCardMenuSection(
    val uniqueId: String?,
    val displayName: String? = null,
    var iconUrl: String? = null,
    val items: List<BCCardMenuSectionItem>?
) : Parcelable, Serializable
