/*
 * Dispatches one callback on a fixed selector for the category detail screen. Selector 0 opens the
 * edit screen for a tapped category, 1 replaces the adapter's list with loaded child categories,
 * and any other value reports the outcome of a subcategory delete. The owning fragment supplies
 * the context, launcher and adapter, and requireContext throws if that fragment is not attached.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Intent
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.pfm.PfmCategoryEditActivity
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast
import org.parceler.Parcels

/**
 * The type of t depends on the selector: a PfmCategory for 0, a Result2 of child categories for 1, and
 * a Result2 of Boolean otherwise. A mismatch throws ClassCastException.
 */
class PfmCategoryActionHandler(private val owner: PfmCategoryDetailFragment, private val selector: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (selector) {
            0 -> {
                val pfmCategory = t as PfmCategory
                val categoryName = pfmCategory.categoryName
                val intent = Intent(owner.requireContext(), PfmCategoryEditActivity::class.java)
                // The category is wrapped with Parceler under the key "category", so the receiving
                // screen must unwrap it under that same key.
                intent.putExtra(
                    "category", Parcels.wrap(pfmCategory)
                )
                owner.activityLauncher.launch(intent)
            }

            1 -> {
                val result = t as Result2<List<PfmCategory>>
                result.data?.let {
                    // Clear then addAll swaps the whole list in place; notifyDataSetChanged is
                    // needed because the adapter is not told which rows changed.
                    owner.adapter.categories.clear()
                    owner.adapter.categories.addAll(it)
                    owner.adapter.notifyDataSetChanged();
                }
                // Data and error are checked separately, so a result carrying both updates the
                // list and also shows the error toast.
                result.error?.let {
                    StyleableToast.makeText(
                        owner.requireContext(),
                        ErrorUtils.getErrorMessage(owner.requireContext(), it)
                    , 1, R.style.stylabletoast_error)
                        .show()
                }
            }

            else -> {
                val result = t as Result2<Boolean>
                result.error?.let {
                    StyleableToast.makeText(
                        owner.requireContext(),
                        ErrorUtils.getErrorMessage(owner.requireContext(), it)
                    , 1, R.style.stylabletoast_error)
                        .show()
                }
                // Only an explicit true shows the info toast; false or null data adds nothing
                // beyond any error toast.
                if (result.data == true) {
                    StyleableToast.makeText(
                        owner.requireContext(),
                        owner.getString(R.string.pfm_category_detail_subcategory_deleted)
                    , 1, R.style.stylabletoast_info).show()
                }
            }
        }
    }
}
