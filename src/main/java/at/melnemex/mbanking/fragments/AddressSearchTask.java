/*
 * Geocodes a search term off the main thread and hands the matching addresses to a FinderFragment.
 * doInBackground asks the Geocoder for up to three matches. When a start location is known, it
 * instead asks for up to twenty, and sortByDistance trims them to the three nearest. Any exception
 * is wrapped in the TaskResult instead of being thrown. onPostExecute runs on the UI thread: an
 * error shows a message dialog, a single address goes straight to the fragment, and any other
 * count opens an AddressDialogFragment through the FinderActivity.
 */
package at.melnemex.mbanking.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderActivity;
import at.melnemex.mbanking.finder.AddressDistance;
import at.melnemex.mbanking.tasks.TaskResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressSearchTask extends AsyncTask<String, Integer, TaskResult> {
    public final FinderFragment fragment;
    public final Geocoder geocoder;
    public final Location location;
    /**
     * Number of addresses handed to the user in either search mode.
     */
    public final int maxResults = 3;
    /**
     * Wider candidate pool fetched only when a location is known, so the nearest three are picked
     * from twenty rather than from the geocoder's own first three.
     */
    public final int searchLimit = 20;

    /**
     * Constructor.
     *
     * @param fragment  finder fragment for reference to map data, etc.
     * @param geocoder  geocoder used for finding addresses.
     * @param location  start position used for finding nearest addresses.
     */
    public AddressSearchTask(FinderFragment fragment, final Geocoder geocoder, final Location location) {
        super();
        this.fragment = fragment;
        this.geocoder = geocoder;
        this.location = location;
    }

    /**
     * Sorts address list by distance (crow-flies) from start position, and returns the
     * top (i. e. the nearest) ones.
     *
     * @param addresses  addresses from {@link Geocoder#getFromLocationName}.
     * @param location   start position used for sorting; nearest is top.
     * @param limit      maximum number of results to return.
     *
     * @return           a sorted down-sized address list, kind of.
     */
    public static ArrayList<Address> sortByDistance(final List<Address> addresses,
                                                    final Location location, final int limit) {
        double lat1 = location.getLatitude();
        double lng1 = location.getLongitude();
        ArrayList<AddressDistance> distances = new ArrayList<>();

        for (Address address : addresses) {
            double lat2 = address.getLatitude();
            double lng2 = address.getLongitude();
            float[] results = new float[1];

            // distanceBetween writes the distance in meters into results[0], and the float is
            // widened to double for AddressDistance.
            Location.distanceBetween(lat1, lng1, lat2, lng2, results);
            double distance = results[0];

            distances.add(new AddressDistance(address, distance));
        }

        // Relies on AddressDistance's natural ordering ranking smaller distances first; that
        // ordering is what puts the nearest address at index 0.
        Collections.sort(distances);

        ArrayList<Address> sorted = new ArrayList<>();

        // Caps the count at the list size, so fewer candidates than the limit yields all of them;
        // for example, 2 addresses with limit 3 gives 2.
        int bottom = Math.min(limit, distances.size());

        for (int i = 0; i < bottom; i++) {
            AddressDistance ad = distances.get(i);

            sorted.add(ad.address);
        }

        return sorted;
    }

    @Override
    public final TaskResult doInBackground(final String... values) {
        try {
            // Only the first argument is read; an empty argument array throws, and the catch below
            // turns that into an error result.
            String searchTerm = values[0];
            List<Address> addresses;

            if (location == null) {
                addresses = geocoder.getFromLocationName(searchTerm, maxResults);
            } else {
                // With a location, for example 12 matches come back, are sorted by distance, and
                // only the first three are kept.
                List<Address> addressesLimit = geocoder.getFromLocationName(searchTerm, searchLimit);

                addresses = sortByDistance(addressesLimit, location, maxResults);
            }

            return new TaskResult(addresses);
        } catch (Exception e) {
            // Failures such as an IOException from the geocoder become a result carrying the
            // exception, which onPostExecute checks before touching the list.
            return new TaskResult(e);
        }
    }

    @Override
    public final void onPostExecute(final TaskResult taskResult) {
        super.onPostExecute(taskResult);

        // Error results take precedence, and taskResult.result is not read in that case.
        if (taskResult.error != null) {
            MessageDialogFragment.newInstanceFromStrings(null,
                    this.fragment.getString(R.string.finder_search_error),
                    this.fragment.getString(android.R.string.yes), null)
                    .show(this.fragment.getFragmentManager(), "networkError");
        } else {
            List<Address> addresses = taskResult.result;

            // Exactly one match skips the selection dialog; an empty list also takes the else
            // branch.
            if (addresses.size() == 1) {
                this.fragment.showAddress(addresses.get(0));
            } else {
                FinderActivity listener = (FinderActivity) this.fragment.getActivity();
                // putParcelableArrayList needs an ArrayList, hence the cast of the result list.
                ArrayList<Address> addressList = (ArrayList<Address>) addresses;
                Location myLocation = this.fragment.map.getMyLocation();
                FinderActivity activity = listener;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // Any earlier address dialog with the same tag is removed in the same transaction,
                // so repeated searches do not stack two selection dialogs.
                Fragment previous = activity.getSupportFragmentManager().findFragmentByTag("addressSelectionDialog");
                if (previous != null) {
                    transaction.remove(previous);
                }
                transaction.addToBackStack(null);
                AddressDialogFragment dialog = new AddressDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("addresses", addressList);
                bundle.putParcelable("userLocation", myLocation);
                dialog.setArguments(bundle);
                // The activity is handed to the dialog as its finder callback target.
                dialog.finder = activity;
                dialog.show(transaction, "addressSelectionDialog");
            }
        }
    }
}
