/*
 * Loads map branches from the finder fragment's database on a worker thread. Then, on the main
 * thread, it adds each branch to the branch layer, redraws the layer and marks branches as loaded.
 */
package at.melnemex.mbanking.fragments;

import android.os.AsyncTask;

import at.rise.libfinder.ClusterItem;

import java.util.List;

public final class FinderLoadTask extends AsyncTask<Void, Void, List<ClusterItem>> {
    public final FinderFragment f;
    public FinderLoadTask(FinderFragment f) {
        this.f = f;
    }
    @Override
    public final List<ClusterItem> doInBackground(Void... params) {
        return f.database.getMapBranches();
    }
    @Override
    public final void onPostExecute(List<ClusterItem> items) {
        super.onPostExecute(items);
        for (ClusterItem item : items) {
            f.branchLayer.addNode(item);
        }
        f.branchLayer.redraw2();
        f.branchesLoaded = true;
        // The search starts here only if ATMs were already loaded; otherwise the flag set above is
        // left for a later check.
        if (f.atmsLoaded) {
            FinderFragment.startSearch(this.f);
        }
    }
}
