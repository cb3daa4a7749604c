/*
 * Asks the owner's view model for more transfer states when a scroll leaves the last adapter item
 * fully visible, passing the account number, the current items and true.
 */
package at.melnemex.mbanking.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewmodel.TransferListViewModel;

public final class EBoxListScrollListener extends RecyclerView.OnScrollListener {
    public final TransfersStateFragment owner;

    public EBoxListScrollListener(TransfersStateFragment instance) {
        this.owner = instance;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Works only with a LinearLayoutManager or a subclass of it; any other manager makes this
        // cast throw ClassCastException.
        LinearLayoutManager layout = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (layout != null) {
            int position = layout.findLastCompletelyVisibleItemPosition();
            // load more once the last item is fully visible
            if (position == owner.listAdapter.items.size() - 1) {
                // With an empty list, size()-1 is -1, which equals the NO_POSITION returned when
                // no item is fully visible, so this check stops an empty list from triggering a
                // load.
                if (!owner.listAdapter.items.isEmpty()) {
                    ((TransferListViewModel) owner.viewModel).loadTransferStates(owner.account.getNumber(), owner.listAdapter.items, true);
                }
            }
        }
    }
}
