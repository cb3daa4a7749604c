package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.privatra.sdk.bluetooth.d_2
import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewScreen
import at.melnemex.mbanking.navtype.eShopProductsItemNavType
import com.ramcosta.composedestinations.scope.b_2

/**
 * "item" sits in the path rather than the query, so every route to this screen must carry it;
 * parseArguments throws when it is missing.
 */
object AEMItemWebViewScreenDestination : DestinationComposable {
    override val route = "AEM Item WebView Screen/{item}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("item", d_2(11)))
    override val name: String
        get() = "AEM Item WebView Screen"

    @Composable
    override fun content(scope: b_2) {
        // The cast expects the lazily parsed value to be the AemItemArgs that parseArguments
        // returns; any other type throws ClassCastException.
        val navArgs = (scope.a as Lazy<*>).value as AemItemArgs
        AEMItemWebViewScreen(
            null,
            item = navArgs.item,
            destinationsNavigator = scope.c(),
        )
    }

    /**
     * Throws RuntimeException when "item" is absent or null in the bundle, including when the
     * bundle itself is null.
     */
    override fun parseArguments(bundle: Bundle?): Any {
        return AemItemArgs(
            item = (eShopProductsItemNavType.safeGet(bundle, "item") ?: throw RuntimeException("'item' argument is mandatory, but was not present!")),
        )
    }
}
