/*
 * Renders one of five composable pieces depending on kind: an e-shop product list item, a
 * favourites confirm icon button, a financial overview icon button, a device chooser row, or a
 * news article page. data and handler carry each kind's inputs as Any? and are cast only when
 * invoke runs. second is an Int index for kinds 0, 3 and the else branch, and a Color tint for
 * kinds 1 and 2. If kind does not match the stored types, a cast throws ClassCastException during
 * composition.
 */
package at.melnemex.mbanking.features.aem.aemoverview

import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterResult

import at.melnemex.mbanking.features.main.composedContent

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesViewModel
import at.melnemex.mbanking.features.currencyconverter.ScreenContentComposable
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewNavigationAction
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewUiState
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.sharedscreens.devicechooser.DeviceChooserSelectAction
import at.melnemex.mbanking.features.sharedscreens.devicechooser.component.DeviceItem
import at.melnemex.mbanking.features.splash.SplashScreenUiState
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.NewsArticle
import at.melnemex.mbanking.destinations.AemItemDetailsScreenDestination
import at.melnemex.mbanking.ui.component.AdArticlePage

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** Compose list item, pager page and app bar action lambdas; [kind] selects which one runs. */
class AemComposeLambda(
    val kind: Int,
    val data: Any?,
    val handler: Any?
) {

    /**
     * Fixes kind to 2, storing the state as data and the navigator as handler to match the casts
     * in branch 2.
     */
    constructor(navigator: DestinationsNavigator, state: State<*>) : this(2, state, navigator)

    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(first: Any?, second: Any?) {
        // first is not read by any branch.
        when (kind) {
            0 -> {
                val index = second as Int
                // products!! throws if the list is null, and index must lie within it.
                val item = (data as AEMOverviewState).products!![index]
                val navigation = handler as DestinationsNavigator
                // Keying remember on the navigator and the item keeps one click lambda across
                // recompositions, so a tap opens the details destination for this exact item.
                AEMItem(item, remember(navigation, item) { { navigation.navigate(AemItemDetailsScreenDestination(item)) } })
            }
            1 -> {
                val tint = second as Color
                val viewModel = data as CurrencyConverterChooseFavoritesViewModel
                val activity = handler as ComposeScreensContainerActivity
                IconButton(
                    onClick = remember(viewModel, activity) {
                        {
                            // The chosen favourites are stored synchronously, then the screen closes.
                            viewModel.onAction(CurrencyConverterResult)
                            activity.finish()
                        }
                    },
                    content = composedContent(ScreenContentComposable(tint.value.toLong(), 0)))
            }
            2 -> {
                val tint = second as Color
                // Reading value during composition subscribes to the state, so the button appears
                // or disappears when the grouped headers change.
                val groups = (data as State<FinancialOverviewUiState>).value.accountHeaderGrouped
                // A null or empty grouping leaves the app bar without this button.
                if (!groups.isNullOrEmpty()) {
                    val navigation = handler as DestinationsNavigator
                    IconButton(
                        onClick = remember(navigation) { FinancialOverviewNavigationAction(navigation, 0) },
                        content = composedContent(ScreenContentComposable(tint.value.toLong(), 1)))
                }
            }
            3 -> {
                val sorted = data as ArrayList<AuthorizationDevice>
                val selectDevice = handler as (Int) -> Unit
                val index = (second as Int)
                val deviceItem = sorted[index]
                // name!! throws on a device without a name, and the remembered select action is
                // rebuilt only when the callback or index changes.
                DeviceItem(deviceName = deviceItem.name!!, deviceItem.isDefaultDevice, remember(selectDevice, index) {
                    DeviceChooserSelectAction(
                        selectDevice,
                        index
                    )
                })
            }
            else -> {
                val page = second as Int
                val articles = (data as SplashScreenUiState).newsArticles
                val onArticleClick = handler as (NewsArticle) -> Unit
                // An index beyond the article list throws IndexOutOfBoundsException.
                AdArticlePage(articles[page], onArticleClick)
            }
        }
    }
}
