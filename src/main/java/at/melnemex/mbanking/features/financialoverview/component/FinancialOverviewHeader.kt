/*
 * Draws one group header row for the financial overview list. The group's category name sits above
 * a thin colored bar, inside a full-width column with the theme background. The label's text and
 * the bar's color come from the AccountGroupHeaderItem. Typography and text color come from the
 * app's theme helpers.
 */
package at.melnemex.mbanking.features.financialoverview.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.features.financialoverview.AccountGroupHeaderItem
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Header item for an account group in the financial overview screen,
 * drawn as the group name above a line in the group's color.
 */
@Composable
fun FinancialOverviewHeader(
    accountGroupHeaderItem: AccountGroupHeaderItem,
) {
    // The clickable is disabled, so it handles no clicks and its empty onClick is never invoked.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background)
            .clickable(enabled = false, onClick = {}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontSize of 16sp takes precedence over any size set in the list header
        // style. The text is inset 3dp from the top and 8dp from the bottom, with no horizontal
        // inset.
        Text(
            modifier = Modifier.padding(start = 0.dp, top = 3.dp, end = 0.dp, bottom = 8.dp),
            text = accountGroupHeaderItem.categoryName,
            fontSize = 16.sp,
            style = AppTypography.getListItemHeaderTextStyle(),
            color = MaterialTheme.getExtendedTheme().listHeaderTextColor,
        )
        // The box has no content, so its size comes only from the modifiers. The result is a
        // full-width strip 3dp high.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = accountGroupHeaderItem.categoryColor)
                .height(3.dp)
        )
    }
}
