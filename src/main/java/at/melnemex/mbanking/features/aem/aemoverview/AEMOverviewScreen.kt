/*
 * Shows the e-shop products from AEMOverviewViewModel's state and opens the details destination
 * for a tapped item. AEMOverviewScreen collects the view model's StateFlow inside BaseScreen, runs
 * a one-time effect, and passes the state to AEMOverviewScreenContent. That function chooses
 * between a spinner, the product list and an unavailability dialog.
 */
package at.melnemex.mbanking.features.aem.aemoverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.destinations.AemItemDetailsScreenDestination
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.LoadingCircular
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.clickableCardContainer
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.chromium.support_lib_boundary.util.b_2.Companion.AlertDialogBox

/**
 * One full-width card per product. The whole card is the click target, and its body is
 * AemItemCardContent invoked with the card container's receiver.
 */
@Composable
fun AEMItem(eShopProductsItem: EShopProductsItem, onClickListener:() -> Unit) {
    clickableCardContainer(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        onClick = onClickListener,
        content = { AemItemCardContent(aemItem = eShopProductsItem)(this)
    })
}

@Composable
@Destination
fun AEMOverviewScreen(
    viewModel: AEMOverviewViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    BaseScreen("AEM Overview Screen") { _, _ ->
        val state by viewModel.state.collectAsState()
        // The cast throws if the screen is hosted by any other activity. The activity is needed so
        // that the dialog buttons can finish it.
        val activity = LocalContext.current as ComposeScreensContainerActivity
        val appBarState = at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider.current
        // Keyed on Unit, so this runs once when the screen enters composition, not on every state
        // change.
        LaunchedEffect(Unit) { StateUpdateEffect(appBarState)() }
        AEMOverviewScreenContent(state, navigator, activity)
    }
}

@Composable
fun AEMOverviewScreenContent(state: AEMOverviewState, navigator: DestinationsNavigator, activity: ComposeScreensContainerActivity) {
    // An empty list, which the view model also sets on a load error, counts the same as
    // navigateBack. Products starts as null, so no dialog appears while loading.
    if (state.navigateBack || (state.products != null && state.products.isEmpty())) {
        // Both buttons finish the host activity instead of only dismissing the dialog.
        AlertDialogBox(AlertDialogProperties(
            content = { androidx.compose.material3.Text(stringResource(id = R.string.app_alert_eshop_unavailable)) },
            textPositive = stringResource(id = R.string.alert_button_ok),
            textNegative = stringResource(id = R.string.alert_button_to_adviser),
            onPositive = activity::finish,
            onNegative = activity::finish,
            icon = { Box(modifier = Modifier
                .size(48.dp)
                .background(MaterialTheme.colorScheme.primary)) }
        ))
    }

    // With the start state (loading=true, products=null), this shows the spinner. After an error
    // (empty list, loading=false), an empty column stays behind the dialog.
    if (!state.loading && state.products != null) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(MaterialTheme.getExtendedTheme().spacing().screenPadding),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The tapped item itself is the navigation argument for the details screen.
            items(items = state.products) { item: EShopProductsItem ->
                AEMItem(item, onClickListener = { navigator.navigate(AemItemDetailsScreenDestination(item)) })
            }
        }
    } else {
        LoadingCircular()
    }

}
