/*
 * Composable footer item for the securities section of the financial overview list.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.extendedTheme

/**
 * Shows a fixed localized text padded on all sides by the theme's content padding. The explicit
 * 15.sp line height overrides the line height from the small light font style.
 */
val FinancialOverviewFooterLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.financial_overview_securities_section_footer_text),
        modifier = Modifier.padding(
            all = MaterialTheme.extendedTheme.dimensions.contentPadding
        ),
        lineHeight = 15.sp,
        style = AppTypography.getFontContentLightSmall()

    )
}
