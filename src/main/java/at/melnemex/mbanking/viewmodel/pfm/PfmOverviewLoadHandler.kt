/*
 * Applies the stages of a category list load to a PfmCategoryItemViewModel, updating its loading
 * flag, items and result.
 */
package at.melnemex.mbanking.viewmodel.pfm

import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.common.Result2

// 0: subscribed, 1: categories loaded, otherwise: loading failed
class PfmOverviewLoadHandler(
    val owner: PfmCategoryItemViewModel,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                owner.loading.set(true)
            }

            1 -> {
                val result = it as List<PfmCategory>?
                owner.items.clear()
                // A null list throws here via !!, after items has already been cleared.
                owner.items.addAll(result!!)
                owner.result.postValue(Result2.success(result))
            }

            else -> {
                val error = it as Throwable
                // A value other than a Throwable throws ClassCastException on this cast.
                owner.result.postValue(Result2.failure<Any>(error))
            }
        }
    }
}
