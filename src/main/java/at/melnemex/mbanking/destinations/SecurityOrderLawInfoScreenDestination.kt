/*
 * Registers a law info route with the same pattern as SecuritiesOrderLawInfoScreenDestination, but
 * it has no invoke, so it only parses arguments. argsFrom reads the uiState value through its nav
 * type and throws if it is absent. Content casts the scope's navArgs to LawInfoNavArgs and passes
 * the state and the navigator to h.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.navtype.securityOrderLawInfoUiStateNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object SecurityOrderLawInfoScreenDestination : DestinationComposable {
    override val route: String = "Securities Order Law Info Screen" + "/" + "{uiState}"
    override val name: String = "Securities Order Law Info Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>(
            navArgument("uiState") {
                nullable = true
                type = securityOrderLawInfoUiStateNavType
            },
        )

    /**
     * Reads the key named in the route placeholder; a missing value throws a RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): LawInfoNavArgs {
        val uiState_base64String = securityOrderLawInfoUiStateNavType.safeGet(bundle, "uiState")
        val uiState_value = uiState_base64String ?: throw RuntimeException("'uiState' argument is mandatory, but was not present!")
        return LawInfoNavArgs(
            uiState = uiState_value,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<*>) {
        // The scope is untyped, so the cast throws ClassCastException if it holds a different args
        // type.
        val lawInfoArgs: LawInfoNavArgs = scope.navArgs as LawInfoNavArgs
        com.google.mlkit.vision.common.internal.h(lawInfoArgs.uiState, scope.destinationsNavigator)
    }

}
