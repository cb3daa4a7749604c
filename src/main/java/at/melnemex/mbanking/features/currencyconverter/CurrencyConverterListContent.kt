/*
 * Runs one of several unrelated one-argument jobs, chosen by caseId: cases 0 to 5 fill a
 * LazyListScope with rows, case 6 turns service category sums into cached PFM models, case 7
 * clears focus and forwards a string, and any other id reacts to a text layout result. Each case
 * reads the three payload fields, primary, secondary and callback, as a different type, so whoever
 * builds an instance must put each value in the slot its case casts it from. Cases 0 and 4 hand
 * row drawing to CurrencyItemContent and use CurrencyListIndexLookup for content types. A wrong
 * payload type surfaces as a ClassCastException only when invoke runs, not at construction.
 */
package at.melnemex.mbanking.features.currencyconverter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategoryParentSum
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategorySum
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceMappingCategory
import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.features.depot.DepotLazyListItems
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewComposableSingletons
import at.melnemex.mbanking.features.eamoverviewscreen.EamLazyItems
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewPlaceholder
import at.melnemex.mbanking.features.eamoverviewscreen.EamUiState
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailState
import at.melnemex.mbanking.features.main.composedAs
import at.melnemex.mbanking.features.investmentportfoliodetail.SettlementAccountItem
import at.melnemex.mbanking.features.investmentportfoliodetail.PortfolioHoldingsItems
import at.melnemex.mbanking.features.investmentportfoliodetail.PortfolioSummaryItem
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientItems
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListViewUiState
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradeCenterSelectorItem
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookChooserLambda
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.ItemKeyProvider
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.invokeComposable
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.addStickyHeader

import java.math.BigDecimal

