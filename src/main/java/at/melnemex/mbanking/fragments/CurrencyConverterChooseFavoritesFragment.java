/*
 * Lists converter exchange-rate currencies from the repository, lets the user tick up to ten as
 * favourites, and shows the current count in the action bar title. The data is requested again on
 * every resume and merged with the flags already held in the adapter. On the accept action the
 * ticked countries are saved as one comma-separated preference under "currencyConverterFavourites"
 * and the activity finishes. favoriteCount is shared by the click handler, the load callback and
 * the title.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;

import di.Injector;

import java.util.ArrayList;
import java.util.List;

import jd.b;
import jd.c_2;

import adapters.CurrencyFavoritesAdapter;

import preferences.AppPreferences;

import repositories.Repository;

public class CurrencyConverterChooseFavoritesFragment extends ListFragment {
    public static final b LOG = c_2.c(CurrencyConverterChooseFavoritesFragment.class);

    public CurrencyFavoritesAdapter adapter;
    public MelneMexBaseActivity activity;
    public Repository repository;
    public AppPreferences preferences;
    public j9.a disposables = new j9.a();
    /**
     * Number of items currently flagged as favourite; clicks change it by one, and
     * onExchangeRatesLoaded recounts it from the adapter data.
     */
    public int favoriteCount;

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a MelneMexBaseActivity, or this cast throws.
        this.activity = (MelneMexBaseActivity) activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injector.applicationComponent must already be set, or this throws before the fragment is
        // created.
        repository = Injector.applicationComponent.createRepository();
        super.onCreate(savedInstanceState);
        // The retained instance keeps the adapter, its favourite flags and favoriteCount across
        // configuration changes, so unsaved ticks are not lost.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        favoriteCount = 0;
        // Relies on onAttach having run first, since activity is only assigned there.
        preferences = new AppPreferences(activity);
        adapter = new CurrencyFavoritesAdapter(this.activity, R.layout.currencyconverterchoosefavorites_listitem);
        setListAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.currencyconverterchoosefavorites_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until the first load arrives the count is 0 for a fresh instance, so the title reads "0"
        // followed by the title string.
        updateTitle(favoriteCount);
    }

    @Override
    public void onListItemClick(final ListView listView, final View view, final int position, final long id) {
        int adapterPosition;
        super.onListItemClick(listView, view, position, id);
        // Header rows shift list positions, so they are subtracted to index adapter items; with
        // one header, a tap at position 3 selects item 2.
        adapterPosition = position - listView.getHeaderViewsCount();
        final CheckBox cb = (CheckBox) view.findViewById(R.id.currencyconverterchoosefavoriteslistitem_cb_checkbox);
        // At most ten favourites can be selected; a checked one can always be unchecked
        if ((favoriteCount < 10) || ((favoriteCount == 10) && (cb.isChecked()))) {
            cb.toggle();
            // The new checkbox state is copied into the item, which is what the accept action and
            // the next reload read.
            adapter.items.get(adapterPosition).setFavorite(cb.isChecked());
            if (cb.isChecked()) {
                // Example: at 10 favourites, tapping an unticked row fails the check above and
                // nothing changes, while tapping a ticked row unticks it and the count drops to 9.
                updateTitle(++favoriteCount);
            }
            else {
                updateTitle(--favoriteCount);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home closes the screen without saving, so ticks made here are discarded.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }

        if (item.getItemId() == R.id.currencyconverterchoosefavorites_menu_accept) {
            ArrayList<String> favorites = new ArrayList<>();
            ConverterExchangeRateCurrency[] currencies = new ConverterExchangeRateCurrency[adapter.getCount()];
            for (int i = 0; i < adapter.getCount(); i++) {
                ConverterExchangeRateCurrency cert = adapter.getCurrencyAt(i);
                currencies[i] = adapter.getCurrencyAt(i);
                if (adapter.getCurrencyAt(i).isFavorite()) {
                    favorites.add(cert.getCountry());
                }
                cert.setFavorite(adapter.getCurrencyAt(i).isFavorite());
            }
            // For example, favourites EU and US are saved as "EU,US".
            String joinedFavorites = TextUtils.join(",", favorites.toArray(new String[favorites.size()]));
            // commit writes synchronously, so the value is stored before the activity finishes.
            preferences.sharedPreferences.edit().putString("currencyConverterFavourites", joinedFavorites).commit();
            getActivity().finish();
            return true;
        }

        boolean returnValue = super.onOptionsItemSelected(item);
        return returnValue;
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.d();
    }

    @Override
    public void onResume() {
        super.onResume();
        disposables.b(repository.getConverterExchangeRates()
                .A(this::onExchangeRatesLoaded,
                        throwable -> {
                            Log.e("CurrencyConverterChooseFavoritesFragment", "Loading exchange rates failed", throwable);
                        },
                        n9.a.c,
                        n9.a.d));
    }

    /**
     * Works in two passes. First, each loaded currency is flagged by whether its country appears
     * in the saved list, or in the default "EU,US,GB,CZ,HU,CH" when nothing is saved. Second, any
     * currency already in the adapter with the same currency code passes its flag on. Example:
     * saved "EU,US", and the user ticked GB before a pause; after resume GB starts unflagged, then
     * takes true from the old item, giving a count of 3.
     */
    public void onExchangeRatesLoaded(final List<ConverterExchangeRateCurrency> exchangeRates) throws Exception {
        ArrayList<ConverterExchangeRateCurrency> newExchangeRates = new ArrayList<>();
        newExchangeRates.addAll(exchangeRates);
        String[] favorites = preferences.sharedPreferences
                .getString("currencyConverterFavourites", "EU,US,GB,CZ,HU,CH").split(",");
        List<String> favoritesList = new ArrayList<>();
        for (String favourite : favorites) {
            favoritesList.add(favourite);
        }
        favoriteCount = 0;
        for (ConverterExchangeRateCurrency c : newExchangeRates) {
            c.setFavorite(favoritesList.contains(c.getCountry()));
            if (c.isFavorite()) {
                favoriteCount++;
            }
        }
        updateTitle(favoriteCount);
        // Keep the favourite flags the user has already changed in the list
        List<ConverterExchangeRateCurrency> oldExchangeRates = adapter.items;
        if (oldExchangeRates != null) {
            for (ConverterExchangeRateCurrency oldExr : oldExchangeRates) {
                for (ConverterExchangeRateCurrency newExr : newExchangeRates) {
                    if (oldExr.getCurrency().equals(newExr.getCurrency())) {
                        newExr.setFavorite(oldExr.isFavorite());
                        break;
                    }
                }
            }
        }
        // The flags copied from the old items can change the total, so the count is taken again
        // before the title and adapter are updated.
        favoriteCount = 0;
        for (ConverterExchangeRateCurrency c : newExchangeRates) {
            if (c.isFavorite()) {
                favoriteCount++;
            }
        }
        updateTitle(favoriteCount);
        adapter.items = newExchangeRates;
        adapter.notifyDataSetChanged();
    }

    public final void updateTitle(int count) {
        // The load callback can run while the fragment is detached; the title is only set when an
        // activity is present.
        if (getActivity() != null) {
            String title = Integer.toString(count) + getResources().getString(R.string.currencyconverterchoosefavorites_actionbartitle);
            activity.getSupportActionBar().setTitle(title);
        }
    }
}
