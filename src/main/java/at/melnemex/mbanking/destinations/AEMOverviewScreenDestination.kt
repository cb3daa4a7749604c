package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewScreen
import com.ramcosta.composedestinations.scope.b_2
import com.ramcosta.composedestinations.spec.a_2
import com.ramcosta.composedestinations.spec.f_2

/**
 * The route has no placeholders and equals the name.
 */
object AEMOverviewScreenDestination : DestinationComposable, a_2, f_2 {
    override val route = "AEM Overview Screen"
    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val name: String
        get() = "AEM Overview Screen"

    @Composable
    override fun content(scope: b_2) {
        AEMOverviewScreen(
            null,
            destinationsNavigator = scope.c(),
        )
    }

    override fun parseArguments(bundle: Bundle?): Any {
        // There are no arguments, so Unit is returned whatever the bundle holds, null included.
        return Unit
    }
}
