/*
 * Fetches PFM data from the categorization REST APIs as RxJava streams that subscribe on the io
 * scheduler and deliver and map on the main thread. Mapper objects such as PfmMappingFunction
 * convert the responses, and its category branch also refills pfmCache.categories. Categories and
 * category sums come from PfmCache unless the entry is empty or missing or forceReload is set. The
 * companion helpers are shared with the mappers: cacheKey builds the cache key from a filter, and
 * toSummary and toPfmCategory convert single REST models.
 */
package at.melnemex.mbanking.services.pfm

import android.graphics.Color

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.CategorizationResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.CategoryResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.DocumentResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.TurnoverResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceMappingCategory
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceSummaries
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.services.backend.BackendServiceImpl
import at.melnemex.mbanking.services.backend.helios.AccountResourceApi
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.utils.TextSource

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.apache.commons.lang3.StringUtils
import org.slf4j.LoggerFactory
import java.time.LocalDate

/**
 * Repository für für PFM REST Services
 */
class PfmRepository(
    val bankingSessionService: SessionEntryPoint,
    val turnoverApi: TurnoverResourceApi,
    val documentApi: DocumentResourceApi,
    val categoryApi: CategoryResourceApi,
    val accountApi: AccountResourceApi,
    val backendService: BackendServiceImpl,
    val pfmCache: PfmCache,
    val categorizationApi: CategorizationResourceApi,
    private val dispatcherProvider: TextSource
){

    companion object {
        private val log = LoggerFactory.getLogger(PfmRepository::class.java)

        /**
         * The account number and both dates are joined by '#', giving '123#<start>#<end>' from
         * each date's toString. Currency is not part of the key, so filters that differ only in
         * currency share an entry.
         */
        fun cacheKey(filter:PFMDataFilter):String{
            return "${filter.account.number}#${filter.startDate}#${filter.endDate}"
        }

        /**
         * Copies the six fields one to one, with no checks.
         */
        fun toSummary(summaries: CategorizationUiServiceSummaries): Summary {
            return Summary(
                summaries.accountNumber,
                summaries.dateFrom,
                summaries.dateTo,
                summaries.difference,
                summaries.expense,
                summaries.income
            )
        }

        /**
         * Used for the children of each main category; parentCategoryId goes through toString, a
         * null stays null, and no nested children are mapped.
         */
        fun toPfmCategory(it: CategorizationUiServiceMappingCategory) =
            PfmCategory(
                it.categoryId,
                it.categoryName,
                "",
                Color.parseColor(
                    with(StringUtils.trimToNull(it.categoryColor) ?: "#ffffff") {
                        if (this.startsWith("#", false)) this else {
                            "#${this}"
                        }
                    }
                ),
                with(it.categoryIcon){
                    // Both 'food' and 'ic_pfm_category_food' give 'ic_pfm_category_food', while
                    // null or blank gives 'ic_pfm_category_other'.
                    val name = this?.removePrefix("ic_pfm_category_")
                    when (StringUtils.trimToNull(name) == null) {
                        true -> "ic_pfm_category_other"
                        else -> "ic_pfm_category_$name"
                    }
                },
                it.custom ?: false,
                it.parentCategoryId?.toString()
            )

    }


    /**
     * Liefert alle Kategorien
     */
    @Suppress("UNCHECKED_CAST")
    fun loadCategories(forceReload:Boolean): Observable<MutableList<PfmCategory>> {
        // A copy of the cached list, so callers cannot change the cache through the returned list;
        // PfmMappingFunction refills the cache itself.
        val result = pfmCache.categories.toMutableList()
        // An empty cache always triggers a request, so if the server returns no categories, every
        // call goes to the network again.
        return if(result.isEmpty() || forceReload)
        // observeOn comes before map, so the mapping, including the write to pfmCache.categories,
        // runs on the main thread.
        categoryApi.searchCategoriesAsParentChild()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map(PfmMappingFunction(this, PfmMappingFunction.MAPPING_CATEGORY)::invoke) as Observable<MutableList<PfmCategory>>

        else Observable.just(result)
    }

    /**
     * Umsätze eines Kontos im Zeitraum, optional einer Kategorie: with both directions (or
     * neither) every turnover, with incomes only the positive and with expenses only the negative
     * amounts (StatementListViewModel asks for incomes in the income turnovers' mode 4).
     */
    @Suppress("UNCHECKED_CAST")
    fun getCategorisedTurnovers(accountNumber: String, currency: String, startDate: LocalDate, endDate: LocalDate,
                                categoryId: String?, incomes: Boolean, expenses: Boolean): Observable<StatementsData> {
        // For example, incomes=true with expenses=false sends true, and both false sends null, the
        // same as both true.
        val positiveAmount: Boolean? = if (incomes == expenses) null else incomes
        return turnoverApi.getCategorizedTurnovers(accountNumber, startDate, endDate, currency, categoryId, positiveAmount, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map(PfmMappingFunction(this, 1)::invoke) as Observable<StatementsData>
    }

    /**
     * Kategorie löschen
     */
    fun deleteCategory(categoryId:String): Completable {
        // PageCacheClearer runs only after the delete completes; an error from the API skips it.
        return categoryApi.deleteCategory(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnComplete(PageCacheClearer(this, 2))
    }


    /**
     * Summen pro Kategorie
     */
    fun loadCategorySums(forceReload: Boolean, pfmFilter: PFMDataFilter): Observable<MutableList<PfmCategorySum>> {
        // The lookup uses cacheKey, so the account number and both dates must match exactly.
        val cached = pfmCache.categorySumCache[cacheKey(pfmFilter)]
        // On a hit the cached list instance itself is emitted, not a copy as in loadCategories.
        return when{
            forceReload || cached == null -> {
                // The request uses the currency code of the account balance, and the same code is
                // passed to the CurrencyConverterListContent mapper.
                turnoverApi.getCategorySum(
                    pfmFilter.account.number,
                    pfmFilter.startDate,
                    pfmFilter.endDate,
                    pfmFilter.account.balance.currencyCode
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map(CurrencyConverterListContent(this, pfmFilter.account.balance.currencyCode, 6, pfmFilter )::invoke) as Observable<MutableList<PfmCategorySum>>
            }
            else -> Observable.just(cached)
        }
    }
}
