/*
 * Runs the list view of the ATM and branch finder. onCreate builds the toolbar, a show-ATMs toggle
 * and a label that closes the screen, and registers this activity with the FinderListFragment.
 * onResume fetches ATMs and branches off the main thread when either cached list is empty, numbers
 * each item by its position, and hands the lists on through refreshAtms and refreshBranches. Which
 * ATMs reach the listeners depends on the stored show-ATMs setting, which onResume also copies
 * back onto the toggle.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.FinderListFragment;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.interfaces.Cancellable;
import at.melnemex.mbanking.interfaces.Payable;
import at.melnemex.mbanking.interfaces.Refreshable;
import at.melnemex.mbanking.interfaces.Scannable;
import at.melnemex.mbanking.interfaces.Selectable;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.repositories.RetrieveAtmsTask;
import at.melnemex.mbanking.repositories.RetrieveBranchesTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.IntervalRunner;

public class FinderListActivity extends HiltFinderListActivityBase implements Refreshable, Payable, Selectable {

    public static final int NO_INDEX = 0;
    public at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories sdkClient;
    /**
     * Listeners that refreshAtms pushes ATM lists to; each element is cast to FinderListFragment,
     * so any other type stored here throws ClassCastException there.
     */
    public ArrayList atmListeners;
    /**
     * Listeners that refreshBranches pushes branch lists to, under the same FinderListFragment
     * cast as the ATM listeners.
     */
    public ArrayList branchListeners;
    /**
     * Replaced whole by each finished branch fetch; it starts empty, so the first onResume always
     * fetches.
     */
    public List branches;
    public List atms;
    public CheckBox navigationToggle;
    public SharedPreferencesSettings settingsHelper;

    /**
     * Cleared on pause and disposed on stop; once disposed, a CompositeDisposable at once disposes
     * anything added to it later.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the layout so that onResume, which runs after onCreate, always finds
        // non-null lists and settings.
        settingsHelper = new SharedPreferencesSettings(this);
        atms = new ArrayList<>();
        branches = new ArrayList<>();
        atmListeners = new ArrayList<>();
        branchListeners = new ArrayList<>();

        setContentView(R.layout.finder_list_activity);
        setupToolbar(R.id.app_toolbar);
        // Relies on setupToolbar having installed a support action bar; otherwise
        // getSupportActionBar returns null and the next line throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.actionbar_title_finder);
        actionBar.setDisplayHomeAsUpEnabled(true);

        TextView label = findViewById(R.id.finder_navigator_label);

        navigationToggle = findViewById(R.id.finder_navigation_layer);

        FrameLayout atm_checkbox_container = findViewById(R.id.finder_atm_checkbox_container);

        // The ATM checkbox container is hidden whenever the fetch returns no ATMs; the result is
        // applied on the main thread once the fetch ends, and onResume loads the lists themselves.
        kotlinx.coroutines.future.FutureKt.future(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetrieveAtmsTask(sdkClient, null)).thenAcceptAsync(result ->
            atm_checkbox_container.setVisibility(((List) result).isEmpty() ? View.GONE : View.VISIBLE), this::runOnUiThread);

        // The toggle takes the stored value before any listener is attached, so setting it here
        // does not fire a change callback.
        boolean showAtms = settingsHelper.isShowAtms();
        navigationToggle.setChecked(showAtms);
        navigationToggle.setOnCheckedChangeListener(new ShowAtmsCheckedListener(this, 0));

        label.setText(getString(R.string.finder_actionbar_mapview));
        // Tapping the label finishes this activity and returns to the screen below it.
        label.setOnClickListener(v -> finish());

        navigationToggle.setOnCheckedChangeListener(new ShowAtmsCheckedListener(this, 1));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is declared in the layout, so it exists once setContentView has run; adding
        // this activity to its results lets the fragment call back into it.
        FinderListFragment finderListFragment = (FinderListFragment) fragmentManager.findFragmentById(R.id.finder_list_fragment);
        finderListFragment.results.add(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes this screen; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // clear, unlike dispose in onStop, leaves the container usable for additions after the
        // next resume.
        disposables.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();

        /* Reload the PoI data only if one of the lists is still empty. */
        if (atms.isEmpty() || branches.isEmpty()) {
            // Both lists are fetched again, even if only one of them was empty; each result is
            // applied on the main thread once its fetch ends, so the screen does not wait for it.
            kotlinx.coroutines.future.FutureKt.future(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetrieveAtmsTask(sdkClient, null)).thenAcceptAsync(result -> {
                atms = (List) result;
                // Ids follow list order from zero: with three ATMs they get 0, 1 and 2.
                for (int i = 0; i < atms.size(); i++) {
                    ((Atm) atms.get(i)).setNumericId(i);
                }
                refreshAtms();
            }, this::runOnUiThread);

            kotlinx.coroutines.future.FutureKt.future(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetrieveBranchesTask(sdkClient, null)).thenAcceptAsync(result -> {
                branches = (List) result;
                for (int i = 0; i < branches.size(); i++) {
                    ((Branch) branches.get(i)).setNumericId(i);
                }
                refreshBranches();
            }, this::runOnUiThread);
        }

        // The setting is read again on each resume so that a change made elsewhere shows on the
        // toggle; with a listener attached, a changed value fires it.
        boolean showAtms = settingsHelper.isShowAtms();
        navigationToggle.setChecked(showAtms);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After dispose the container cannot be reused.
        disposables.dispose();
    }

    @Override
    public final String getScreenName() {
        // Fixed name that the base activity can read for this screen.
        return "Branch Finder List Screen";
    }

    /**
     * Passes the ATMs to the listeners, or an empty list when ATMs are hidden.
     */
    public final void refreshAtms() {
        // The setting is read on every call, so calling again after a toggle switches between the
        // full list and an empty one while atms itself stays unchanged.
        if (settingsHelper.isShowAtms()) {
            for (Scannable listener : (ArrayList<Scannable>) atmListeners) {
                FinderListFragment fragment = (FinderListFragment) listener;
                fragment.nearbyPois = atms;
                fragment.refreshPois();
            }
        } else {
            // A new empty list on each call, so listeners never share one empty instance with each
            // other or with atms.
            List emptyList = new ArrayList<Atm>();
            for (Scannable listener : (ArrayList<Scannable>) atmListeners) {
                FinderListFragment fragment = (FinderListFragment) listener;
                fragment.nearbyPois = emptyList;
                fragment.refreshPois();
            }
        }
    }

    /**
     * Passes the branches to the listeners.
     */
    public final void refreshBranches() {
        // Branches pass through whatever the show-ATMs setting is; each fragment's searchPois
        // refers to the same list object as branches.
        for (Cancellable listener : (ArrayList<Cancellable>) branchListeners) {
            FinderListFragment fragment = (FinderListFragment) listener;
            fragment.searchPois = branches;
            fragment.refreshPois();
        }
    }
}
