/*
 * Shows the order book's empty-state message as a single lazy-list item, centred within the list's
 * visible area.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography

@Composable
fun LazyItemScope.OrderBookEmptyStateItem() {

    // fillParentMaxSize makes the box as large as the parent lazy list's viewport, not just the
    // text, so the message sits mid-screen; it needs the LazyItemScope receiver.
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.orderbook_states_empty),
            textAlign = TextAlign.Center,
            style = AppTypography.fontContentDarkInverted
        )
    }
}
