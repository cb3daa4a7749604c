/*
 * Shows the currency converter favorites in a list whose items can be reordered by touch. On pause
 * it saves the order as a comma-joined string of item countries under the preference
 * currencyConverterCountryOrder. The view model is reloaded on activity creation, on every resume
 * and after a result with request code 0, and its result is observed while the view exists. A menu
 * item opens the compose screen container with a direction extra naming the choose-favorites
 * screen.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.CurrencyConverterAdapter;
import at.melnemex.mbanking.databinding.RecyclerBinding;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.helpers.ReorderTouchCallback;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.models.CurrencyConverterItemData;
import at.melnemex.mbanking.viewmodel.CurrencyConverterMarker;
import at.melnemex.mbanking.viewmodel.CurrencyConverterFavoritesViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CurrencyConverterFavoritesFragment extends Hilt_CurrencyConverterFavoritesFragment {

    public static final Logger LOG = LoggerFactory.getLogger(CurrencyConverterFavoritesFragment.class);

    public CurrencyConverterAdapter adapter;
    public SharedPreferencesSettings preferences;
    public at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories webViewBridge;

    /**
     * Declared as CurrencyConverterMarker but assigned a CurrencyConverterFavoritesViewModel in
     * onCreate, and every use casts it back, so onCreate must run before any of them.
     */
    public CurrencyConverterMarker viewModel;

    public RecyclerBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CurrencyConverterFavoritesViewModel) viewModel).load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            ((CurrencyConverterFavoritesViewModel) viewModel).load();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes while the fragment's store lives.
        viewModel = new ViewModelProvider(this).get(CurrencyConverterFavoritesViewModel.class);
        // Without this call onCreateOptionsMenu is not invoked and the favorites menu item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.currencyconverterfavorites_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflaterParam, ViewGroup parentParam, Bundle savedInstanceStateParam) {
        LOG.getClass();

        binding = DataBindingUtil.inflate(inflaterParam, R.layout.currencyconverterfavorites_list, parentParam, false);

        binding.setVariable(BR.viewModel, viewModel);

        ((CurrencyConverterFavoritesViewModel) viewModel).result.observe(getViewLifecycleOwner(), new at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 5));

        binding.recyclerView.setDescendantFocusability(RecyclerView.FOCUS_BEFORE_DESCENDANTS);
        CurrencyConverterAdapter itemListAdapter = adapter;
        // The callback is given the adapter and the adapter is given the helper. The helper is
        // attached only after the adapter is set on the list. adapter must be set before this
        // method runs, because it is dereferenced here.
        ReorderTouchCallback reorderTouchCallback = new ReorderTouchCallback();
        reorderTouchCallback.adapter = itemListAdapter;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(reorderTouchCallback);
        adapter.setItemTouchHelper(itemTouchHelper);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration =
                new LastItemHidingDividerDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listitem_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the favorites item is handled here and returns true; any other item goes to the
        // default handling.
        if (menuItem.getItemId() == R.id.currencyconverterfavorites_menu_favorites) {
            Bundle bundle = new Bundle();
            bundle.putString(
                    "compose_direction_bundle",
                    "Currency Converter Choose Favorites Screen"
            );
            Intent intent = new Intent(requireActivity(), ComposeScreensContainerActivity.class);
            intent.putExtra("compose_direction_bundle", "Currency Converter Choose Favorites Screen");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started without a request code, so onActivityResult is not called for it; the reload
            // in onResume runs when the user comes back.
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        List<String> countries = new ArrayList<>();

        if (adapter != null) {
            // The loop stops one short of getItemCount(), so the last item is not included. With 4
            // items, indices 0 to 2 are joined, for example "A,B,C". With 0 or 1 items an empty
            // string is stored, and with no adapter nothing is written. commit() writes
            // synchronously before onPause returns.
            for (int i = 0; i < adapter.getItemCount() - 1; i++) {
                countries.add(((CurrencyConverterItemData) adapter.getItems().get(i)).getCountry());
            }
            String[] order = countries.toArray(new String[countries.size()]);
            preferences.prefs.edit().putString("currencyConverterCountryOrder", TextUtils.join(",", order)).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CurrencyConverterFavoritesViewModel) viewModel).load();
    }
}
