/*
 * Shows bank branches and ATMs as clustered marker layers on a Google map. It also lets the user
 * search an address through the platform Geocoder and handles the fine location permission for the
 * my-location layer. Focusing a point of interest takes two steps: selectedPoi first drives a
 * camera zoom and moves into pendingPoi, and a later call opens that item's info window once its
 * layer has a marker for it. startSearch combines this focus with a nearby-filtering task over
 * both layers, and showAddress frames a found address with its nearest branch. The map arrives
 * asynchronously, so map may be null before that.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.interfaces.FinderCom.PoIId;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.interfaces.PoiType;
import at.rise.libfinder.ClusterItem;
import at.rise.libfinder.ClusterLayer;
import at.rise.libfinder.ClusterManager;
import at.rise.libfinder.ClusterListener;
import at.rise.libfinder.MultiKeyComparator;
import at.rise.libfinder.NodeDistance;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Fragment that contains a map and a search toolbar, used by the Finder view
 */
public class FinderFragment extends FinderMapFragmentBase implements ClusterListener {
    public GoogleMap map;
    public Geocoder geocoder;
    public AutoCompleteTextView searchField;
    public Marker marker;
    public ClusterLayer branchLayer;
    public ClusterLayer atmLayer;
    public boolean mapReady;
    public PoIId pendingPoi;
    public ClusterManager clusterManager;
    public CacheManager database;
    public boolean hasLocationPermission;
    public boolean searching = false;
    public boolean branchesLoaded, atmsLoaded;
    public PoIId selectedPoi;
    public SharedPreferencesSettings activityHelper;
    /**
     * Holds the last padding requested, kept even before the map exists. It starts with the action
     * bar height at the bottom.
     */
    public Rect mapPadding;

