/*
 * Loads further statements into PfmFragment's list when the user scrolls to the end of it.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.viewmodel.StatementListViewModel

class PfmScrollListener(private val fragment: PfmFragment) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (linearLayoutManager != null) {

            val lastCompletelyVisibleItemPosition =
                linearLayoutManager.findLastCompletelyVisibleItemPosition()
            // Loading needs three things: the last fully visible row is the last display item, the
            // underlying items are not empty, and the statements data is not marked as
            // SCA-limited. A null statementsData counts as not limited. For example, with 20
            // display items, a fully visible row 19 triggers loadStatements(true).
            if (lastCompletelyVisibleItemPosition == fragment.adapter.displayItems.size - 1
                && fragment.adapter.items.isNotEmpty()
                && (fragment.viewModel as StatementListViewModel).statementsData?.isScaLimit != true) {

                (fragment.viewModel as StatementListViewModel).loadStatements(true)
            }
        }
    }
}
