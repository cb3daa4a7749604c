/*
 * Lazy-list item shown when a security search finds nothing: a single message centred in a column.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography

object SearchSecurityNoResultItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        // fillParentMaxSize makes the column as large as the list viewport, so the Center
        // arrangement and CenterHorizontally alignment place the message in the middle of the
        // visible list rather than at its top.
        Column(
            modifier = Modifier.fillParentMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.security_search_no_result),
                style = AppTypography.getFontContentDarkInverted()
            )
        }
    }
}
