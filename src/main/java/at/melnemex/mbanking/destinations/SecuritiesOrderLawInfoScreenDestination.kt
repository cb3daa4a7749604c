/*
 * Defines a typed destination for the securities order law info screen, carrying one UI state
 * object as a single path segment. invoke serializes the state with
 * securityOrderLawInfoUiStateNavType and appends it to the base route. argsFrom parses it back
 * through the same nav type and fails if it is absent. Content passes the parsed state and the
 * navigator to SecurityOrderLawInfoScreen.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.navtype.securityOrderLawInfoUiStateNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object SecuritiesOrderLawInfoScreenDestination : TypedDestination<LawInfoNavArgs> {
    /**
     * The {uiState} placeholder has to match the argument name and the Bundle key used in
     * argsFrom.
     */
    override val route: String = "Securities Order Law Info Screen" + "/" + "{uiState}"
    override val baseRoute: String = "Securities Order Law Info Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>(
            navArgument("uiState") {
                nullable = true
                type = securityOrderLawInfoUiStateNavType
            },
        )

    override fun argsFrom(bundle: Bundle?): LawInfoNavArgs {
        val uiState_base64String = securityOrderLawInfoUiStateNavType.safeGet(bundle, "uiState")
        // A missing state throws, even though the argument is declared nullable.
        val uiState_value = uiState_base64String ?: throw RuntimeException("'uiState' argument is mandatory, but was not present!")
        return LawInfoNavArgs(
            uiState = uiState_value,
        )
    }

    override fun invoke(navArgs: LawInfoNavArgs): Direction = invoke(navArgs.uiState)

    /**
     * For example, a state object becomes "Securities Order Law Info Screen/<serialized state>".
     */
    operator fun invoke(uiState: SecurityOrderLawInfoUiState): Direction =
        Direction("$baseRoute/${securityOrderLawInfoUiStateNavType.serializeValue(uiState)}")

    @Composable
    override fun DestinationScope<LawInfoNavArgs>.Content() {
        // navArgs comes from the typed scope, so no cast is needed here.
        val lawInfoArgs: LawInfoNavArgs = navArgs
        com.google.mlkit.vision.common.internal.SecurityOrderLawInfoScreen(lawInfoArgs.uiState, destinationsNavigator)
    }

}
