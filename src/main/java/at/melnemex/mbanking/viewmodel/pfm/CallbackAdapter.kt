/*
 * Adapts one target object to RxJava's Consumer, Function and Action interfaces, with kind
 * choosing which cast and call each method makes. accept forwards a value to the target's invoke,
 * run clears the loading or enabled flag on one of several PFM view models, and apply runs a
 * SummaryUpdateFunction and returns its result as a list. The target must have the type its kind
 * expects in the method being called, or the cast throws ClassCastException.
 */
package at.melnemex.mbanking.viewmodel.pfm

import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder

// kind selects which wrapped callback this adapter stands for
class CallbackAdapter(private val target: Any, private val kind: Int) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Action {

    /**
     * Kinds 6, 10 and 14 pick a view model whose loading flag is reset; every other kind treats
     * the target as a PfmCategoryDetailViewModel and turns enabled off.
     */
    override fun run() {
        when (kind) {
            6 -> {
                val viewModel = target as PfmViewModel
                viewModel.loading.set(false)
                // The loading flag and the item count are reset together.
                viewModel.itemCount.set(0)
            }
            10 -> (target as PfmOverviewViewModel).loading.set(false)
            14 -> (target as PfmCategoryItemViewModel).loading.set(false)
            else -> (target as PfmCategoryDetailViewModel).enabled.set(false)
        }
    }

    override fun accept(input: Any?) {
        // Kinds missing from this list, such as 2, 6, 10, 14 and 19, reach else and are called as
        // a plain one-argument function.
        when(kind) {
            0 -> (target as CallbackForwarder).invoke(input)
            1 -> (target as SummaryUpdateFunction).invoke(input)
            3 -> (target as CallbackForwarder).invoke(input)
            4 -> (target as CallbackForwarder).invoke(input)
            5 -> (target as ActionDispatchFunction).invoke(input)
            7 -> (target as CallbackForwarder).invoke(input)
            8 -> (target as CallbackForwarder).invoke(input)
            9 -> (target as PfmOverviewCallback).invoke(input)
            11 -> (target as PfmOverviewCallback).invoke(input)
            12 -> (target as PfmOverviewCallback).invoke(input)
            13 -> (target as PfmOverviewLoadHandler).invoke(input)
            15 -> (target as PfmOverviewLoadHandler).invoke(input)
            16 -> (target as PfmOverviewLoadHandler).invoke(input)
            17 -> (target as PfmCategoryDetailHandler).invoke(input)
            18 -> (target as PfmCategoryDetailHandler).invoke(input)
            20 -> (target as PfmCategoryDetailHandler).invoke(input)
            21 -> (target as PfmCategoryDetailHandler).invoke(input)
            22 -> (target as PfmStateHandler).invoke(input)
            23 -> (target as PfmStateHandler).invoke(input)
            24 -> (target as PfmStateHandler).invoke(input)
            25 -> (target as PfmStateHandler).invoke(input)
            26 -> (target as PfmStateHandler).invoke(input)
            27 -> (target as PfmStateHandler).invoke(input)
            28 -> (target as Function1<Any?, *>).invoke(input)
            else -> {
                (target as Function1<Any?, *>).invoke(input)
            }
        }
    }

    override fun apply(input: Any): Any {
        return (target as SummaryUpdateFunction).invoke(input) as List<*>
    }
}
