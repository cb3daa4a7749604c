/*
 * Shows the fixed footer text under the securities positions as a lazy list item, in the light
 * small content style with padding from the extended theme's dimensions.
 */
package at.melnemex.mbanking.features.depot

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
import at.melnemex.mbanking.ui.theme.getExtendedTheme

object DepotFooterItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The lineHeight passed here overrides any line height the typography style carries.
        Text(
            text = stringResource(id = R.string.turnover_securities_detail_positions_footer_text),
            modifier = Modifier.padding(getExtendedTheme(MaterialTheme).dimensions().footerTextPadding),
            lineHeight = 15.sp,
            style = AppTypography.fontContentLightSmall
        )
    }
}
