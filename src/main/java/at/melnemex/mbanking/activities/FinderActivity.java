/*
 * Map screen for finding branches and ATMs. onCreate first checks Google Play services; on success
 * it wires up the map fragment, a details container, a bottom navigator and an ATM layer checkbox.
 * A selected point of interest, taken from the intent or from restored state, goes through
 * selectPoI into the map fragment and then into showAtmDetails or showBranchDetails, which swap a
 * detail fragment into the container and hide the navigator. hideDetails reverses this, and back
 * calls it while a detail is shown. selectedPoI is saved across recreation, and detailFragment
 * tracks the open panel.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories;
import at.rise.libfinder.ClusterLayer;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.AtmFinderFragment;
import at.melnemex.mbanking.fragments.FinderBranchFragment;
import at.melnemex.mbanking.fragments.FinderFragment;
import at.melnemex.mbanking.fragments.SheetMarker;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.interfaces.FinderCom;
import at.melnemex.mbanking.interfaces.PoiType;
import at.melnemex.mbanking.repositories.RetrieveAtmsTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.github.muddz.styleabletoast.StyleableToast;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.IntervalRunner;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class FinderActivity extends HiltFinderActivityBase implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, SheetMarker {

    /**
     * Repository handle passed to RetrieveAtmsTask in onCreate.
     */
    public LoaderRepositories sdk;
    public FinderFragment finderFragment;
    /**
     * The open ATM or branch detail fragment, or null when no panel is shown; back handling and
     * both show methods test it.
     */
    public Fragment detailFragment;
    /**
     * Holds the detail fragments; the show methods make it visible and hideDetails hides it.
     */
    public FrameLayout detailsContainer;
    /**
     * Bottom navigator whose label opens the list view; it is hidden while a detail panel is open.
     */
    public View finderNavigator;
    public TextView navigatorLabel;
    public CheckBox layerCheckBox;
    /**
     * Preference wrapper: onCheckedChanged writes "settings_showAtms" and isShowAtms supplies the
     * checkbox's initial state.
     */
    public SharedPreferencesSettings settings2;
    /**
     * Last point passed to selectPoI; saved in onSaveInstanceState and selected again in
     * onRestoreInstanceState.
     */
    public FinderCom.PoIId selectedPoI;

    @Override
    public final void onBackPressed() {
        // Back first closes an open detail panel; only when none is shown does it leave the
        // activity.
        if (detailFragment != null) {
            hideDetails();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the ATM layer checkbox is handled. It enables or disables the map fragment's ATM
        // cluster layer and redraws it; while that layer is still null, only the preference is
        // stored.
        if (buttonView == layerCheckBox) {
            ClusterLayer atmLayer = finderFragment.atmLayer;
            if (atmLayer != null) {
                atmLayer.enabled = isChecked;
                atmLayer.redraw2();
            }
            // commit() writes synchronously, so the choice is persisted before the method returns.
            settings2.preferences.edit().putBoolean("settings_showAtms", isChecked).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses a FinderListActivity already at the top of the stack
        // instead of stacking another copy.
        if (v == navigatorLabel) {
            Intent intent = new Intent(this, FinderListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings2 = new SharedPreferencesSettings(this);

        // Any result other than SUCCESS skips building the screen; the else branch shows warnings
        // and finishes.
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (errorCode == ConnectionResult.SUCCESS) {
            setContentView(R.layout.finder_activity);
            setTitle(R.string.actionbar_title_finder);
            setupToolbar(R.id.app_toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The map fragment is declared in the layout, so it exists once setContentView has
            // run; the detail methods and selectPoI dereference it without a null check.
            finderFragment = (FinderFragment) getSupportFragmentManager().findFragmentById(R.id.finder_fragment);
            detailsContainer = (FrameLayout) findViewById(R.id.detailsfragment_container);
            finderNavigator = findViewById(R.id.finder_navigator);
            navigatorLabel = (TextView) findViewById(R.id.finder_navigator_label);
            layerCheckBox = (CheckBox) findViewById(R.id.finder_navigation_layer);


            FrameLayout atmCheckboxContainer = (FrameLayout) findViewById(R.id.finder_atm_checkbox_container);
            try {
                // Runs RetrieveAtmsTask as a coroutine on GlobalScope wrapped in a future; get()
                // holds onCreate until the list arrives. An empty list hides the ATM checkbox
                // container, and any other list shows it.
                if (((List) kotlinx.coroutines.future.FutureKt.future(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetrieveAtmsTask(sdk, null)).get()).isEmpty()) {
                    atmCheckboxContainer.setVisibility(View.GONE);
                }
                else {
                    atmCheckboxContainer.setVisibility(View.VISIBLE);
                }
            }
            catch (ExecutionException | InterruptedException e) {
                // A failure or interruption while waiting is rethrown unchecked and aborts
                // onCreate.
                throw new RuntimeException(e);
            }


            // The stored preference is applied before the listener is attached, so this initial
            // setChecked does not call onCheckedChanged and write the same value back.
            layerCheckBox.setChecked(settings2.isShowAtms());
            layerCheckBox.setOnCheckedChangeListener(this);
            navigatorLabel.setOnClickListener(this);

            Intent intent = getIntent();
            // Only on a fresh start; after recreation the selection comes from
            // onRestoreInstanceState, so it is not applied twice.
            if (savedInstanceState == null && intent.hasExtra("intentParamPoI")) {
                selectPoI((FinderCom.PoIId) intent.getParcelableExtra("intentParamPoI"));
            }

            // The listener is attached at this point, but setting the value the box already has
            // fires no callback, because CompoundButton notifies only on a change.
            layerCheckBox.setChecked(settings2.isShowAtms());
        }
        else {
            Context context = this;
            String text = getString(R.string.error_google_play_not_found);
            int duration = Toast.LENGTH_LONG;
            // The warning uses the activity context; finish() closes the activity after onCreate
            // returns, with no layout ever set.
            StyleableToast toast = StyleableToast.makeText(context, text, duration, R.style.stylabletoast_warning);
            toast.show();
            this.finish();

            context = getApplicationContext();
            text = getString(R.string.error_camera_not_supported);
            duration = Toast.LENGTH_LONG;
            toast = StyleableToast.makeText(context, text, duration, R.style.stylabletoast_warning);
            toast.show();
            this.finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is present whenever onSaveInstanceState ran, even with a null value;
        // selectPoI(null) then hides the details instead of selecting anything.
        if (savedInstanceState != null && savedInstanceState.containsKey("intentParamPoI")) {
            selectedPoI = (FinderCom.PoIId) savedInstanceState.getParcelable("intentParamPoI");
            selectPoI(selectedPoI);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        // Stored even when null, under the same key the launching intent uses.
        outState.putParcelable("intentParamPoI", this.selectedPoI);
    }

    @Override
    public final String getScreenName() {
        return "Branch Finder Map Screen";
    }

    /**
     * Opens the ATM panel for id: it replaces any current detail with an AtmFinderFragment, shows
     * the container sized to its content, hides the navigator and removes the map's bottom
     * padding.
     */
    public final void showAtmDetails(String id) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        this.getSupportActionBar().setTitle(R.string.actionbar_title_finder_atmdetails);
        // Removing the old detail in the same transaction keeps detailFragment and the container
        // in step, because the field is reassigned just below.
        if (detailFragment != null) {
            fragmentTransaction.remove(detailFragment);
        }
        detailsContainer.setVisibility(View.VISIBLE);

        Fragment atmFragment = new AtmFinderFragment();

        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        atmFragment.setArguments(arguments);

        this.detailFragment = atmFragment;
        fragmentTransaction.replace(R.id.detailsfragment_container, atmFragment, "atmFragment");
        fragmentTransaction.commit();
        finderNavigator.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = detailsContainer.getLayoutParams();
        // WRAP_CONTENT gives the ATM panel only the height its content needs, unlike the fixed
        // share used for branches.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        detailsContainer.setLayoutParams(layoutParams);

        // The bottom padding that hideDetails reserves for the navigator is dropped, because the
        // navigator is now hidden.
        finderFragment.setMapPadding(0, 0, 0, 0);
    }

    public final void showBranchDetails(String id) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        this.getSupportActionBar().setTitle(R.string.actionbar_title_finder_branchdetails);
        if (detailFragment != null) {
            fragmentTransaction.remove(detailFragment);
        }
        detailsContainer.setVisibility(View.VISIBLE);

        Fragment branchFragment = new FinderBranchFragment();

        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        branchFragment.setArguments(arguments);

        this.detailFragment = branchFragment;
        fragmentTransaction.replace(R.id.detailsfragment_container, branchFragment, "branchFragment");
        fragmentTransaction.commit();
        finderNavigator.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = detailsContainer.getLayoutParams();
        Display display = this.getWindowManager().getDefaultDisplay();
        int abHeight = this.getSupportActionBar().getHeight();
        // The branch panel takes 4/7 of the display height minus the action bar; for example, a
        // 1920 px display with a 168 px bar gives (1920-168)*4/7 = 7008/7 = 1001 px after integer
        // division. Multiplying before dividing avoids truncating the 1/7 step first.
        layoutParams.height = (display.getHeight() - abHeight) * 4 / 7;
        detailsContainer.setLayoutParams(layoutParams);

        finderFragment.setMapPadding(0, 0, 0, 0);
    }

    public final void hideDetails() {
        detailsContainer.setVisibility(View.GONE);
        setTitle(R.string.actionbar_title_finder);

        if (detailFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(detailFragment);
            // commitAllowingStateLoss lets the removal run after onSaveInstanceState without an
            // IllegalStateException, at the cost that the removal may not be kept in the saved
            // state.
            fragmentTransaction.commitAllowingStateLoss();
            detailFragment = null;
        }

        // Reserves bottom map padding equal to the default material action bar height again now
        // that the navigator is shown.
        int actionbarHeight = (int) getResources().getDimension(androidx.appcompat.R.dimen.abc_action_bar_default_height_material);
        finderFragment.setMapPadding(0, 0, 0, actionbarHeight);

        finderNavigator.setVisibility(View.VISIBLE);
    }

    /**
     * Records the point both here and in the map fragment, then opens ATM or branch details by its
     * type. Any other type updates the selection but opens no panel; null hides the panel and
     * leaves selectedPoI unchanged.
     */
    public final void selectPoI(FinderCom.PoIId poiIdentity) {
        if (poiIdentity != null) {
            this.selectedPoI = poiIdentity;
            this.finderFragment.selectedPoi = poiIdentity;
            // When the fragment's searching flag is set, focusPendingPoi is called right away;
            // otherwise the fragment only holds the point in selectedPoi.
            if (this.finderFragment.searching) {
                this.finderFragment.focusPendingPoi();
            }

            PoiType type = PoiType.ATM;
            String id = poiIdentity.id;
            if (poiIdentity.type == type) {
                showAtmDetails(id);
            }
            else if (poiIdentity.type == PoiType.BRANCH) {
                showBranchDetails(id);
            }
        }
        else {
            hideDetails();
        }
    }
}
