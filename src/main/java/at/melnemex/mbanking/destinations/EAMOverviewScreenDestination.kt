/*
 * Declares a navigation destination with no arguments whose route is the fixed text "EAM Overview
 * Screen". Its content calls EamOverviewScreen with a null first argument and the value of
 * this.c().
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewScreen
import com.ramcosta.composedestinations.scope.b_2

object EAMOverviewScreenDestination : TypedDestination<Unit>, com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.f_2 {

    /**
     * Holds the same text that c() returns below.
     */
    override val route = "EAM Overview Screen"

    override fun c(): String = "EAM Overview Screen"

    override fun b(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun b_2<Unit>.a() {
        EamOverviewScreen(null, this.c())
    }

}
