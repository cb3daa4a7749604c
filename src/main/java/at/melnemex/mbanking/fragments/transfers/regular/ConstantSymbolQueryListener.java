/*
 * Search-box listener that filters the fragment's symbol list as the query changes.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import androidx.appcompat.widget.SearchView;

public final class ConstantSymbolQueryListener implements SearchView.OnQueryTextListener
{
    public final ConstantSymbolFragment fragment;

    public ConstantSymbolQueryListener(final ConstantSymbolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(final String s) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }
    
    @Override
    public final boolean onQueryTextChange(final String filterText) {
        final ConstantSymbolFragment fragment = this.fragment;
        // Stored on the fragment so that onSaveInstanceState and onResume can reapply it.
        fragment.filterText = (CharSequence)filterText;
        fragment.adapter.getFilter().filter(this.fragment.filterText);
        return false;
    }
}
