/*
 * Each instance is built with a fixed target and type code. The framework that holds it decides
 * which of the three methods runs, and the code then picks the cast and call inside that method. A
 * type that does not match the class of onToken fails with ClassCastException only when the
 * callback fires. Codes missing from a table fall to BlockCardResultHandler in apply and accept,
 * and to the statement-search branch in onActivityResult, so type 5 passed to accept, for example,
 * reaches BlockCardResultHandler.
 */
package at.melnemex.mbanking.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.setFragmentResult
import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.activities.MultiCaseLambda
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.fragments.pfm.PFMCategoryDetailFragment
import at.melnemex.mbanking.fragments.pfm.PfmCategoryActionHandler
import at.melnemex.mbanking.fragments.pfm.PfmEventHandler
import at.melnemex.mbanking.fragments.pfm.PfmOverviewCallback
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchFragment
import at.melnemex.mbanking.models.DocumentData
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.eservice.sharedl.BlockCardOrderResponse
import at.melnemex.mbanking.models.pfm.PfmCategorizationOverview
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.StatementCategory
import at.melnemex.mbanking.services.backend.BackendServiceImpl
import at.melnemex.mbanking.services.pfm.PfmMappingFunction
import at.melnemex.mbanking.viewmodel.BlockCardResultHandler
import at.melnemex.mbanking.viewmodel.ResultMapper
import com.dynatrace.android.agent.p_2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.flow.update
import org.parceler.Parcels

/**
 * Shared callback adapter: acts as an Rx [Consumer], an Rx [Function] or an [ActivityResultCallback]
 * and forwards to [onToken]; [type] selects the target and how it is called.
 */
class CallbackDispatcher(
    val onToken: Any,
    val type: Int
) : Consumer<Any>, ActivityResultCallback<ActivityResult>, Function<Any, Any> {

    /**
     * The target's return value is cast to the type the downstream Rx chain expects. Codes 17 and
     * 18 share PfmMappingFunction but yield StatementsData and a List, and an unlisted code such
     * as 0 yields a BlockCardOrderResponse.
     */
    override fun apply(t: Any): Any = when (type) {
        17 -> (onToken as PfmMappingFunction).invoke(t) as StatementsData
        18 -> (onToken as PfmMappingFunction).invoke(t) as List<*>
        19 -> (onToken as MultiCaseLambda).invoke(t) as PfmCategorizationOverview
        20 -> (onToken as DetailCallbackDispatcher).invoke(t) as DocumentData
        21 -> (onToken as CurrencyConverterListContent).invoke(t) as List<*>
        else -> (onToken as BlockCardResultHandler).invoke(t) as BlockCardOrderResponse
    }

    /**
     * Return values are discarded. Several codes share one target (0 and 2, 1 and 3, 10 to 14),
     * and 27, 28 and any unlisted code such as 4, 9 or 26 all reach BlockCardResultHandler.
     */
    override fun accept(t: Any) {
        when (type) {
            0, 2 -> {
                (onToken as StatementCallback).invoke(t)
            }
            1, 3 -> {
                (onToken as DetailCallbackDispatcher).invoke(t)
            }
            6 -> {
                (onToken as PfmOverviewCallback).invoke(t)
            }
            7 -> {
                (onToken as PfmEventHandler).invoke(t)
            }
            8 -> {
                (onToken as PfmCategoryActionHandler).invoke(t)
            }
            10, 11, 12, 13, 14 -> {
                (onToken as at.melnemex.mbanking.fragments.transfers.shared.AccountLoadCallback).invoke(t)
            }
            15 -> {
                (onToken as MultiCaseLambda).invoke(t)
            }
            // Here t must be a Throwable; it is passed to c together with the fixed tag string.
            16 -> {
                (onToken as p_2).c("webrequestException", t as Throwable)
            }
            22 -> {
                (onToken as ActionDispatchFunction).invoke(t)
            }
            23 -> {
                (onToken as ResultMapper).invoke(t)
            }
            24 -> {
                (onToken as MultiCaseLambda).invoke(t)
            }
            25 -> {
                (onToken as ResultMapper).invoke(t)
            }
            27 -> {
                (onToken as BlockCardResultHandler).invoke(t)
            }
            28 -> {
                (onToken as BlockCardResultHandler).invoke(t)
            }
            else -> {
                (onToken as BlockCardResultHandler).invoke(t)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Type 5 checks the platform RESULT_OK (-1), while the other branch accepts only the
        // custom result code 1.
        when (type) {
            5 -> {
                // Passes a changed PFM category on as fragment result
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val data: Intent? = result.data
                    // A missing extra defaults to false, and null data compares unequal to true,
                    // so only an explicit true is forwarded.
                    if (data?.getBooleanExtra("pfm_category_changed", false) == true) {
                        val resultBundle = Bundle()
                        resultBundle.putBoolean("pfm_category_changed", true)
                        val pfmCategoryDetailFragment = onToken as PFMCategoryDetailFragment
                        // The result goes through the parent fragment manager under "requestKey"
                        // to a listener registered with that key.
                        pfmCategoryDetailFragment.setFragmentResult("requestKey", resultBundle)
                    }
                }
            }
            else -> {
                // Category picked for the statement search
                if (result.resultCode == 1) {
                    val data = result.data
                    val category: PfmCategory = Parcels.unwrap(data?.getParcelableExtra<Parcelable>("selected_category"))
                    val sf = onToken as StatementSearchFragment
                    // The pick is kept both in the fragment field and in uiState. update swaps the
                    // state atomically, so collectors see one new value, with the category's id,
                    // name, color and icon copied into a StatementCategory.
                    sf.selectedCategory = category
                    sf.uiState.update { it.copy(statementCategory = StatementCategory(
                        category.categoryId,
                        category.categoryName,
                        category.categoryColor,
                        category.categoryIcon
                    ))
                    }
                }
            }
        }
    }
}
