/*
 * Builds NewsArticle values: a placeholder fixture, and a copy of an AdArticle with every null
 * replaced by an empty string.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.utils.LoremIpsumText

fun NewsArticle.Companion.fixture() =
    NewsArticle(LoremIpsumText.mediumText, "", "")

fun NewsArticle.Companion.from(adArticle: AdArticle) = NewsArticle(
    adArticle.headline ?: "",
    adArticle.body ?: "",
    adArticle.imageUrl ?: "",
)
