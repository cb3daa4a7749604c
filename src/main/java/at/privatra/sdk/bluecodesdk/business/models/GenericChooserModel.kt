/*
 * Parcelable pairing of a required title and an optional image URL, which defaults to null.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericChooserModel(
    val title: String,
    val imageUrl: String? = null
) : Parcelable
