/*
 * Declares the security search destination, whose single optional argument is a SearchedSecurity
 * encoded into the query string by searchedSecurityNavType. invoke turns either the nav args or a
 * bare value into a Direction, and argsFrom decodes the value back from the bundle. Content passes
 * that value to SearchSecurityScreen together with a navigator that returns a SearchedSecurity to
 * the previous screen.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityScreen
import at.melnemex.mbanking.navtype.searchedSecurityNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

object SearchSecurityScreenDestination : TypedDestination<SearchSecurityNavArgs> {
    override val route = "Securities Search Screen?searchedSecurity={searchedSecurity}"
    override val baseRoute = "Securities Search Screen"

    // region Setup Navigation
    override fun invoke(navArgs: SearchSecurityNavArgs): Direction = with(navArgs) {
        invoke(searchedSecurity)
    }

    /**
     * The parameter defaults to null so callers can open the search without a security. The
     * arguments list marks the value nullable to accept that case.
     */
    operator fun invoke(searchedSecurity: SearchedSecurity? = null): Direction =
        Direction("$baseRoute?searchedSecurity=${searchedSecurityNavType.serializeValue(searchedSecurity)}")

    @Composable
    override fun DestinationScope<SearchSecurityNavArgs>.Content() {
        val args = navArgs as SearchSecurityNavArgs
        SearchSecurityScreen(
            resultRecipient = resultBackNavigator<SearchedSecurity>(),
            security = args.searchedSecurity,
        )
    }

    /**
     * There is no throw here, so an absent searchedSecurity simply becomes null.
     */
    override fun argsFrom(bundle: Bundle?): SearchSecurityNavArgs = SearchSecurityNavArgs(
        searchedSecurity = searchedSecurityNavType.safeGet(bundle, "searchedSecurity"),
    )
    // endregion

    // region Navigation Arguments Configuration
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("searchedSecurity") {
                type = searchedSecurityNavType
                nullable = true
            },
        )
    // endregion
}
