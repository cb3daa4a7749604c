/*
 * Follows the user's position: each location change animates the MapFragment's camera to that
 * point at zoom 15.
 */
package at.melnemex.mbanking.fragments;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {
    public final MapFragment fragment;

    public MyLocationListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        LatLng coordinate = new LatLng(location.getLatitude(), location.getLongitude());
        MapFragment myLocationFragment = this.fragment;
        // Location updates that arrive while the fragment has no map are ignored.
        if (myLocationFragment.map != null) {
            myLocationFragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 15));
        }
    }
}
