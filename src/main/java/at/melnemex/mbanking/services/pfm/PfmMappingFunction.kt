/*
 * Turns the categorization service's REST wrappers into app models, as an (Any) -> Any function
 * that PfmRepository hands to RxJava map. The kind given to the constructor picks the branch.
 * MAPPING_CATEGORY builds the PfmCategory tree and also replaces the list held in
 * repository.pfmCache.categories. Any other kind builds a StatementsData from categorized
 * turnovers. Both branches and PfmRepository.toPfmCategory clean up colors and icon names the same
 * way, and the input must be the wrapper type that matches kind, or the cast throws
 * ClassCastException.
 */
package at.melnemex.mbanking.services.pfm

import android.graphics.Color

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceMappingMainCategoryWithChildrenWrapper
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceTurnoverWithCategoryWrapper
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.StatementCategory

import java.time.ZoneId
import java.util.Date

import org.apache.commons.lang3.StringUtils

/**
 * eigentliches Mapping für PFM Services
 * @param kind 0=MAPPING_CATEGORY, sonst Umsätze
 */
class PfmMappingFunction(private val repository: PfmRepository, val kind:Int) : (Any) -> Any {

    companion object {
        /**
         * Only this value is tested; getCategorisedTurnovers passes 1, and any other value takes
         * the turnover branch.
         */
        const val MAPPING_CATEGORY = 0
    }

    /**
     * PfmRepository calls observeOn before map, so this runs on the main thread. Both branches
     * assign a non-null result, so the closing !! is reached with null only if an exception was
     * thrown first.
     */
    override fun invoke(p1: Any): Any {
        var result: Any? = null
        when (kind) {
            MAPPING_CATEGORY -> {
                p1 as CategorizationUiServiceMappingMainCategoryWithChildrenWrapper
                val categoryList = mutableListOf<PfmCategory>()
                // When mappingCategories is null the list stays empty and the cache below is still
                // cleared, so the next loadCategories call fetches again.
                p1.mappingCategories?.let { it ->
                    categoryList.addAll(it.map { rest ->
                        val pfmCategory = PfmCategory(
                            rest.categoryId,
                            rest.categoryName,
                            "",
                            Color.parseColor(
                                with(StringUtils.trimToNull(rest.categoryColor) ?: "#ffffff") {
                                    // The fallback "#ffffff" applies when StringUtils.trimToNull yields
                                    // null. If the startsWith check fails, "#" is put in front
                                    // of the trimmed categoryColor. Color.parseColor throws on a
                                    // string it cannot parse, which aborts the whole mapping.
                                    if (this.startsWith("#", false)) this else {"#${this}"
                                    }
                                }
                            ),
                            with(rest.categoryIcon) {
                                // Both 'car' and 'ic_pfm_category_car' end up as
                                // 'ic_pfm_category_car'; null, blank or the bare prefix falls back
                                // to 'ic_pfm_category_other'.
                                val name =
                                    this?.removePrefix("ic_pfm_category_")
                                if (StringUtils.trimToNull(name) == null) "ic_pfm_category_other" else "ic_pfm_category_$name"
                            },
                            rest.custom ?: false,
                            rest.parentCategoryId
                        )
                        // Only one level of children is mapped, because toPfmCategory does not
                        // read a child's own children; a null children list adds nothing.
                        pfmCategory.children.apply {
                            addAll(rest.children?.map { child ->
                                PfmRepository.toPfmCategory(child)
                            }?.toMutableList().orEmpty())
                        }
                        pfmCategory
                    }.toMutableList())
                }
                result = categoryList
                // The shared list is cleared and refilled in place, since categories is a val that
                // PfmRepository.loadCategories copies from.
                repository.pfmCache.categories.apply {
                    clear()
                    addAll(categoryList)
                }
            }
            else -> {
                // Each turnover wrapper adds one entry to statements; a null turnover list leaves
                // statements empty.
                p1 as CategorizationUiServiceTurnoverWithCategoryWrapper
                val statementsData = StatementsData(mutableListOf(), false)
                p1.categorizationUiServiceTurnoversWithCategories?.map { it ->
                    statementsData.statements.add(
                        it.categorizationUiServiceMappingTurnover?.let { rest ->
                            val st = Statement()
                            st.id = rest.turnoverId
                            // Both booking and value date go through
                            // _COROUTINE.AppUtils.localDateToCalendar, while transactionDate below
                            // is stored as epoch milliseconds instead.
                            st.bookingDate = with(_COROUTINE.AppUtils) { rest.bookingDate.localDateToCalendar() }
                            st.amount = Amount(rest.amount, rest.currency)
                            st.text = rest.text
                            st.additionalInfo = rest.additionalInfo
                            st.valueDate = with(_COROUTINE.AppUtils) { rest.valueDate.localDateToCalendar() }
                            // Start of the day in the device's default time zone, as epoch
                            // milliseconds; a missing transactionDate becomes 0.
                            st.transactionDate =
                                rest.transactionDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant()
                                    ?.let { Date.from(it) }?.time ?: 0
                            // foreignAmount stays unset unless both the amount and the currency
                            // are present; charges below take the turnover's main currency.
                            if (rest.foreignAmount != null && rest.foreignCurrency != null)
                                st.foreignAmount =
                                    rest.foreignAmount?.let { Amount(it, rest.foreignCurrency) }
                            st.recipientName = rest.recipientName
                            st.originatorName = rest.originatorName
                            st.exchangeRate = rest.exchangeRate
                            if (rest.charges != null)
                                st.charges = rest.charges?.let { Amount(it, rest.currency) }
                            st.setDirectDebitReturnPossible(false)
                            st.isCanceled = false
                            st.autoCategorized = rest.autoCategorized
                            // A turnover whose mappingCategory is null throws NullPointerException
                            // here, which ends the Observable with an error.
                            val mappingCategory = it.mappingCategory!!
                            st.category = StatementCategory(
                                mappingCategory.categoryId,
                                mappingCategory.categoryName,
                                Color.parseColor(
                                    with(StringUtils.trimToNull(mappingCategory.categoryColor) ?: "#ffffff") {
                                        // Same color rule as the category branch: 'ff0000' becomes
                                        // '#ff0000', and a blank or null value becomes '#ffffff'.
                                        if (this.startsWith("#", false)) this else {
                                            "#${this}"
                                        }
                                    }
                                ),
                                with(mappingCategory.categoryIcon) {
                                    val name =
                                        this?.removePrefix("ic_pfm_category_")
                                    if (StringUtils.trimToNull(name) == null) "ic_pfm_category_other" else "ic_pfm_category_$name"
                                }
                            )
                            st
                        }
                    )
                }
                result = statementsData
            }
        }
    return result!!
    }
}
