package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.b_2

object FaqImprintScreenDestination : TypedDestination<Unit>, com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.f_2 {

    /**
     * The route and c() must stay identical because this route has no arguments appended to it.
     */
    override val route = "FAQs $ Imprint Screen"

    override fun c(): String = "FAQs $ Imprint Screen"

    override fun b(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun b_2<Unit>.a() {
        kotlin.reflect.c(null, this.c())
    }

}
