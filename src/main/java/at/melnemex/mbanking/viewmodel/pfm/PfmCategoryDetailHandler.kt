/*
 * Handles several outcomes of a category detail load on the owner view model, with caseIndex
 * deciding how the incoming value is read and which fields change. Cases 0 and 2 read
 * owner.category, so it must be assigned before they run.
 */
package at.melnemex.mbanking.viewmodel.pfm

import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.common.Result2

class PfmCategoryDetailHandler(
    val owner: PfmCategoryDetailViewModel,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                // A value other than a Throwable throws ClassCastException; the children shown
                // fall back to those already held.
                val throwable = it as Throwable
                owner.categoryResult.postValue(Result2.failure<Any>(throwable))
                owner.childrenResult.postValue(Result2.success(owner.category.children))
            }

            1 -> {
                owner.enabled.set(true)
            }

            2 -> {
                val pfmAllCategories = it as List<PfmCategory>?
                var category: PfmCategory? = null
                // A null list throws here via !!; otherwise the first entry with the owner's
                // categoryId is taken.
                for (item in pfmAllCategories!!) {
                    if (item.categoryId == owner.category.categoryId) {
                        category = item
                        break
                    }
                }
                // With no match nothing is posted and the stored children stay unchanged.
                if (category != null) {
                    owner.category.children.clear()
                    owner.category.children.addAll(category.children)
                    owner.childrenResult.postValue(Result2.success(category.children))
                }
            }

            else -> {
                val throwable = it as Throwable
                PfmCategoryDetailViewModel.LOG.error(throwable.message)
                owner.childrenResult.postValue(Result2.failure<Any>(throwable))
            }
        }
    }
}
