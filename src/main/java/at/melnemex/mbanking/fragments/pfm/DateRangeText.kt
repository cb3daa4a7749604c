/*
 * Draws the category detail screen's header from its view model: the chart title and the filter's
 * start and end dates, each shown as day, full month name and year, joined by a dash.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.ui.component.PFMAccountStatementsHeader
import at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
import java.time.format.DateTimeFormatter

@Composable
fun PFMCategoryDetailFragment.DateRangeText() {
    PFMAccountStatementsHeader(
        Modifier.wrapContentHeight(Alignment.CenterVertically),
        (this.viewModel as PfmDetailsViewModel).chartTitle.get(),
        (this.viewModel as PfmDetailsViewModel).pfmDataFilter.let { filter ->
            "${
                filter.startDate.format(
                    DateTimeFormatter.ofPattern("dd. MMMM yyyy")
                )
            } - ${filter.endDate.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy"))}"
        },
        false
    )
}
