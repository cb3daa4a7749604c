package at.melnemex.mbanking.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * The article url is the only path segment, and argsFrom refuses any bundle that lacks it.
 */
object NewsScreenDestination : TypedDestination<NewsScreenArgs> {
    override val route: String = "News Screen/{articleUrl}"
    override val baseRoute: String = "News Screen"

    override fun argsFrom(bundle: android.os.Bundle?): NewsScreenArgs {
        // A null bundle and a missing key both give null here, so both end in the exception below.
        val value_articleUrl = (if (bundle != null) com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.get(bundle,"articleUrl") else null) as String?
        if (value_articleUrl == null) {
            throw RuntimeException("'articleUrl' argument is mandatory, but was not present!")
        }
        return NewsScreenArgs(articleUrl = value_articleUrl)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("articleUrl"){type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType})

    @Composable
    override fun b_2.Content() {
        // The cast relies on this scope holding NewsScreenArgs for this destination.
        val args = this.a.value as NewsScreenArgs
        // The news screen takes the composer and change flags ahead of the url.
        org.chromium.support_lib_boundary.util.b_2.f(currentComposer, 0, args.articleUrl)
    }
}
