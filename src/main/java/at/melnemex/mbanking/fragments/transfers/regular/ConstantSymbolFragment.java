/*
 * Lists constant symbols for a CZ or SK transfer, read from string-array resources chosen by the
 * country argument, with a no-selection header row and a search box that filters the list. Taps go
 * to ConstantSymbolItemClickListener and query changes go to ConstantSymbolQueryListener, and both
 * read and write this fragment's public fields. The filter text survives recreation through the
 * saved state and is reapplied to the menu's SearchView and to the adapter on resume. onAttach
 * must run first, because it creates the adapter that onCreate, onCreateView and refreshSymbols
 * use.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.adapters.SymbolSearchAdapter;
import at.melnemex.mbanking.fragments.FragmentFocusListener;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.ExtendedListView;
import at.melnemex.mbanking.uielements.LoadState;

import java.util.ArrayList;
import java.util.Arrays;

public class ConstantSymbolFragment extends RegularTransferHiltBase
{
    @Override
    public final void onAttach(final Activity activity) {
        // super.onAttach injects session, which onCreate needs; the host must be both a
        // MelneMexBaseActivity and a ConstantSymbolSelectionListener, or a cast throws.
        super.onAttach(activity);
        this.activity = (MelneMexBaseActivity)activity;
        this.listener = (ConstantSymbolSelectionListener)activity;
        this.adapter = new SymbolSearchAdapter(activity);
    }
    
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (!((SessionManager)this.session).isLoggedIn()) {
            // When logged out, no options menu is requested, and country and constantSymbols stay
            // null.
            return;
        }
        this.setHasOptionsMenu(true);
        if (this.getArguments() != null) {
            this.country = this.getArguments().getString("country");
        }
        else {
            this.country = "";
        }
        // Only CZ and SK load symbols here; any other country, including the empty default, leaves
        // constantSymbols null.
        if (this.country.equals("CZ")) {
            this.constantSymbols = this.getResources().getStringArray(R.array.constant_symbols_cz);
            this.refreshSymbols();
        }
        else if (this.country.equals("SK")) {
            this.constantSymbols = this.getResources().getStringArray(R.array.constant_symbols_sk);
            this.refreshSymbols();
        }
    }

    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.constantsymbol_menu, menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.constantsymbol_menu_search));
        final MenuItem item = menu.findItem(R.id.constantsymbol_menu_search);
        // A restored filter reopens the search view with its query, without submitting it.
        if (this.filterText != null) {
            item.expandActionView();
            searchView.setIconified(false);
            searchView.setQuery(this.filterText, false);
            searchView.requestFocus();
        }
        searchView.setOnQueryTextListener(new ConstantSymbolQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new FragmentFocusListener(this, 1));
    }
    
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final View inflate = layoutInflater.inflate(R.layout.constant_symbol_list_fragment, viewGroup, false);
        if (bundle != null) {
            // Restores the query saved by onSaveInstanceState, ready for the menu and onResume to
            // reapply it.
            this.filterText = bundle.getCharSequence("stateFilter");
        }
        this.listView = (ExtendedListView)inflate.findViewById(R.id.template_list);
        this.listView.getListView().setFastScrollEnabled(true);
        this.listView.getListView().setTextFilterEnabled(true);
        this.listView.getListView().setDivider(null);
        this.listView.getListView().setDividerHeight(0);
        this.listView.setLoadingProgressLabelText(this.getString(R.string.loading_data_progress_label));
        this.listView.setOnItemClickListener(new ConstantSymbolItemClickListener(this));
        // The header row is labelled no-selection and is added before the adapter is set, so it
        // sits above the symbols in the list.
        final View inflate2 = activity.getLayoutInflater().inflate(R.layout.symbol_listitem, (ViewGroup) null);
        ((TextView)inflate2.findViewById(R.id.symbol_name)).setText(R.string.transfer_constant_symbol_no_selection);
        this.listView.getListView().addHeaderView(inflate2);
        this.listView.setListAdapter(this.adapter);
        return inflate;
    }

    public void onResume() {
        super.onResume();
        this.listView.setState(LoadState.LIST);
        // Rebuilds the unfiltered list first, then filters it again by the current query.
        this.refreshSymbols();
        if (this.adapter != null) {
            this.adapter.getFilter().filter(this.filterText);
        }
    }

    public void onSaveInstanceState(final Bundle bundle) {
        bundle.putCharSequence("stateFilter", this.filterText);
        super.onSaveInstanceState(bundle);
    }

    public final void refreshSymbols() {
        // Sets the adapter's key prefix to the country, then replaces its symbols with the current
        // array; a null array leaves the list empty. filteredSymbols gets a fresh copy, so
        // filtering starts from the full set.
        this.adapter.keyPrefix = this.country;
        final SymbolSearchAdapter adapter = this.adapter;
        final String[] constantSymbols = this.constantSymbols;
        adapter.symbols.clear();
        if (constantSymbols != null) {
            adapter.symbols.addAll(Arrays.<String>asList(constantSymbols));
        }
        adapter.filteredSymbols = new ArrayList<String>(adapter.symbols);
        this.adapter.notifyDataSetChanged();
    }

    public MelneMexBaseActivity activity;
    public ConstantSymbolSelectionListener listener;
    public SessionEntryPoint session;
    public SymbolSearchAdapter adapter;
    public CharSequence filterText;
    public String[] constantSymbols;
    public ExtendedListView listView;
    public String country;
}
