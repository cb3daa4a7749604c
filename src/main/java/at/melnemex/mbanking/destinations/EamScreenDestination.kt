package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.eam.EamNavArgs
import com.ramcosta.composedestinations.scope.b_2

object EamScreenDestination : TypedDestination<EamNavArgs> {

    /**
     * eamData is a path segment, so the route cannot match without it. b() throws if the value
     * still reads back null.
     */
    override val route = "EAM screen" + "/{eamData}"

    override fun c(): String = "EAM screen"

    override fun b(bundle: Bundle?): EamNavArgs {
        return EamNavArgs(
                eamData = com.ramcosta.composedestinations.navargs.primitives.d_2.a(bundle, "eamData") ?: throw RuntimeException("'eamData' argument is mandatory, but was not present!")
        )
    }

    override val arguments = listOf(
            navArgument("eamData") {
                type = com.ramcosta.composedestinations.navargs.primitives.d_2
                nullable = true
            }
    )

    @Composable
    override fun b_2<EamNavArgs>.a() {
        _COROUTINE.a(null)
    }

}
