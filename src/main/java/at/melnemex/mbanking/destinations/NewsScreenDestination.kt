/*
 * Connects the news screen to one mandatory string argument, the article URL. invoke places the
 * URL in the route, and navigation stores it in a Bundle under articleUrl. argsFrom reads it back
 * before Content shows the screen.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope

object NewsScreenDestination : TypedDestination<ArticleNavArgs> {
    override val route: String = "News Screen/{articleUrl}"
    override val baseRoute: String = "News Screen"

    override fun argsFrom(bundle: android.os.Bundle?): ArticleNavArgs {
        // A null bundle and a missing key both give null, and the next check rejects that.
        val value_articleUrl = (if (bundle != null) com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.get(bundle,"articleUrl") else null) as String?
        if (value_articleUrl == null) {
            throw RuntimeException("'articleUrl' argument is mandatory, but was not present!")
        }
        return ArticleNavArgs(articleUrl = value_articleUrl)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("articleUrl"){type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType})

    override fun invoke(navArgs: ArticleNavArgs): Direction = invoke(navArgs.articleUrl)

    /**
     * The URL is serialized together with its argument name into the segment after baseRoute, so
     * it lands in the {articleUrl} slot. The arguments list must declare the same string type for
     * the value to be parsed back.
     */
    operator fun invoke(articleUrl: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("articleUrl", articleUrl)}")

    @Composable
    override fun DestinationScope<ArticleNavArgs>.Content() {
        // The cast relies on this scope holding ArticleNavArgs for this destination.
        val args = navArgs
        org.chromium.support_lib_boundary.util.b_2.NewsScreen(args.articleUrl)
    }
}
