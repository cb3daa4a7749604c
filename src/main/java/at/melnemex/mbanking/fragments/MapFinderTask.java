/*
 * Loads the map ATMs from the fragment's database on a background thread. Then, on the UI thread,
 * it adds each one to the fragment's ATM layer and redraws the layer once after all are added.
 */
package at.melnemex.mbanking.fragments;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;

public final class MapFinderTask extends AsyncTask<Void, Void, List<at.rise.libfinder.ClusterItem>> {
    public final MapFragment fragment;

    public MapFinderTask(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<at.rise.libfinder.ClusterItem> doInBackground(Void[] params) {
        return (List) this.fragment.database.getMapAtms();
    }

    @Override
    protected void onPostExecute(List<at.rise.libfinder.ClusterItem> atms) {
        super.onPostExecute(atms);

        // A null list from the database throws here on the UI thread.
        Iterator<at.rise.libfinder.ClusterItem> iterator = atms.iterator();

        while (iterator.hasNext()) {
            at.rise.libfinder.ClusterItem atm = iterator.next();
            this.fragment.atmLayer.addNode(atm);
        }

        this.fragment.atmLayer.redraw2();
    }
}
