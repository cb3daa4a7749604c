/*
 * Map-ready callback that sets up MapFragment's GoogleMap once it is delivered. It builds two
 * cluster layers for ATMs and branches, puts them in a ClusterManager that listens to camera
 * changes, locks the map UI, sets the first camera position and starts two background tasks. A
 * null map finishes the host activity instead, and location is enabled in both cases.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;

import at.rise.libfinder.ClusterLayer;
import at.rise.libfinder.ClusterManager;
import at.melnemex.mbanking.finder.AtmMarkerFactory;
import at.melnemex.mbanking.finder.BranchMarkerFactory;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public final class MapReadyListener implements OnMapReadyCallback {

    public final MapFragment mapFragment;
    public final Bundle savedState;

    public MapReadyListener(MapFragment mapFragment, Bundle savedState) {
        this.mapFragment = mapFragment;
        this.savedState = savedState;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        MapFragment mapFragment = this.mapFragment;
        mapFragment.map = googleMap;
        if (googleMap != null) {
            // Type 1 is GoogleMap.MAP_TYPE_NORMAL.
            googleMap.setMapType(1);
            ClusterLayer clusterLayer = new ClusterLayer("atm");
            clusterLayer.clusterer = new com.google.mlkit.common.sdkinternal.b_2(3);
            clusterLayer.markerFactory = new AtmMarkerFactory(mapFragment.getResources(), mapFragment.database);
            mapFragment.atmLayer = clusterLayer;
            ClusterLayer clusterLayer2 = new ClusterLayer("branch");
            clusterLayer2.clusterer = new com.google.mlkit.common.sdkinternal.b_2(3);
            clusterLayer2.markerFactory = new BranchMarkerFactory(mapFragment.getResources(), mapFragment.database);
            mapFragment.branchLayer = clusterLayer2;
            // Both layers must exist before the manager is built and given them. The manager is
            // then stored as locator, which the camera listener below reads.
            ClusterManager clusterManager = new ClusterManager(mapFragment.map);
            clusterManager.addLayer(mapFragment.atmLayer);
            clusterManager.addLayer(mapFragment.branchLayer);
            mapFragment.locator = clusterManager;
            mapFragment.map.getUiSettings().setZoomControlsEnabled(false);
            // Returning true consumes marker taps, so the map's default tap behaviour does not
            // run.
            mapFragment.map.setOnMarkerClickListener(marker -> true);
            mapFragment.map.getUiSettings().setAllGesturesEnabled(false);
            // The camera moves to a fixed position and zoom only on a fresh start. With saved
            // state it is left as restored.
            if (this.savedState == null) {
                mapFragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.2d, 13.2d), 6.5f));
            }
            mapFragment.map.setOnCameraChangeListener(mapFragment.locator);
            // Both tasks receive the fragment after its map, layers and locator are assigned.
            new MapFinderTask(mapFragment).execute(new Void[0]);
            new MapPoisLoader(mapFragment).execute(new Void[0]);
        } else {
            mapFragment.getActivity().finish();
        }
        // This also runs after finish() when the map is null.
        mapFragment.enableMyLocation();
    }
}
