/*
 * Shows a searchable list of points of interest by merging the host FinderListActivity's branch
 * and ATM lists into one adapter. onAttach creates the lists and the adapter. onCreate starts a
 * Google API connection whose onConnected asks once for the last known location. onResume
 * registers the fragment with the activity and pulls in any lists the activity already holds, and
 * onPause removes it again. Every list update goes through refreshPois, which rebuilds the merged
 * list and re-sorts and re-filters the adapter.
 */
package at.melnemex.mbanking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import at.rise.libfinder.MultiKeyComparator;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderListActivity;
import at.melnemex.mbanking.activities.transfer.ItemClickHandler;
import at.melnemex.mbanking.adapters.PoiListAdapter;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener;
import at.melnemex.mbanking.interfaces.Cancellable;
import at.melnemex.mbanking.interfaces.Exportable;
import at.melnemex.mbanking.interfaces.Scannable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class FinderListFragment extends Fragment
        implements Scannable, Cancellable, Exportable,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public ArrayList results;
    public ListView poiList;
    public List nearbyPois;
    public List searchPois;
    public ArrayList mergedPois;
    public PoiListAdapter adapter;
    public AutoCompleteTextView searchText;
    public GoogleApiClient apiClient;
    public FragmentActivity hostActivity;
    public FusedLocationProviderClient locationClient;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        nearbyPois = new ArrayList();
        searchPois = new ArrayList();
        results = new ArrayList();
        mergedPois = new ArrayList();
        PoiListAdapter poiAdapter = new PoiListAdapter();
        poiAdapter.inflater = LayoutInflater.from(activity);
        poiAdapter.distanceComparator = new MultiKeyComparator(2);
        // There is no user location until the success listener registered in onConnected receives
        // the last known location.
        poiAdapter.userLocation = null;
        adapter = poiAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // This reference is cast to FinderListActivity in onPause and onResume, so the host must
        // be that activity.
        hostActivity = getActivity();
        if (null != hostActivity) {
            locationClient = LocationServices.getFusedLocationProviderClient(hostActivity);
            apiClient = new GoogleApiClient.Builder(hostActivity)
                    .addConnectionCallbacks(this)
                    .addApi(LocationServices.API)
                    .build();
            // The connection is made only here, and onConnected disconnects it again after a
            // single location request.
            apiClient.connect();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((FinderListActivity) hostActivity).atmListeners.remove(this);
        ((FinderListActivity) hostActivity).branchListeners.remove(this);
        // The check is needed because onConnected may already have disconnected the client.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The adapter shares this list after a refresh, so clearing it here also empties what the
        // adapter shows until refreshPois rebuilds it.
        mergedPois.clear();

        // go through atm listener interface to get the atm list
        ((FinderListActivity) hostActivity).atmListeners.add(this);
        List atms = ((FinderListActivity) hostActivity).atms;
        if (atms != null) {
            // the atm list is only kept when the settings allow it
            nearbyPois = ((FinderListActivity) hostActivity).settingsHelper.isShowAtms() ? atms : new ArrayList();
            refreshPois();
        }

        // go through branch listener interface to get the branch list
        ((FinderListActivity) hostActivity).branchListeners.add(this);
        List branches = ((FinderListActivity) hostActivity).branches;
        // A null list is skipped, and the lists from before stay in place.
        if (branches != null) {
            searchPois = branches;
            refreshPois();
        }
    }

    /**
     * Rebuilds mergedPois with branches ahead of ATMs and gives that same list to the adapter as
     * both its full and its filtered items. Sorting comes before filtering so the filtered items
     * keep distance order, and notifyDataSetChanged then redraws the ListView.
     */
    public final void refreshPois() {
        mergedPois.clear();
        mergedPois.addAll(searchPois);
        mergedPois.addAll(nearbyPois);

        adapter.filteredItems = adapter.allItems = mergedPois;
        adapter.sortByDistance();
        adapter.applyFilter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.finder_list_fragment, container, false);
        poiList = (ListView) view.findViewById(R.id.finder_poi_list);
        poiList.setAdapter(adapter);
        poiList.setOnItemClickListener(new ItemClickHandler(this, 1));
        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.finder_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.finder_menu_search));
        // Typed queries go to FinderQueryListener, while the editor action on the inner text
        // field, found by AppCompat's search_src_text id, goes to a separate listener.
        searchView.setOnQueryTextListener(new FinderQueryListener(this));

        searchText = (AutoCompleteTextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setOnEditorActionListener(new FinderListSearchActionListener(this));
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Without fine location permission no location is requested, so the adapter's user
        // location stays null.
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(new BigDataAgreementListener(this, 25));
        }

        // The client disconnects whether or not a location was requested, so location is asked for
        // at most once per connection.
        apiClient.disconnect();
    }

    /**
     * Failure and suspension are ignored, and the list still works from the activity's data.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // empty
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // empty
    }
}
