/*
 * Sets up the finder map once Google Maps delivers it. The map is stored on the owning
 * FinderFragment, two cluster layers for branches and ATMs are created and registered with a
 * cluster manager, and the camera, listeners and padding are configured. It then resets both
 * loaded flags and starts two load tasks. When the map is null the hosting activity is finished
 * instead.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;

import at.rise.libfinder.ClusterLayer;
import at.rise.libfinder.ClusterManager;
import at.melnemex.mbanking.finder.AtmMarkerFactory;
import at.melnemex.mbanking.finder.BranchMarkerFactory;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public final class FinderMapReadyCallback implements OnMapReadyCallback {
    public final FinderFragment fragment;
    public final Bundle arguments;

    public FinderMapReadyCallback(FinderFragment fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        FinderFragment finderFragment = this.fragment;
        Bundle bundle = this.arguments;
        
        // The map is stored on the fragment before the null check, so a null map also clears any
        // earlier reference.
        finderFragment.map = googleMap;
        if (finderFragment.map != null) {
            finderFragment.map.setMapType(1);

            // Each layer gets its own instance created with argument 3, plus a marker factory
            // built from the fragment's resources and database; the fragment itself is the layer
            // listener.
            com.google.mlkit.common.sdkinternal.b_2 branchClusterer = new com.google.mlkit.common.sdkinternal.b_2(3);
            BranchMarkerFactory branchMarkerFactory = new BranchMarkerFactory(finderFragment.getResources(), finderFragment.database);
            finderFragment.branchLayer = new ClusterLayer("branch");
            finderFragment.branchLayer.clusterer = branchClusterer;
            finderFragment.branchLayer.markerFactory = branchMarkerFactory;
            finderFragment.branchLayer.listener = finderFragment;

            com.google.mlkit.common.sdkinternal.b_2 atmClusterer = new com.google.mlkit.common.sdkinternal.b_2(3);
            AtmMarkerFactory atmMarkerFactory = new AtmMarkerFactory(finderFragment.getResources(), finderFragment.database);
            finderFragment.atmLayer = new ClusterLayer("atm");
            finderFragment.atmLayer.clusterer = atmClusterer;
            finderFragment.atmLayer.markerFactory = atmMarkerFactory;
            finderFragment.atmLayer.listener = finderFragment;

            finderFragment.clusterManager = new ClusterManager(finderFragment.map);
            finderFragment.clusterManager.addLayer(finderFragment.atmLayer);
            finderFragment.clusterManager.addLayer(finderFragment.branchLayer);

            finderFragment.clusterManager.fragmentHolder = new SevenZip.Compression.LZMA.b_2(finderFragment, 14);
            finderFragment.map.getUiSettings().setZoomControlsEnabled(false);
            // With no "intentParamPoI" argument the camera starts over Austria at zoom 6.5.
            // Otherwise the passed point of interest is stored as the selection and no camera move
            // is made here.
            if (bundle == null || !bundle.containsKey("intentParamPoI")) {
                LatLng initialCameraLocationAustria = new LatLng(47.2, 13.2);
                float initialCameraZoomFactor = 6.5f;
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(initialCameraLocationAustria, initialCameraZoomFactor);
                finderFragment.map.moveCamera(cameraUpdate);
            } else {
                finderFragment.selectedPoi = bundle.getParcelable("intentParamPoI");
            }
            finderFragment.map.setOnInfoWindowClickListener(new FinderInfoWindowClickListener(finderFragment));
            finderFragment.map.setOnCameraChangeListener(finderFragment.clusterManager);
            finderFragment.setMapPadding(finderFragment.mapPadding.left, finderFragment.mapPadding.top, finderFragment.mapPadding.right, finderFragment.mapPadding.bottom);
            // Both loaded flags are reset before the two load tasks start, so each task begins
            // from an unloaded state.
            finderFragment.branchesLoaded = false;
            finderFragment.atmsLoaded = false;
            new LoadFinderTask(finderFragment).execute();
            new FinderLoadTask(finderFragment).execute();

            // When ATMs are not to be shown, the ATM layer is disabled and redrawn at once, after
            // the loads have already been started.
            if (!finderFragment.activityHelper.isShowAtms()) {
                ClusterLayer atmLayer = finderFragment.atmLayer;
                if (atmLayer != null) {
                    atmLayer.enabled = false;
                    finderFragment.atmLayer.redraw2();
                }
            }
        } else {
            finderFragment.getActivity().finish();
        }
        
        // Runs in both branches, including after finish() was requested for a null map.
        finderFragment.enableMyLocation();
    }
}
