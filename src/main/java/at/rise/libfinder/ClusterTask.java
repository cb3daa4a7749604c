package at.rise.libfinder;

import android.os.AsyncTask;

import at.melnemex.mbanking.fragments.FinderFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Runs one clustering round. The constructor and the progress and post-execute callbacks touch the
 * map, so they run on the UI thread.
 */
public final class ClusterTask extends AsyncTask<Void, ProgressUpdate, Boolean> {

	public final ClusterLayer layer;
	public final GoogleMap map;

	public final HashMap<Long, Marker> markersByClusterId;
	// Reused markers and their new clusters, copied into the layer on the UI thread.
	private final HashMap<Marker, Cluster> reusedClusters = new HashMap<Marker, Cluster>();
	public final LatLngBounds bounds;
	public final float zoom;

	public ClusterTask(ClusterLayer layer, GoogleMap map) {
		this.layer = layer;
		this.map = map;
		markersByClusterId = new HashMap<Long, Marker>();
		// Bounds and zoom are captured at creation so the background pass sees one consistent
		// camera state.
		bounds = map.getProjection().getVisibleRegion().latLngBounds;
		zoom = map.getCameraPosition().zoom;
	}

	@Override
	public final Boolean doInBackground(Void... params) {
		if (layer.enabled) {
			// only nodes within map bounds are clustered 
			ArrayList<ClusterItem> nodes;
			synchronized (layer.nodes) {
				nodes = new ArrayList<ClusterItem>();
				for (ClusterItem node : layer.nodes) {
					if (bounds.contains(new LatLng(node.getNodeLatitude(),
							 					   node.getNodeLongitude())))
						nodes.add(node);
				}
			}

			// nodes closer than an 18th of the visible diagonal share a cluster
			LatLng northeast = bounds.northeast;
			LatLng southwest = bounds.southwest;
			// The threshold is the distance between the two visible corners, divided by 18.
			double maxDistance = _COROUTINE.AppUtils.INSTANCE.haversineDistance(northeast.latitude, northeast.longitude,
					southwest.latitude, southwest.longitude) / 18.0;

			ArrayList<Cluster> clusters;
			if (zoom >= 15.0f) {
				// zoomed in far enough: every node gets its own cluster
				clusters = new ArrayList<Cluster>();
				for (ClusterItem node : nodes)
					clusters.add(new Cluster(node));
			} else {
				// Greedy first fit: a node joins the first cluster whose root is within
				// maxDistance, so results depend on node order. The capacity is only an initial
				// size, and 0 is allowed.
				clusters = new ArrayList<Cluster>(nodes.size() / 8);
				nodeLoop:
				for (ClusterItem node : nodes) {
					double nodeLatitude = node.getNodeLatitude();
					double nodeLongitude = node.getNodeLongitude();
					for (Cluster cluster : clusters) {
						if (_COROUTINE.AppUtils.INSTANCE.haversineDistance(nodeLatitude, nodeLongitude, cluster.latitude, cluster.longitude) <= maxDistance) {
							cluster.nodes.add(node);
							cluster.dirty = true;
							continue nodeLoop;
						}
					}
					clusters.add(new Cluster(node));
				}
			}
			
			for (Cluster cluster : clusters) {
				// set cluster ID if cluster has been modified
				if (cluster.dirty) {
					if (cluster.nodes.size() == 1) {
						cluster.clusterId = cluster.root.getNodeId();
					} else {
						long id = cluster.nodes.size();
						// Sorting first means the ID depends on NODE_ID_ORDER, not on insertion
						// order. The long arithmetic wraps silently on overflow. For example, IDs
						// 5 and 7 give 2 → 206439 → 21308014270.
						Collections.sort(cluster.nodes, Cluster.NODE_ID_ORDER);
						for (ClusterItem node : cluster.nodes)
							id = id * 103217 + node.getNodeId();
						cluster.clusterId = id;
					}

					cluster.dirty = false;
				}
				
				// re-index markers by identifier ID
				long key = cluster.clusterId;
				// marker exists for identifier ID map previously existing marker to new one
				if (layer.markersByClusterId.containsKey(key)) {
					// Two clusters that end up with the same ID abort the whole round.
					if (markersByClusterId.containsKey(key))
						throw new RuntimeException("Marker for clusterId " + key + " already exists");
					
					markersByClusterId.put(key, layer.markersByClusterId.get(key));
					reusedClusters.put(layer.markersByClusterId.get(key),
										     cluster);
					// Removing the reused entry leaves only markers with no cluster, which
					// onPostExecute deletes.
					layer.markersByClusterId.remove(key);
					continue;
				}
				
				// create native marker for new cluster
				if (markersByClusterId.containsKey(key))
					throw new RuntimeException("Marker for clusterId " + key + " already exists");
				
				MarkerOptions options = layer.markerFactory.createOptions(cluster);
				// Any position set by the factory is overwritten with the root's location.
				options.position(new LatLng(cluster.root.getNodeLatitude(),
										    cluster.root.getNodeLongitude()));
				AddMarkerUpdate progress = new AddMarkerUpdate(key, options, cluster);
				publishProgress(progress);
			}
		} else {
			// remove all markers
			for (Marker marker : layer.markersByClusterId.values()) {
				RemoveMarkerUpdate progress = new RemoveMarkerUpdate(marker);
				publishProgress(progress);
			}
		}
		
		return true;
	}

	@Override
	public final void onProgressUpdate(ProgressUpdate... values) {
		super.onProgressUpdate(values);
		// Each publishProgress call passes exactly one update, so only values[0] is read.
		if (values[0] instanceof AddMarkerUpdate) {
			AddMarkerUpdate u = (AddMarkerUpdate) values[0];
			// add native marker
			Marker marker = map.addMarker(u.options);
			// index created marker
			markersByClusterId.put(u.id, marker);
			layer.clusterMarkers.put(marker, u.cluster);
		} else if (values[0] instanceof RemoveMarkerUpdate) {
			// remove marker
			Marker marker = ((RemoveMarkerUpdate) values[0]).marker;
			marker.remove();
			layer.clusterMarkers.remove(marker);
		}
	}
	
	@Override
	public final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// update the layer's marker index
		for (Marker marker : layer.markersByClusterId.values()) {
			marker.remove();
			layer.clusterMarkers.remove(marker);
		}

		layer.clusterMarkers.putAll(reusedClusters);

		layer.markersByClusterId.clear();
		// The new index replaces the old one only after stale markers are gone.
		layer.markersByClusterId.putAll(markersByClusterId);

		layer.redrawing = false;
		if (layer.redrawPending) {
			// run the round that was requested while this one was in progress
			layer.redrawPending = false;
			layer.redraw2();
		} else if (layer.listener != null) {
			// The listener must be a FinderFragment, otherwise this throws ClassCastException.
			FinderFragment fragment = (FinderFragment) layer.listener;
			if (fragment.map != null)
				fragment.focusPendingPoi();
		}
	}
	
}
