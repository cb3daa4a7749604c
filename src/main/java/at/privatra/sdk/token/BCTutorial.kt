package at.privatra.sdk.token

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Tutorial made of pages.
 *
 * @property [pages] List of the pages of the tutorial.
 * @property [paginationPrimaryColor] Primary color for the pagination which shows on which page of the tutorial you are.
 * @property [paginationSecondaryColor] Secondary color for the pagination which shows on which page of the tutorial you are.
 */
@Parcelize
data class BCTutorial(
    val pages: List<BCTutorialPage>,
    @ColorInt val paginationPrimaryColor: Int?,
    @ColorInt val paginationSecondaryColor: Int?
) : Parcelable, Serializable
