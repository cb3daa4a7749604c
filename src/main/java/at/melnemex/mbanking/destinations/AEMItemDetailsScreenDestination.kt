/*
 * Maps the item details route to typed arguments and renders the details screen with them.
 * Navigation fills a Bundle under the route's single placeholder. argsFrom turns that Bundle into
 * AemItemDetailsArgs, and Content passes the item to the screen.
 */
package at.melnemex.mbanking.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.aem.aemitemdetails.AEMItemDetailsScreen
import at.melnemex.mbanking.navtype.eShopProductsItemNavType
import at.melnemex.mbanking.services.aem.EShopProductsItem
import com.ramcosta.composedestinations.scope.b_2

object AEMItemDetailsScreenDestination : TypedDestination<AemItemDetailsArgs> {
    override val route: String = "AEM Item Details Screen/{eShopProductsItem}"
    override val baseRoute: String = "AEM Item Details Screen"

    override fun argsFrom(bundle: android.os.Bundle?): AemItemDetailsArgs {
        // The item is read through eShopProductsItemNavType, the same type registered in
        // arguments, so the stored value comes back as EShopProductsItem. With no bundle the value
        // is null.
        val value_eShopProductsItem = (if (bundle != null) eShopProductsItemNavType.get(bundle,"eShopProductsItem") else null) as EShopProductsItem?
        if (value_eShopProductsItem == null) {
            // The screen cannot be built without an item, so a missing one ends here instead of
            // producing partial args.
            throw RuntimeException("'eShopProductsItem' argument is mandatory, but was not present!")
        }
        return AemItemDetailsArgs(eShopProductsItem = value_eShopProductsItem)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("eShopProductsItem"){type = eShopProductsItemNavType})

    @Composable
    override fun b_2.Content() {
        val args = this.a.value as AemItemDetailsArgs
        AEMItemDetailsScreen(eShopProductsItem = args.eShopProductsItem, navigator =
            this.c())
    }
}
