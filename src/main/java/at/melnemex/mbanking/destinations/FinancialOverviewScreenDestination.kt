package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.b_2

object FinancialOverviewScreenDestination : TypedDestination<Unit>, com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.f_2 {

    /**
     * This route has no arguments, so it matches only this exact string, and b() has nothing to
     * read.
     */
    override val route = "Financial Overview Screen"

    override fun c(): String = "Financial Overview Screen"

    override fun b(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun b_2<Unit>.a() {
        com.huawei.secure.android.common.ssl.util.c(null, this.c())
    }

}
