/*
 * Holds the article URL handed to a screen; its text form is "NavArgs(articleUrl=...)".
 */
package at.melnemex.mbanking.destinations

data class ArticleNavArgs(
    val articleUrl: String
) {
    override fun toString(): String = "NavArgs(articleUrl=$articleUrl)"
}
