/*
 * Connects one navigation route to the AEM item web view screen, carrying an EShopProductsItem as
 * a single path argument. A caller gets a Direction from invoke(item), which appends the item,
 * serialized by eShopProductsItemNavType, to baseRoute. The navigation host matches it against
 * route. argsFrom then rebuilds the item from the Bundle, and Content hands that item to the
 * screen together with the navigator.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewScreen
import at.melnemex.mbanking.navtype.eShopProductsItemNavType
import at.melnemex.mbanking.services.aem.EShopProductsItem
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AEMItemWebViewScreenDestination : TypedDestination<AemItemArgs> {
    override val route = "AEM Item WebView Screen/{item}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("item") { type = eShopProductsItemNavType })
    override val baseRoute: String
        get() = "AEM Item WebView Screen"

    /**
     * Unwraps the typed args and delegates to the item overload, so both entry points build the
     * same path.
     */
    override fun invoke(navArgs: AemItemArgs): Direction = invoke(navArgs.item)

    /**
     * The serializer used here must match the type declared in arguments, or argsFrom cannot read
     * back what was written into the path.
     */
    operator fun invoke(item: EShopProductsItem): Direction =
        Direction("$baseRoute/${eShopProductsItemNavType.serializeValue(item)}")

    @Composable
    override fun DestinationScope<AemItemArgs>.Content() {
        AEMItemWebViewScreen(
            aemItem = navArgs.item,
            navigator = destinationsNavigator,
        )
    }

    /**
     * A missing or unreadable item fails with a RuntimeException rather than opening the screen
     * without data.
     */
    override fun argsFrom(bundle: Bundle?): AemItemArgs {
        return AemItemArgs(
            item = (eShopProductsItemNavType.safeGet(bundle, "item") ?: throw RuntimeException("'item' argument is mandatory, but was not present!")),
        )
    }
}
