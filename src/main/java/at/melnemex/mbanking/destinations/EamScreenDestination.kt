/*
 * Maps the EAM screen to a route that carries one string, eamData, as a path segment.
 * invoke(String) serializes the string with DestinationsStringNavType under the key eamData, and
 * argsFrom reads it back with the same nav type and key. Content does not read the parsed
 * arguments.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.eam.EamNavArgs
import com.ramcosta.composedestinations.scope.DestinationScope

object EamScreenDestination : TypedDestination<EamNavArgs> {

    /**
     * eamData is a path segment, so the route cannot match without it. argsFrom throws if the value
     * still reads back null.
     */
    override val route = "EAM screen" + "/{eamData}"

    override val baseRoute: String = "EAM screen"

    override fun argsFrom(bundle: Bundle?): EamNavArgs {
        return EamNavArgs(
                eamData = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.safeGet(bundle, "eamData") ?: throw RuntimeException("'eamData' argument is mandatory, but was not present!")
        )
    }

    override val arguments = listOf(
            navArgument("eamData") {
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
                // Nullable here, so the presence check is left to argsFrom.
                nullable = true
            }
    )

    override fun invoke(navArgs: EamNavArgs): Direction = invoke(navArgs.eamData)

    /**
     * The argument name is passed to serializeValue along with the value, so it must stay
     * "eamData" to match the route placeholder. For example, invoke("abc") gives "EAM screen/"
     * followed by the serialized form of "abc".
     */
    operator fun invoke(eamData: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("eamData", eamData)}")

    @Composable
    override fun DestinationScope<EamNavArgs>.Content() {
        _COROUTINE.AppUtils.EamScreen()
    }

}
