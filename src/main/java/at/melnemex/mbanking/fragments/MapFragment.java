/*
 * Shows a Google map with ATM and branch cluster layers and the user's live position. After the
 * activity is created it asks for the map asynchronously, and MapReadyListener receives the saved
 * state. enableMyLocation turns on the location layer when fine-location permission is granted and
 * otherwise requests it with code 1. The permission result either retries it or posts a
 * MapPermissionRunnable after 150 ms. It uses mode 0 when Android advises a rationale and mode 1
 * otherwise. One MyLocationListener is created in the constructor and reused.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;

import at.rise.libfinder.ClusterLayer;
import at.rise.libfinder.ClusterManager;
import at.melnemex.mbanking.database.CacheManager;

public class MapFragment extends HiltMapFragmentBase {
    public GoogleMap map;

    public CacheManager database;
    public ClusterLayer atmLayer;
    public ClusterLayer branchLayer;
    public ClusterManager locator;
    public final MyLocationListener locationListener;

    public MapFragment() {
        super();
        locationListener = new MyLocationListener(this);
    }

    public final void enableMyLocation() {
        // Does nothing until map has been set, so calling it before the map is ready has no
        // effect.
        if (map != null) {
            final int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION");
            // 0 equals PackageManager.PERMISSION_GRANTED. The built-in location button is hidden
            // and position changes go to the shared listener.
            if (permissionCheck == 0) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.setOnMyLocationChangeListener(locationListener);
            } else {
                requestPermissions(new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 1);
            }
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMapAsync(new MapReadyListener(this, savedInstanceState));
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // An empty grant array, which arises when the request is interrupted, is ignored so that
        // grantResults[0] is never read.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                enableMyLocation();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    "android.permission.ACCESS_FINE_LOCATION")) {
                new Handler().postDelayed(new MapPermissionRunnable(this, 0), 150L);
            } else {
                new Handler().postDelayed(new MapPermissionRunnable(this, 1), 150L);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
