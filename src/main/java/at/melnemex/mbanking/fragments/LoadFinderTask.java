/*
 * Loads the cached map ATMs from the finder's database off the main thread. On the main thread it
 * then adds each one to the ATM layer and redraws the layer.
 */
package at.melnemex.mbanking.fragments;

import android.os.AsyncTask;

import java.util.List;

import at.rise.libfinder.ClusterItem;

public final class LoadFinderTask extends AsyncTask<Void, Void, List<ClusterItem>> {
    public final FinderFragment fragment;

    public LoadFinderTask(FinderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final List<ClusterItem> doInBackground(Void... voids) {
        return (List) this.fragment.database.getMapAtms();
    }

    @Override
    public final void onPostExecute(List<ClusterItem> list) {
        super.onPostExecute(list);

        for (ClusterItem clusterItem : list) {
            fragment.atmLayer.addNode(clusterItem);
        }

        fragment.atmLayer.redraw2();

        // Set before the check, so the flag is already true when startSearch runs. The search
        // starts here only if branches have already loaded.
        this.fragment.atmsLoaded = true;

        if (this.fragment.branchesLoaded) {
            FinderFragment.startSearch(this.fragment);
        }
    }
}
