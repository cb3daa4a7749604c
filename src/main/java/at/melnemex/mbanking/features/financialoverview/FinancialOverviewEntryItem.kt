/*
 * Renders one account row of a group; one instance is built per group and reused for every index
 * the lazy list asks for. Each row reads its AccountItem from the group's list by index, and a tap
 * runs a FinancialOverviewItemClickAction built with its financial-overview constructor.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.features.financialoverview.component.FinancialOverviewItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity

class FinancialOverviewEntryItem(
    private val entry: Map.Entry<AccountGroupHeaderItem, List<AccountItem>>,
    private val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    private val activity: ComposeScreensContainerActivity,
    private val messenger: SevenZip.Compression.LZMA.b_2
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Account number and details flag are remembered per AccountItem, so the remembered click
        // action below is rebuilt only when the item at this index, or one of the other keys,
        // changes.
        val accountNumber =
            remember(entry.value[index]) { entry.value[index].accountNumber }
        val hasDetails =
            remember(entry.value[index]) { entry.value[index].hasDetails }
        val accountItem = entry.value[index]

        val onClick = remember(
            entry, navigator, activity, messenger, accountNumber, hasDetails
        ) {
            FinancialOverviewItemClickAction(
                hasDetails,
                entry,
                navigator,
                accountNumber,
                activity,
                messenger
            )
        }
        // Padding is applied after clickable, so the whole padded area reacts to taps, not just
        // the inner content.
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) { FinancialOverviewItem(accountItem)(this) }
    }
}
