/*
 * Serves as a one-argument callback for PfmTopCategoriesFragment, with its behaviour fixed by
 * handleCase at construction. Case 0 expects a Result2 holding a category list. It replaces the
 * adapter's categories and shows an error toast when the result carries an error. Any other case
 * expects a single PfmCategory and opens its detail screen.
 */
package at.melnemex.mbanking.fragments.pfm

import io.github.muddz.styleabletoast.StyleableToast
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.common.Result2

class PfmEventHandler(
    private val thisFragment: PfmTopCategoriesFragment,
    private val handleCase: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (handleCase) {
            HANDLE_RESULT -> {
                val value = arg as Result2<MutableList<PfmCategory>?>
                val data = value.data
                // With null data the previous categories stay on screen. Data and error are
                // checked independently, so a result carrying both refreshes the list and also
                // shows the toast.
                if (data != null) {
                    thisFragment.adapter.categories.clear()
                    val adapter = thisFragment.adapter
                    adapter.categories.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                val error = value.error
                if (error != null) {
                    StyleableToast.makeText(
                        thisFragment.requireContext(),
                        at.melnemex.mbanking.helpers.ErrorUtils.getErrorMessage(thisFragment.requireContext(), error)
                    , 1, at.melnemex.mbanking.R.style.stylabletoast_error).show()
                }
            }

            else -> {
                val category = arg as PfmCategory
                thisFragment.openCategoryDetail(category)
            }
        }
    }

    companion object {
        private const val HANDLE_RESULT = 0
    }
}
