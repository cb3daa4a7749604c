/*
 * Immutable parcelable news item; the empty companion lets extension factories attach to it.
 */
package at.melnemex.mbanking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsArticle(
    val headline: String,
    val body: String,
    val imageUrl: String
) : Parcelable {

    companion object
}
