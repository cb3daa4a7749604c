/*
 * Renders the content of one depot tab. invoke looks up the tab's entry in the shared DepotState
 * by position. When that entry has an account, it passes the portfolio details, securities, title,
 * navigator and account into a WebViewUrlAction, which builds the rows of a full-size LazyColumn.
 * When the securities list is present but empty, a centred label is drawn over the list in the
 * same box; an entry with no account renders nothing.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.aem.aemitemwebview.WebViewUrlAction
import at.melnemex.mbanking.ui.theme.AppTypography
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/*
 *  Tab renderer. Displays a list built from the portfolio details and securities
 *  of the tab's account, or a label when there are no securities
 */
class DepotTabSecuritiesContent(
    val tabs: DepotState,
    val navigator: DestinationsNavigator,
    val title: String
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke(index: Int) {
        // Holds the latest entry for this index on each recomposition; the value is null when
        // uiSetup is null.
        val details = rememberUpdatedState(tabs.uiSetup?.get(index))
        val account = details.value?.first

        if (account != null) {
            val accountInfo = remember(details.value) {
                // Because let is called without a safe call, a null second part still yields a
                // Pair, with both members null.
                details.value?.second.let { info ->
                    Pair(info?.portfolioDetails, info?.securities)
                }
            }

            val portfolioDetails = accountInfo.first
            val securities = accountInfo.second

            // Remembered here so the scroll position survives recomposition of this tab.
            val lazyColumnState = rememberLazyListState()
            // Recreated only when one of its five inputs changes, so the LazyColumn reuses the
            // same content builder across recompositions.
            val content = remember(portfolioDetails, navigator, account, securities, title) {
                WebViewUrlAction(2,
                    portfolioDetails,
                    securities,
                    title,
                    navigator,
                    account
                )
            }

            //
            //  scrollable list of the account's content
            //
            LazyColumn(
                Modifier
                    .fillMaxSize(),
                lazyColumnState,
                content = { content(this) }
            )

            //
            //  label for an empty securities list
            //
            if (securities != null && securities.isEmpty()) {
                // Composed after the LazyColumn in the same box, so it is drawn on top of it; a
                // null securities list shows no label.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.security_list_zero_securities),
                        textAlign = TextAlign.Center,
                        style = AppTypography.getFontContentDarkInverted()
                    )
                }
            }
        }
    }

}
