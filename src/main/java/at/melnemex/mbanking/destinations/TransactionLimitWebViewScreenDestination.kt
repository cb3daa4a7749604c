/*
 * Routes to the transaction limit web view screen and carries a required String as one path
 * segment. invoke serializes it after baseRoute. The host matches that against route, and argsFrom
 * reads it back into TransactionLimitWebViewNavArgs, failing if it is absent. Content passes the
 * value and the navigator to the screen.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object TransactionLimitWebViewScreenDestination : TypedDestination<TransactionLimitWebViewNavArgs> {
    /**
     * The type sits in the path, not in a query, and is declared without nullable or a default, so
     * a route without it does not match.
     */
    override val route = "Transaction Limit WebView Screen/{transactionLimitType}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("transactionLimitType") { type = DestinationsStringNavType })
    override val baseRoute: String
        get() = "Transaction Limit WebView Screen"

    /**
     * Delegates to the String overload, so both ways of navigating produce the same path.
     */
    override fun invoke(navArgs: TransactionLimitWebViewNavArgs): Direction = invoke(navArgs.transactionLimitType)

    /**
     * The value goes through the same String NavType used in arguments and argsFrom, so argsFrom
     * reads back what was written.
     */
    operator fun invoke(transactionLimitType: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("transactionLimitType", transactionLimitType)}")

    @Composable
    override fun DestinationScope<TransactionLimitWebViewNavArgs>.Content() {
        TransactionLimitWebViewScreen(
            transactionLimit = navArgs.transactionLimitType,
            navigator = destinationsNavigator,
        )
    }

    /**
     * Throws a RuntimeException when the Bundle lacks transactionLimitType, instead of showing the
     * screen with no limit type.
     */
    override fun argsFrom(bundle: Bundle?): TransactionLimitWebViewNavArgs {
        return TransactionLimitWebViewNavArgs(
            transactionLimitType = DestinationsStringNavType.safeGet(bundle, "transactionLimitType") ?: throw RuntimeException("'transactionLimitType' argument is mandatory, but was not present!"),
        )
    }
}
