package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.b_2

object TransactionLimitWebViewScreenDestination : DestinationComposable {
    /**
     * transactionLimitType is a path segment, so every route to this screen must carry it.
     */
    override val route = "Transaction Limit WebView Screen/{transactionLimitType}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("transactionLimitType", NavArgumentConfigurator(22)))
    override val name: String
        get() = "Transaction Limit WebView Screen"

    @Composable
    override fun content(scope: b_2) {
        // The cast expects the lazily parsed value to be the TransactionLimitWebViewNavArgs that
        // parseArguments returns.
        val navArgs = (scope.a as Lazy<*>).value as TransactionLimitWebViewNavArgs
        TransactionLimitWebViewScreen(
            null,
            transactionLimitType = navArgs.transactionLimitType,
            destinationsNavigator = scope.c(),
        )
    }

    /**
     * Throws RuntimeException when transactionLimitType is missing or null, so the screen always
     * receives a non-null value.
     */
    override fun parseArguments(bundle: Bundle?): Any {
        return TransactionLimitWebViewNavArgs(
            transactionLimitType = DestinationsStringNavType.safeGet(bundle, "transactionLimitType") ?: throw RuntimeException("'transactionLimitType' argument is mandatory, but was not present!"),
        )
    }
}
