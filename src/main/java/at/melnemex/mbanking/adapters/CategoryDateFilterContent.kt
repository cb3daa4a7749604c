/*
 * Draws the statement header for the adapter's current PFM filter as a composable lambda that
 * takes a Composer and change flags. The title is the filter's category name, and the subtitle is
 * the start and end dates joined by " - ".
 */
package at.melnemex.mbanking.adapters

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.ui.component.PFMAccountStatementsHeader
import java.time.format.DateTimeFormatter
import kotlin.jvm.functions.Function2

class CategoryDateFilterContent(private val adapter: AccountActivityAccountBoxTabAdapter) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer, changed: Int
    ) {
        // When the low two bits of changed equal 2 and the composer may skip, skipToGroupEnd keeps
        // the previous output. Otherwise the header is emitted again.
        if (((changed and 3) != 2) || !composer.skipping) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -59503427,
                    changed,
                    -1,
                    "at.melnemex.mbanking.adapters.AccountActivityAccountBoxTabAdapter.getTab.<anonymous>.<anonymous>.<anonymous> (AccountActivityAccountBoxTabAdapter.kt:98)"
                )
            }
            composer.compose { PFMAccountStatementsHeader(
                modifier = Modifier.wrapContentHeight(
                    Alignment.CenterVertically
                ),
                title = "${adapter.pfmDataFilter?.category?.categoryName}",
                subtitle = "${
                    adapter.pfmDataFilter?.startDate
                        ?.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy"))
                } - ${
                    adapter.pfmDataFilter?.endDate
                        ?.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy"))
                }",
                showDivider = false,
            ) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime
                    .traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
