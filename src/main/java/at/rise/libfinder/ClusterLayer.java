/*
 * Holds one set of items and the markers drawn for them. ClusterManager calls redraw2 on each
 * camera change, which starts a ClusterTask or flags another round; the task replaces the marker
 * indices when done.
 */
package at.rise.libfinder;

import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClusterLayer {

	/**
	 * Cleared by ClusterTask.onPostExecute, which calls redraw2 again if redrawPending was set
	 * meanwhile, so redraw2 never starts a second task while one runs.
	 */
	public boolean redrawing = false;
	public boolean redrawPending = false;

	public ClusterManager manager;
	public final ArrayList<ClusterItem> nodes = new ArrayList<ClusterItem>();
	public ClusterListener listener;
	public com.google.mlkit.common.sdkinternal.b_2 clusterer;
	public MarkerOptionsFactory markerFactory;

	// indices
	public final HashMap<Long, Marker> markersByClusterId = new HashMap<Long, Marker>();
	/**
	 * Marker-to-cluster index that MarkerClickHandler searches to resolve a clicked marker.
	 */
	public final HashMap<Marker, Cluster> clusterMarkers = new HashMap<Marker, Cluster>();

	/**
	 * When false, the next task removes the layer's markers instead of clustering.
	 */
	public boolean enabled = true;

	// the name is not used
	public ClusterLayer(String name) {
	}

	public final void addNode(ClusterItem node) {
		if (node == null)
			throw new IllegalArgumentException("The node must not be null");
		
		// ClusterTask reads nodes on a background thread under this lock.
		synchronized (nodes) {
			nodes.add(node);
		}
		
	}

	public final ArrayList<ClusterItem> getNodes() {
		synchronized (nodes) {
			return nodes;
		}
	}
	
	public final void redraw2() {
		if (clusterer == null)
			throw new RuntimeException("Assign a Clusterer via setClusterer before calling redraw().");

		if (markerFactory == null)
			throw new RuntimeException("Assign a MarkerGenerator via setMarkerGenerator before calling redraw().");
		
		// nothing to do if nodes are empty
		if (nodes.size() == 0)
			return;
		
		// redraw
		GoogleMap map = manager.map;
		if (!redrawing) {
			// execute immediately if redrawing is currently not in progress
			redrawing = true;
			ClusterTask task = new ClusterTask(this, map);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			// ... otherwise schedule another round as soon as currently running procedure finished
			redrawPending = true;
		}
	}
	
}
