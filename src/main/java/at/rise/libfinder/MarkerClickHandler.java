/*
 * Zooms the map to fit a clicked multi-item cluster. It finds the marker's cluster through each
 * layer's clusterMarkers; single-item clusters, unknown markers and a null fragmentHolder return
 * false so the map's default click handling runs.
 */
package at.rise.libfinder;

import at.melnemex.mbanking.fragments.FinderFragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarkerClickHandler implements GoogleMap.OnMarkerClickListener {
	
	public final ClusterManager manager;

	public MarkerClickHandler(ClusterManager manager) {
		this.manager = manager;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		ClusterManager m = manager;
		SevenZip.Compression.LZMA.b_2 fragmentHolder = m.fragmentHolder;
		if (fragmentHolder != null) {
			Iterator<ClusterLayer> iterator = m.layers.iterator();
			while (iterator.hasNext()) {
				// The first layer whose index holds the marker decides the result; later layers
				// are not checked.
				Cluster cluster = iterator.next().clusterMarkers.get(marker);
				if (cluster != null) {
					ArrayList<ClusterItem> nodes = cluster.nodes;
					if (nodes.size() > 1) {

						FinderFragment mapFrag = (FinderFragment) fragmentHolder.b;

						// Bounds span every node's coordinates so all items of the cluster fit on
						// screen.
						LatLngBounds.Builder builder = new LatLngBounds.Builder();
						Iterator<ClusterItem> nodeIt = nodes.iterator();
						while (nodeIt.hasNext()) {
							ClusterItem node = nodeIt.next();
							LatLng nodeadd = new LatLng(node.getNodeLatitude(), node.getNodeLongitude());
							builder.include(nodeadd);
						}
						LatLngBounds bounds = builder.build();

						// Keeps the fitted markers 64 pixels from the view edges.
						int padding = 64;
						CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
						mapFrag.map.animateCamera(cameraUpdate);

						// Returning true consumes the click, suppressing the default info window
						// and centering.
						return true;
					} else
						return false;
				}
			}

			return false;

		}

		return false;
	}
	
}
