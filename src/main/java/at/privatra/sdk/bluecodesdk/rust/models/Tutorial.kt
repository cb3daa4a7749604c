/*
 * Holds a tutorial's pagination colors and ordered pages; EMPTY gives a tutorial with no colors
 * and no pages.
 */
package at.privatra.sdk.bluecodesdk.rust.models

data class Tutorial(
    val paginationPrimaryColor: String?,
    val paginationSecondaryColor: String?,
    val pages: List<TutorialPage>
) {
    companion object {
        val EMPTY = Tutorial(
            paginationPrimaryColor = null,
            paginationSecondaryColor = null,
            pages = emptyList()
        )
    }
}
