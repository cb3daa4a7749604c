/*
 * Filters the finder's place list live as the search text changes, writing the normalised query
 * into the adapter and redrawing it.
 */
package at.melnemex.mbanking.fragments;

import androidx.appcompat.widget.SearchView;

import at.melnemex.mbanking.adapters.PoiListAdapter;

public final class FinderQueryListener implements SearchView.OnQueryTextListener
{
    public final FinderListFragment fragment;

    public FinderQueryListener( final FinderListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange( final String query )
    {
        final PoiListAdapter adapter = fragment.adapter;
        // The query is trimmed and lowercased with the default locale, so "  ATM " becomes "atm".
        // An empty or blank query is stored as null.
        adapter.searchText = query.trim().toLowerCase().equals( "" ) ? null : query.trim().toLowerCase();
        adapter.applyFilter();
        fragment.adapter.notifyDataSetChanged();
        // Returning false here and on submit leaves SearchView's default handling in place.
        return false;
    }// of onQueryTextChange

    @Override
    public final boolean onQueryTextSubmit( final String query )
    {
        return false;
    }
}