class CurrencyConverterListContent : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: ids 0 to 7 each have their own case, and every other value,
     * negative ones included, runs the text-overflow branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Per-case payloads with no fixed type. callback is not always a function: case 2 keeps the
     * portfolio detail state there, case 6 a PFMDataFilter, and the last branch a MutableState
     * flag.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val callback: Any?

    constructor(primary: Any?, secondary: Any?, caseId: Int, callback: Any?) {
        this.caseId = caseId
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
    }

    /**
     * Fills the same three fields as the first constructor with the parameters in another order.
     * Only the declared type of callback differs, so both forms feed the same invoke.
     */
    constructor(primary: Any?, callback: Function1<*, *>?, secondary: Any?, caseId: Int) {
        this.caseId = caseId
        this.primary = primary
        this.callback = callback
        this.secondary = secondary
    }

    override fun invoke(p0: Any?): Any? {
        when (caseId) {
            // Currency picker. The key argument is null, so rows are identified by position.
            // secondary holds the currencies already chosen, which CurrencyItemContent case 0
            // matches by currency code to mark rows as selected.
            0 -> {
                val scope = p0 as LazyListScope
                val items = primary as List<*>
                val size = items.size
                val contentType = CurrencyListIndexLookup(items, 0)
                val selected = secondary as List<*>?
                val onSelect = callback as Function1<*, *>?
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(
                        -632812321,
                        true,
                        CurrencyItemContent(items, onSelect, 0, selected),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
            1 -> {
                val scope = p0 as LazyListScope
                val eamUiState = primary as EamUiState
                // An empty eams list yields a single placeholder item instead of rows. eams is
                // asserted non-null on both paths, so a null list throws here.
                if (eamUiState.eams!!.isEmpty()) {
                    scope.item(content = EamOverviewComposableSingletons.contentComposable as @Composable LazyItemScope.() -> Unit)
                } else {
                    val size = eamUiState.eams!!.size
                    // Row keys come from ActionDispatchFunction over the whole state with id 4.
                    // The navigator is asserted non-null only when a row composes, not when the
                    // rows are added.
                    val key = ActionDispatchFunction(eamUiState, 4)
                    val navigator = secondary as com.ramcosta.composedestinations.navigation.DestinationsNavigator?
                    val onEvent = callback as Function1<*, *>?
                    scope.items(
                        size,
                        key as (Int) -> Any,
                        itemContent = composableLambdaInstance(
                            1798819818,
                            true,
                            { s: LazyItemScope, i: Int, composer: Composer, _: Int -> invokeComposable(composer, 0) { EamLazyItems(eamUiState, navigator!!, onEvent as (EamOverviewPlaceholder) -> Unit)(s, i) } },
                        ).let { composedAs<@Composable LazyItemScope.(Int) -> Unit>(it) },
                    )
                }
                return Unit
            }
            // Portfolio detail. Here the state object comes from callback and the summary amount
            // from secondary. The summary row is always added first, even when there are no
            // holdings.
            2 -> {
                val scope = p0 as LazyListScope
                val portfolioDetailState = callback as InvestmentPortfolioDetailState?
                val summaryAmount = secondary as Amount?
                scope.item(content = { PortfolioSummaryItem(summaryAmount, portfolioDetailState!!)(this) })
                val holdings = primary as List<*>
                // The settlement account row and the holding rows appear only together. With an
                // empty holdings list the list holds just the summary row.
                if (holdings.isNotEmpty()) {
                    scope.item(content = { SettlementAccountItem(this) })
                }
                if (holdings.isNotEmpty()) {
                    // Both the key and the content type are built from holdings by
                    // DepotLazyListItems, using ids 1 and 2.
                    scope.items(
                        holdings.size,
                        DepotLazyListItems(holdings as List<Any>, 1),
                        DepotLazyListItems(holdings, 2),
                        { i -> PortfolioHoldingsItems(holdings as List<AccountCardOptions>)(this, i) },
                    )
                }
                return Unit
            }
            3 -> {
                val scope = p0 as LazyListScope
                // Each recipient group becomes a sticky header titled with the map key, followed
                // by that group's recipients, so sections follow the map's iteration order. A
                // group whose list is empty still gets a header.
                for (entry in (primary as OrderRecipientListViewUiState).recipientGroups.entries) {
                    val key = entry.key as String
                    val value = entry.value as List<*>
                    scope.addStickyHeader(key, true)
                    val size = value.size
                    // Row keys are built per group, from that group's own list, via
                    // DepotLazyListItems id 3.
                    val itemKey = DepotLazyListItems(value as List<Any>, 3)
                    val navigator = secondary as com.ramcosta.composedestinations.navigation.DestinationsNavigator?
                    val onEvent = callback as Function1<*, *>?
                    scope.items(
                        size,
                        itemKey,
                        itemContent = { i -> OrderRecipientItems(onEvent as (SwipeToDismissBoxValue) -> Boolean, value as List<OrderRecipient>, navigator!!, i) },
                    )
                }
                return Unit
            }
            // Security chooser. First comes a header item from OrderBookChooserLambda case 0, then
            // one row per security drawn by CurrencyItemContent case 1. onSelect is asserted
            // non-null when this case runs, so a null callback throws before any item is added.
            4 -> {
                val scope = p0 as LazyListScope
                val selectedSecurity = secondary as InvestmentPortfolioSecurity?
                val onSelect = callback as Function1<*, *>?
                scope.item(
                    content = composableLambdaInstance(
                        674322292,
                        true,
                        OrderBookChooserLambda(selectedSecurity, onSelect!!, 0),
                    ) as @Composable LazyItemScope.() -> Unit,
                )
                // primary must be an ArrayList; any other List type fails this cast.
                val securities = primary as ArrayList<*>
                scope.items(
                    securities.size,
                    null,
                    CurrencyListIndexLookup(securities, 1),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        CurrencyItemContent(securities, onSelect, 1, selectedSecurity),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
            // Trade-center chooser. First comes a header from OrderBookChooserLambda case 1, then
            // one TradeCenterSelectorItem per entry, with row keys from ItemKeyProvider id 0.
            5 -> {
                val scope = p0 as LazyListScope
                val dropDownItem = secondary as DropDownItem?
                val onSelect = callback as Function1<*, *>?
                scope.item(
                    content = composableLambdaInstance(
                        -800123673,
                        true,
                        OrderBookChooserLambda(dropDownItem, onSelect!!, 1),
                    ).let { composedAs<@Composable LazyItemScope.() -> Unit>(it) },
                )
                val entries = primary as ArrayList<*>
                // A row shows as selected when its id equals the current selection's id; with no
                // selection, each id is compared with null. Clicking a row passes that row's own
                // DropDownItem to onSelect.
                scope.items(
                    entries.size,
                    ItemKeyProvider(0, entries) as (Int) -> Any,
                    itemContent = composableLambdaInstance(
                        -1842080272,
                        true,
                        { _: LazyItemScope, i: Int, composer: Composer, _: Int -> (entries[i] as DropDownItem).let { item -> invokeComposable(composer, 0) { TradeCenterSelectorItem(item.text, { (onSelect as (DropDownItem?) -> Unit)(item) }, item.id == dropDownItem?.id) } } },
                    ).let { composedAs<@Composable LazyItemScope.(Int) -> Unit>(it) },
                )
                return Unit
            }
            6 -> {
                // Maps the category sums of the service to PFM models and caches them under the filter's key.
                val repository = primary as PfmRepository
                // Each parent sum becomes one PfmCategorySum tagged with the currency string from
                // secondary, and its child sums become that model's children, each with an empty
                // child list. For example, a parent with two child sums yields one model with two
                // children, all three sharing the same currency.
                val categorySums = (p0 as List<CategorizationUiServiceCategoryParentSum>).map { parentSum ->
                    val category: CategorizationUiServiceMappingCategory = parentSum.category
                    val pfmCategory: PfmCategory = PfmRepository.toPfmCategory(category)
                    val expense: BigDecimal = parentSum.expense
                    val income: BigDecimal = parentSum.income
                    val difference: BigDecimal = parentSum.difference
                    val currency = secondary as String
                    // addAll reaches the children list through a cast, so that list must be
                    // mutable at runtime.
                    val categorySum = PfmCategorySum(pfmCategory, expense, income, difference, currency = currency)
                    (categorySum.children as MutableList<PfmCategorySum>).addAll(
                        (parentSum.categoryChildSum as List<CategorizationUiServiceCategorySum>).map { childSum ->
                            val childCategory: CategorizationUiServiceMappingCategory = childSum.category
                            val childPfmCategory: PfmCategory = PfmRepository.toPfmCategory(childCategory)
                            val childExpense: BigDecimal = childSum.expense
                            val childIncome: BigDecimal = childSum.income
                            val childDifference: BigDecimal = childSum.difference
                            PfmCategorySum(
                                childPfmCategory,
                                childExpense,
                                childIncome,
                                childDifference,
                                ArrayList<PfmCategorySum>(),
                                currency,
                            )
                        },
                    )
                    categorySum
                }
                // The same list object is handed to the cache and returned to the caller.
                val result = categorySums.toMutableList()
                // The cache key is derived only from the filter held in callback.
                val key = PfmRepository.cacheKey(callback as PFMDataFilter)
                repository.pfmCache.categorySumCache.put(key, result)
                return result
            }
            // Focus is cleared first; then the nullable string in secondary is passed to the
            // callback.
            7 -> {
                (primary as FocusManager).clearFocus()
                (callback as Function1<String?, Any?>).invoke(secondary as String?)
                return Unit
            }
            else -> {
                // Shrinks the font by 5% per overflowing layout pass down to 12sp.
                val result = p0 as TextLayoutResult
                // Worked trace from 16sp, shrinking once per overflowing pass: 15.2, 14.44, 13.72,
                // 13.03, 12.38, 11.76. At 11.76 the size is no longer above 12sp, so the next
                // overflow sets the finished flag. The text can therefore end one step below 12sp.
                if (result.didOverflowWidth) {
                    val textStyle = secondary as MutableState<TextStyle>
                    // Every shrink sets primary's flag to false. callback's flag turns true once
                    // the text fits or the size is at most 12sp. Neither flag is set back to its
                    // other value here.
                    if (textStyle.value.fontSize > 12.sp) {
                        (primary as MutableState<Boolean>).value = false
                        textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.95)
                    } else {
                        (callback as MutableState<Boolean>).value = true
                    }
                } else {
                    (callback as MutableState<Boolean>).value = true
                }
                return Unit
            }
        }
    }
}
