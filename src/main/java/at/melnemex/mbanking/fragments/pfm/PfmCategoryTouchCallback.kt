/*
 * Limits swipe-to-dismiss in the category detail list to custom subcategories: each row's category
 * is looked up in the view model by position, and the base class flags are returned only when
 * custom is set, otherwise no movement is allowed.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.adapters.SwipeToDismissCallback
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel

class PfmCategoryTouchCallback(
    private val owner: PfmCategoryDetailFragment,
    swipeListener: CategoryResultCallback,

    ) : SwipeToDismissCallback(swipeListener) {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val position = viewHolder.bindingAdapterPosition
        // A holder that is no longer bound reports NO_POSITION (-1), so it gets zero flags and
        // children is never indexed with -1.
        if (position == RecyclerView.NO_POSITION) return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        val category =
            (owner.viewModel as PfmCategoryDetailViewModel).category
        // Row position i must map to children[i], so the adapter rows have to stay in the same
        // order as category.children.
        val categoryCandidate = category.children[position]
        return if (categoryCandidate.custom) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
    }
}
