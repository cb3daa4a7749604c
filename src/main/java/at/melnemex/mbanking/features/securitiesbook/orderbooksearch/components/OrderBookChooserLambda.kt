/*
 * Renders one of three row bodies behind a single three-argument function object, chosen by
 * [variant]: 0 draws a row labelled with the selection-none string for an
 * InvestmentPortfolioSecurity choice, 1 draws a no-selection row for a DropDownItem choice, and
 * any other value draws a clickable card for a SearchedSecurity. Each branch casts its arguments
 * to a scope, the Composer and the changed flags. It then either skips to the group end or draws
 * its body between optional trace events. [selected] and [onSelect] are cast inside each branch,
 * so the caller must pass types that match the variant.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.features.eamdetails.EamDetailsActionLambda
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.component.PlaceholderRowContent
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.component.SecurityItemContent
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.containers.clickableCardContainer
import java.io.Serializable
import kotlin.reflect.TradeCenterSelectorItem

// One class serves three composable item lambdas; [variant] picks which one runs.
class OrderBookChooserLambda(
    val selected: Serializable?,
    val onSelect: Function<*>,
    val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 is the scope receiver, p2 the Composer and p3 the changed flags; if the caller's types do
     * not match the branch, a cast here throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs unless the flags masked with 17 equal 16 while the composer is
                // skipping. For example, changed = 16 during a skipping pass goes to
                // skipToGroupEnd, while changed = 17 gives 17 and always runs.
                if ((changed and 17) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            674322292,
                            changed,
                            -1,
                            "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityChooserScreen.<anonymous>.<anonymous>.<anonymous> (OrderBookSecurityChooserScreen.kt:29)"
                        )
                    }
                    val label = invokeComposable(composer, 0) {
                        stringResource(R.string.statement_search_category_selection_none)
                    }
                    // The none row is selected exactly when nothing is selected; a non-null
                    // selection of another type throws at this cast.
                    val isSelected = (selected as InvestmentPortfolioSecurity?) == null
                    // The click handler is remembered in its own replace group and rebuilt only
                    // when onSelect differs from the last composition or nothing is stored yet. An
                    // unchanged callback therefore keeps the same handler instance across
                    // recompositions.
                    composer.startReplaceGroup(-155263176)
                    val onSelect = onSelect as (InvestmentPortfolioSecurity?) -> Unit
                    val invalid = composer.changed(onSelect)
                    var it = composer.rememberedValue()
                    if (invalid || it === Composer.Empty) {
                        it = EamDetailsActionLambda(onSelect, 9)
                        composer.updateRememberedValue(it)
                    }
                    val onClick = it as Function0<Unit>
                    composer.endReplaceGroup()
                    invokeComposable(composer, 0) { OrderBookSecurityChooserItem(label, isSelected, onClick) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same flow as variant 0, but for a DropDownItem selection: the row shows
            // LabelProvider.noneCategory, and its handler is remembered under a different group
            // key with variant 10.
            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -800123673,
                            changed,
                            -1,
                            "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelectorScreen.<anonymous>.<anonymous>.<anonymous> (TradCenterSelectorScreen.kt:27)"
                        )
                    }
                    val item = LabelProvider.noneCategory
                    val isSelected = (selected as DropDownItem?) == null
                    composer.startReplaceGroup(1028499629)
                    val onSelect = onSelect as (DropDownItem?) -> Unit
                    val invalid = composer.changed(onSelect)
                    var it = composer.rememberedValue()
                    if (invalid || it === Composer.Empty) {
                        it = EamDetailsActionLambda(onSelect, 10)
                        composer.updateRememberedValue(it)
                    }
                    val onClick = it as Function0<Unit>
                    composer.endReplaceGroup()
                    invokeComposable(composer, 0) { TradeCenterSelectorItem(item, isSelected, onClick) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every variant other than 0 and 1 lands here, and p1 must be a ColumnScope rather
                // than a lazy item scope.
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            6845126,
                            changed,
                            -1,
                            "at.melnemex.mbanking.features.securitiesorder.searchsecurity.component.WertPaperSearchDialog.<anonymous> (SearchSecurityItemDialog.kt:40)"
                        )
                    }
                    val security = selected as SearchedSecurity?
                    val onSelect = onSelect as Function0<Unit>
                    // The null and non-null cases use replace groups with different keys, so
                    // switching between placeholder and security card replaces the group's content
                    // instead of reusing it. Both cards call onSelect directly on click without
                    // remembering it.
                    if (security == null) {
                        composer.startReplaceGroup(-1185647374)
                        invokeComposable(composer, 0) {
                            clickableCardContainer(onClick = onSelect) { with(PlaceholderRowContent) { Content() } }
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1184663496)
                        invokeComposable(composer, 0) {
                            clickableCardContainer(onClick = onSelect) { with(SecurityItemContent(security)) { Content() } }
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the card emitted by the previous composition stays as it was.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
