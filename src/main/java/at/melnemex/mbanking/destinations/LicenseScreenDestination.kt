/*
 * Defines an argument-free destination for the license screen. The object is itself a Direction,
 * so navigating to it needs no parameters, and Content shows LicenseScreen with nothing passed in.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.impressum.LicenseScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object LicenseScreenDestination : DestinationComposable, com.ramcosta.composedestinations.spec.DirectionDestinationSpec, com.ramcosta.composedestinations.spec.Direction {
    override val route: String = "License Screen"
    override val baseRoute: String = "License Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>()

    /**
     * With no arguments, a null or empty Bundle still gives Unit.
     */
    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LicenseScreen()
    }

}
