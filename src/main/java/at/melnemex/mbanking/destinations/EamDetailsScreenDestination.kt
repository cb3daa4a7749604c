/*
 * Maps the EAM details screen to a route that carries one Eam as a path segment. invoke turns an
 * Eam into the route text with eamNavType.serializeValue, and argsFrom reads it back from the
 * Bundle with eamNavType under the key "eam". Whatever serializeValue writes must therefore parse
 * back to an Eam.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.Eam
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.eamdetails.EamDetailsNavArgs
import at.melnemex.mbanking.navtype.eamNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object EamDetailsScreenDestination : TypedDestination<EamDetailsNavArgs> {

    /**
     * {eam} is a path segment, so the route only matches when it is present. Its name must equal
     * the navArgument key and the key read in argsFrom.
     */
    override val route = "eam_details_screen" + "/{eam}"

    override val baseRoute: String = "eam_details_screen"

    /**
     * A null bundle, or a bundle without a value for "eam", ends in the RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): EamDetailsNavArgs {
        return EamDetailsNavArgs(
                eam = bundle?.let{ eamNavType[it, "eam"] }
                        ?: throw RuntimeException("'eam' argument is mandatory, but was not present!")
        )
    }

    override val arguments = listOf(
            navArgument("eam") {
                type = eamNavType
                // Being declared nullable means navigation does not reject a missing value, so the
                // exception in argsFrom is what enforces presence.
                nullable = true
            }
    )

    override fun invoke(navArgs: EamDetailsNavArgs): Direction = invoke(navArgs.eam)

    /**
     * The result is "eam_details_screen/" followed by the serialized Eam.
     */
    operator fun invoke(eam: Eam): Direction = Direction("$baseRoute/${eamNavType.serializeValue(eam)}")

    @Composable
    override fun DestinationScope<EamDetailsNavArgs>.Content() {
        com.google.mlkit.vision.common.internal.EamDetailsScreen(navigator = destinationsNavigator)
    }

}