    /**
     * Each call advances at most one step. If a selectedPoi is found in its layer, the camera
     * zooms to level 17 and the id moves to pendingPoi. If only a pendingPoi exists, its marker is
     * looked up by the item's node id and its info window is shown. pendingPoi is cleared only
     * when a marker was found, so an id without a marker stays pending for the next call. An id
     * not found in the layers leaves the state unchanged.
     */
    public void focusPendingPoi() {
        if (selectedPoi != null) {
            ClusterItem item = findPoi(selectedPoi);
            if (item != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getNodeLatitude(), item.getNodeLongitude()), 17));
                pendingPoi = selectedPoi;
                selectedPoi = null;
            }
        } else if (pendingPoi != null) {
            ClusterItem adapter = findPoi(pendingPoi);
            if (adapter != null) {
                Marker marker = null;
                if (pendingPoi.type == PoiType.ATM) {
                    marker = atmLayer.markersByClusterId.get(adapter.getNodeId());
                } else if (pendingPoi.type == PoiType.BRANCH) {
                    marker = branchLayer.markersByClusterId.get(adapter.getNodeId());
                }
                if (marker != null) {
                    marker.showInfoWindow();
                    pendingPoi = null;
                }
            }
        }
    }

    /**
     * Scans the layer that matches the id's type and compares uids with equals. Returns null when
     * no node matches or the type is neither ATM nor BRANCH. Nodes are cast to Atm.MapAtm or
     * Branch.MapBranch, so each layer must hold only that class.
     */
    public ClusterItem findPoi(PoIId identity) {
        if (identity.type == PoiType.ATM) {
            ArrayList<ClusterItem> items = atmLayer.getNodes();
            for (ClusterItem item : items) {
                if (((Atm.MapAtm) item).getUid().equals(identity.id)) {
                    return item;
                }
            }
        } else if (identity.type == PoiType.BRANCH) {
            ArrayList<ClusterItem> items = branchLayer.getNodes();
            for (ClusterItem item : items) {
                if (((Branch.MapBranch) item).getUid().equals(identity.id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Static entry point that takes the fragment explicitly. It first tries to focus a selected or
     * pending item, then starts FilterNearbyNodesTask over both node lists.
     */
    public static void startSearch(FinderFragment fragment) {
        fragment.searching = true;
        fragment.focusPendingPoi();
        ArrayList<ClusterItem> branchNodes = fragment.branchLayer.getNodes();
        ArrayList<ClusterItem> atmNodes = fragment.atmLayer.getNodes();
        var task = new FilterNearbyNodesTask(fragment, branchNodes, atmNodes);
        task.execute();
        // This is checked after focusPendingPoi, which may have moved selectedPoi into pendingPoi.
        // LatLngBounds.Builder.build throws when nothing was included, so this zoom relies on at
        // least one branch node.
        if (fragment.pendingPoi == null && fragment.selectedPoi == null) {
            // zoom to show all branches
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem item : fragment.branchLayer.nodes) {
                builder.include(new LatLng(item.getNodeLatitude(), item.getNodeLongitude()));
            }
            // 64 is the padding in pixels around the bounds of all branches.
            fragment.map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 64));
        }
    }

    public void showAddress(Address address) {
        // Only one address marker exists at a time, so the previous one is removed first.
        if (marker != null) {
            marker.remove();
        }
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .title(address.getAddressLine(0));
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1, n = address.getMaxAddressLineIndex(); i <= n; i++) {
            stringBuilder.append(address.getAddressLine(i) + "\n");
        }
        markerOptions.snippet(stringBuilder.toString().trim());
        marker = map.addMarker(markerOptions);
        marker.showInfoWindow();
        ArrayList<ClusterItem> nodes = branchLayer.getNodes();
        // branches with their distance to the address
        ArrayList<NodeDistance> closedNodes = new ArrayList<>(nodes.size());
        double lat = latLng.latitude;
        double lon = latLng.longitude;
        for (ClusterItem node : nodes) {
            // Computes the great-circle distance from the address to each branch with the
            // haversine helper.
            NodeDistance distance = new NodeDistance(node, _COROUTINE.AppUtils.INSTANCE.haversineDistance(lat, lon, node.getNodeLatitude(), node.getNodeLongitude()));
            closedNodes.add(distance);
        }
        Collections.sort(closedNodes, new MultiKeyComparator(1));
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // zoom to selected address
        boundsBuilder.include(latLng);
        // take the closest one
        for (int i = 0, n = Math.min(1, closedNodes.size()); i < n; i++) {
            ClusterItem node = closedNodes.get(i).node;
            boundsBuilder.include(new LatLng(node.getNodeLatitude(), node.getNodeLongitude()));
        }
        LatLngBounds bounds = boundsBuilder.build();
        // 128 pixels of padding keep the address marker and the branch away from the map edges.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 128));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityHelper = new SharedPreferencesSettings(getActivity());
        // The map is delivered later to FinderMapReadyCallback together with savedInstanceState;
        // until then map stays null.
        getMapAsync(new FinderMapReadyCallback(this, savedInstanceState));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.finder_menu, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.finder_menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // The text field is taken from the SearchView's search_src_text view so that
        // FinderSearchActionListener can receive its editor actions.
        searchField = (AutoCompleteTextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchField.setOnEditorActionListener(new FinderSearchActionListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Geocoder uses the device's default locale for address lookups.
        geocoder = new Geocoder(activity, java.util.Locale.getDefault());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the request made by enableMyLocation. A grant calls back into it,
        // and with permission now held it enables the layer.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // permission denied, a rationale should be shown
                new Handler().postDelayed(new LocationPermissionRunnable(this, 0), 150);
            } else {
                // permission denied without a rationale to show
                new Handler().postDelayed(new LocationPermissionRunnable(this, 1), 150);
            }
        }
        // The superclass is called for every request code, after the handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search menu is offered only when a Geocoder backend is present on the device.
        setHasOptionsMenu(Geocoder.isPresent());
        int actionBarHeight = (int) getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
        // The initial padding reserves the default action bar height at the bottom.
        mapPadding = new Rect(0, 0, 0, actionBarHeight);
    }

    public void setMapPadding(int l, int t, int r, int b) {
        if (map != null) {
            map.setPadding(l, t, r, b);
        }
        // Stored even when map is null, so mapPadding always holds the latest requested padding.
        mapPadding = new Rect(l, t, r, b);

    }

    /**
     * Does nothing while map is null. Otherwise it enables the my-location layer when permission
     * is held, or requests permission with code 1 so onRequestPermissionsResult can call back
     * here.
     */
    public void enableMyLocation() {
        if (map != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
    }

}
