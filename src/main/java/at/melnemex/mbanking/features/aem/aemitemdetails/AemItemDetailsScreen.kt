/*
 * Shows one e-shop item as a navigation destination. Its HTML body fills a web view, and when
 * ordering is enabled an order button leads to the item's web view screen. AEMItemDetailsScreen
 * wraps the content in BaseScreen and, once per entry, runs AemItemDetailsLoader to put the item's
 * headline into the app bar state.
 */
package at.melnemex.mbanking.features.aem.aemitemdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.destinations.AEMItemWebViewScreenDestination
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.WebViewContent
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.theme.extendedTheme
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * It will show the details
 */
@Destination(
    route = "AEM Item Details Screen"
)
@Composable
fun AEMItemDetailsScreen(item: EShopProductsItem, navController: DestinationsNavigator) {
    BaseScreen("AEM Item Details Screen") { _, _ ->
        val appBarState = at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider.current
        // Because it is keyed on Unit, the effect runs once when this enters composition and not
        // again on recomposition.
        LaunchedEffect(Unit) { AemItemDetailsLoader(appBarState, item)() }
        AEMItemDetailsScreenContent(
            item = item, navController = navController
        )
    }
}

@Composable
internal fun AEMItemDetailsScreenContent(
    item: EShopProductsItem, navController: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 gives the web view all the height the button leaves. The body is
        // percent-encoded into a data URL, so '<p>50%</p>' becomes '%3Cp%3E50%25%3C%2Fp%3E', and a
        // null body shows an empty page.
        WebViewContent(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f), zoomControls = false, url = "data:text/html;charset=utf-8," + android.net.Uri.encode(item.body.orEmpty())
        )

        // When eshopEnabled is false, no button is drawn and the item cannot be ordered from this
        // screen.
        if (item.eshopEnabled) {
            PrimaryButton(
                modifier = Modifier.padding(MaterialTheme.extendedTheme.p0.l),
                label = stringResource(id = R.string.eshop_aem_productdetail_order_button)
            ) {
                navController.navigate(
                    AEMItemWebViewScreenDestination(
                        item = item
                    )
                )
            }
        }
    }
}
