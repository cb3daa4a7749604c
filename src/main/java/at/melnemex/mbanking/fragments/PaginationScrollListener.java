/*
 * Requests the next page of account statements from the view model during scrolling. It skips the
 * request when the list is empty or the loaded statements report isScaLimit.
 */
package at.melnemex.mbanking.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.models.StatementsData;
import at.melnemex.mbanking.viewmodel.StatementListViewModel;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final AccountFragment owner;

    public PaginationScrollListener(AccountFragment accountFragment) {
        this.owner = accountFragment;
    }

    // Loads the next page of statements once the last item is fully visible
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null) {
            int lastVisible = lm.findLastCompletelyVisibleItemPosition();
            AccountFragment accountFragment = this.owner;
            // With 20 items, position 19 being fully visible triggers a load. An empty list makes
            // size - 1 equal -1, which findLastCompletelyVisibleItemPosition can also return; the
            // isEmpty check below handles that case.
            if (lastVisible == accountFragment.accountAdapter.items.size() - 1) {
                AccountFragment.LOGGER.getClass();
                if (!accountFragment.accountAdapter.items.isEmpty()) {
                    StatementsData statementsData = ((StatementListViewModel) accountFragment.viewModel).statementsData;
                    // Missing statements data counts as no limit. The check runs on every scroll
                    // callback while the condition holds.
                    if (statementsData != null ? !statementsData.isScaLimit() : true) {
                        ((StatementListViewModel) accountFragment.viewModel).loadStatements(true);
                    }
                }
            }
        }
    }
}
