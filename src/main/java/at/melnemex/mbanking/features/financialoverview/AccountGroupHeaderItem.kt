/*
 * Display data for a group header in the financial overview list, with a sort index for ordering
 * groups.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.models.Account

data class AccountGroupHeaderItem(
    val categoryName: String,
    val categoryColor: Color,
    val accountsType: Account.DisplayType?,
    val categorySortIndex: Int
)
