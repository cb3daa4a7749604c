/*
 * Composable list item shown when the financial overview has no entries.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography

/**
 * Runs in LazyItemScope, so fillParentMaxSize fills the lazy list's viewport and the centered
 * message sits in the middle of the visible area.
 */
val FinancialOverviewEmptyListLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center
    ) {
        Text(
            stringResource(R.string.financialoverview_list_empty),
            style = AppTypography.getFontContentDarkInverted()
        )
    }
}
