package at.melnemex.mbanking.fragments.transfers.regular;

import androidx.appcompat.widget.SearchView;

/**
 * Implemented callback for the user input in the search box.
 */
public final class TemplateSearchListener implements SearchView.OnQueryTextListener {
    public final SepaTemplateSelectionFragment fragment;

    /*
     * Create a TemplateSearchListener.
     */
    public TemplateSearchListener(SepaTemplateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Implemented callback for changes in the user input.
     */
    @Override
    public final boolean onQueryTextChange(String str) {
        // Kept on the fragment so the query is saved in onSaveInstanceState and applied again in
        // onResume and onCreateOptionsMenu.
        fragment.filterText = str;
        fragment.adapter.getFilter().filter(str);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    /**
     * Implemented callback for when the user input is confirmed,
     * by using the submit function of the search box.
     */
    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false lets the SearchView run its default submit action.
        return false;
    }
}
