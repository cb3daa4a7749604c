package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.b_2

object EmptyScreenDestination : TypedDestination<Unit>, com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.f_2 {

    /**
     * The route and c() are the same plain string. There are no placeholders, so b() has nothing
     * to parse.
     */
    override val route = "empty_screen"

    override fun c(): String = "empty_screen"

    override fun b(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun b_2<Unit>.a() {
        kotlin.reflect.a()
    }

}
