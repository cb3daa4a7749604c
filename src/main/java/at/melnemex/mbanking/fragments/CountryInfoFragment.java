/*
 * Shows a searchable list of country info items and opens a detail screen for a tapped country.
 * onCreate gets the repository and retains the instance. onCreateView inflates the list, progress
 * bar and footer. onActivityCreated then fills the adapter once, either fetching fresh data or
 * reading local data depending on how old the last sync is. The search text lives in stateFilter:
 * it is saved in the instance bundle, read back in onCreateView, and re-applied when the options
 * menu is built. onResume clears initialLoad so a retained instance does not load again.
 */
package at.melnemex.mbanking.fragments;

import a7.Logger;
import a7.LoggerFactory;

import adapters.CountryInfoAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.ListFragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.CountryInfoDetailActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import injection.Injector;

import java.util.ArrayList;
import java.util.List;

import repositories.CountryRepository;
import repositories.CountryRepositoryImpl;

import x4.f_2;

import z4.CompositeDisposable;

public class CountryInfoFragment extends ListFragment {

    public static final Logger logger = LoggerFactory.a(CountryInfoFragment.class);

    public CountryRepository repository;
    public CountryInfoAdapter adapter;
    public RelativeLayout footerView;
    public ListView listView;
    public ProgressBar progressBar;
    /**
     * Current search text, or null when no search is active.
     */
    public String stateFilter;
    /**
     * Starts true and is set false in onResume, so the load in onActivityCreated runs only for the
     * first view of this retained instance.
     */
    public boolean initialLoad = true;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // getListView returns the field set in onCreateView, so that method must have run before
        // this one; the progress bar used below comes from there too.
        getListView().setFastScrollEnabled(true);
        getListView().setTextFilterEnabled(true);
        getListView().setFooterDividersEnabled(false);

        // don't reload the adapter after resuming the activity
        if (initialLoad) {
            adapter = new CountryInfoAdapter(this.getActivity(), R.layout.countryinfo_listitem);
            setListAdapter(adapter);
            // The cast reaches the implementation's sync settings, DAO and fetch, map and store
            // steps. When isOutdated reports the country info sync as older than the threshold,
            // items come from a fetch whose response is mapped and then stored. Otherwise they are
            // read with loadAll from the local DAO.
            CountryRepositoryImpl repositoryImpl = (CountryRepositoryImpl) this.repository;
            // 3600000 ms = one hour
            disposables.c((repositoryImpl.isOutdated(repositoryImpl.syncSettings.countryInfoSync, 3600000L)
                    ? repositoryImpl.fetchCountryInfo()
                            .b(response -> repositoryImpl.mapResponse(response))
                            .c(value -> repositoryImpl.storeCountryInfo(value))
                    : f_2.c(repositoryImpl.countryInfoDao.loadAll()))
                    .a(item -> {
                        // Copies the received collection, hands the copy to the adapter as its
                        // unfiltered originals, then replaces the adapter's visible items with the
                        // same elements in order before hiding the progress bar.
                        ArrayList items = new ArrayList(item);
                        adapter.setOriginalItems(items);
                        adapter.items.clear();
                        for (int i = 0; i < items.size(); i++) {
                            ((List) adapter.items).add(items.get(i));
                        }
                        progressBar.setVisibility(View.GONE);
                    }, throwable -> {
                        // On failure only the throwable is passed to the logger, so the progress
                        // bar stays visible.
                        logger.b("onActivityCreated, failed because of {}", throwable);
                    }));
        } else {
            // Reached when a retained instance gets a new view after its first resume; the adapter
            // already holds the data, so only the progress bar is hidden.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MelneMexBaseActivity baseActivity = (MelneMexBaseActivity) activity;
        activity.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is set here because onActivityCreated needs it. Retaining the instance
        // keeps the adapter, stateFilter and initialLoad across configuration changes.
        repository = Injector.component.countryRepository();
        setRetainInstance(true);
    }

    /**
     * Returns the list view inflated in onCreateView.
     */
    @Override
    public ListView getListView() {
        return this.listView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.countryinfo_menu, menu);

        SearchView sv = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.countryinfo_menu_search));
        MenuItem item = menu.findItem(R.id.countryinfo_menu_search);

        // A non-null stateFilter means a query was active, so the search view is reopened with it;
        // setQuery with false fills in the text without submitting it.
        if (stateFilter != null) {
            item.expandActionView();
            sv.setIconified(false);
            sv.setQuery(stateFilter, false);
            sv.requestFocus();
        }

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change stores the query and filters the adapter, hiding the footer.
                // Returning false leaves the SearchView's default handling in place.
                stateFilter = newText;
                String query = stateFilter;
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                    footerView.setVisibility(View.INVISIBLE);
                }
                return false;
            }

        });

        sv.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus clears the stored query so it is not saved or restored, and runs
                // the adapter's filter with no constraint.
                if (!hasFocus) {
                    // reset the filter
                    stateFilter = null;
                    if (adapter != null) {
                        adapter.getFilter().filter(null);
                        footerView.setVisibility(View.INVISIBLE);
                    }

                }

            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A saved query is read back here so that onCreateOptionsMenu can reopen the search view
        // with it.
        if (savedInstanceState != null) {
            stateFilter = savedInstanceState.getString("stateFilter");
        }
        View mainView = inflater.inflate(R.layout.countryinfo_fragment, container, false);
        listView = (ListView) mainView.findViewById(android.R.id.list);
        progressBar = (ProgressBar) mainView.findViewById(R.id.countryinfo_task_progress);

        // placeholder footer below the list items
        footerView = (RelativeLayout) inflater.inflate(
                R.layout.listfooter_placeholder, null, false);

        footerView.setClickable(false);
        // The footer sits after the adapter's rows, which is why onListItemClick treats positions
        // at or beyond adapter.getCount() as footer clicks.
        listView.addFooterView(footerView);

        return mainView;
    }

    /**
     * Opens CountryInfoDetailActivity for the clicked country.
     */
    @Override
    public void onListItemClick(ListView parentListView, View itemView,
            int listItemPosition, long id) {
        // Example: with 10 items the footer is at position 10, and 10 >= 10 returns early.
        if (listItemPosition >= adapter.getCount()) {
            // ignore clicks on the footer view
            return;
        }

        super.onListItemClick(parentListView, itemView, listItemPosition, id);

        // Header rows come before the items, so their count is subtracted to get the adapter
        // index. No headers are added here, so the count is 0 and the position is unchanged.
        int headerViewsCount = parentListView.getHeaderViewsCount();
        listItemPosition -= headerViewsCount;

        Intent intent = new Intent(getActivity(), CountryInfoDetailActivity.class);
        intent.putExtra("country", adapter.getItem(listItemPosition));

        startActivity(intent);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Because the instance is retained, onDestroy runs when the fragment is finally removed,
        // not on each configuration change.
        disposables.c();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.initialLoad = false;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Stores null when no search is active, which onCreateView reads back as null. The value
        // is put as a CharSequence and read with getString, which works because it is a String.
        state.putCharSequence("stateFilter", stateFilter);
        super.onSaveInstanceState(state);
    }
}
