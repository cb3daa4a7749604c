/*
 * Handles taps on map info windows in FinderFragment. The tapped marker is looked up first in the
 * ATM layer's marker-to-cluster map and then in the branch layer's; on a match the camera zooms to
 * that location and the hosting FinderActivity is asked to show its details. A marker in neither
 * map is ignored.
 */
package at.melnemex.mbanking.fragments;

import at.rise.libfinder.Cluster;
import at.melnemex.mbanking.activities.FinderActivity;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class FinderInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    public final FinderFragment fragment;

    public FinderInfoWindowClickListener(FinderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // A non-null result means the marker belongs to the ATM layer; markers from other layers
        // return null here.
        final Cluster cluster = fragment.atmLayer.clusterMarkers.get(marker);
        if (cluster != null) {  // true, if user has clicked ATM marker
            // We don't have to find the particular ATM, since
            // the cluster.root *is* the particular ATM!
            Atm.MapAtm atm = (Atm.MapAtm) cluster.root;
            // Zoom level 17 centres on the ATM; the host activity must be a FinderActivity or the
            // cast throws ClassCastException.
            fragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(atm.getNodeLatitude(), atm.getNodeLongitude()), 17));
            ((FinderActivity) fragment.getActivity())
                    .showAtmDetails(atm.getUid());
        } else {
            // See if user has tapped a branch...
            final Cluster branchCluster = fragment.branchLayer.clusterMarkers.get(marker);
            // Null means the marker is in neither layer, so the tap does nothing.
            if (branchCluster != null) {
                Branch.MapBranch branch = (Branch.MapBranch) branchCluster.root;
                // A branch cluster without a root is skipped, so no camera move or detail screen
                // happens.
                if (branch != null) {
                    fragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(branch.getNodeLatitude(), branch.getNodeLongitude()), 17));
                    ((FinderActivity) fragment.getActivity())
                            .showBranchDetails(branch.getUid());
                }
            }
        }
    }
}
