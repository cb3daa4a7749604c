/*
 * Loads map branch points from the map fragment's database on a background thread, then on the UI
 * thread adds each point to the fragment's branch layer and redraws the layer once after all are
 * added.
 */
package at.melnemex.mbanking.fragments;

import android.os.AsyncTask;

import at.rise.libfinder.ClusterItem;

import java.util.List;

public final class MapPoisLoader extends AsyncTask<Void, Void, List<ClusterItem>> {

	public final MapFragment mapFragment;


	public MapPoisLoader(final MapFragment fragment) {
		super();
		this.mapFragment = fragment;
	}


	@Override
	public final List<ClusterItem> doInBackground(Void[] voids) {
		return this.mapFragment.database.getMapBranches();
	}


	@Override
	public final void onPostExecute(List<ClusterItem> clusterItems) {
		super.onPostExecute(clusterItems);
		// An empty list adds nothing but still triggers the redraw.
		for (ClusterItem item : clusterItems) {
			this.mapFragment.branchLayer.addNode(item);
		}

		this.mapFragment.branchLayer.redraw2();
	}

}
