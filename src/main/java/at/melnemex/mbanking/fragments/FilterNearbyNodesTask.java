/*
 * Removes each candidate map node that lies closer than 3.0, as measured by haversineDistance, to
 * any existing node. The comparison runs off the main thread in doInBackground. onPostExecute then
 * runs on the main thread: it replaces the finder fragment's ATM layer nodes with the survivors
 * and redraws the layer.
 */
package at.melnemex.mbanking.fragments;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import at.rise.libfinder.ClusterItem;

public final class FilterNearbyNodesTask extends AsyncTask<Void, Void, List<ClusterItem>> {
    public final ArrayList<ClusterItem> candidateItems;
    public final ArrayList<ClusterItem> existingItems;
    public final FinderFragment finderFragment;
    /**
     * Fixed at 3.0 by the constructor. The test is strict, so a distance of exactly 3.0 keeps the
     * candidate.
     */
    public final double minDistance;

    public FilterNearbyNodesTask(FinderFragment finderFragment, ArrayList<ClusterItem> existingItems, ArrayList<ClusterItem> candidateItems) {
        this.finderFragment = finderFragment;
        this.existingItems = existingItems;
        this.candidateItems = candidateItems;
        this.minDistance = 3.0d;
    }

    @Override
    public final List<ClusterItem> doInBackground(Void... voids) {
        ArrayList<ClusterItem> filteredItems = new ArrayList<>();

        for (ClusterItem candidate : candidateItems) {
            double lat1 = candidate.getNodeLatitude();
            double lon1 = candidate.getNodeLongitude();

            boolean isNearby = false;
            // Example: a candidate 2.5 away from the first existing node is dropped at once,
            // without checking the rest. With no existing nodes, every candidate is kept, in its
            // original order.
            for (ClusterItem existingItem : existingItems) {
                double lat2 = existingItem.getNodeLatitude();
                double lon2 = existingItem.getNodeLongitude();
                double distance = _COROUTINE.AppUtils.INSTANCE.haversineDistance(lat1, lon1, lat2, lon2);
                if (distance < minDistance) {
                    isNearby = true;
                    break;
                }
            }

            if (!isNearby) {
                filteredItems.add(candidate);
            }
        }

        return filteredItems;
    }

    @Override
    public final void onPostExecute(List<ClusterItem> list) {
        super.onPostExecute(list);
        // The layer's list is cleared through getNodes() before the filtered items are appended to
        // nodes under that list's lock. An empty result therefore leaves the layer with no nodes.
        finderFragment.atmLayer.getNodes().clear();
        synchronized (finderFragment.atmLayer.nodes) {
            finderFragment.atmLayer.nodes.addAll(list);
        }
        finderFragment.atmLayer.redraw2();
    }
}
