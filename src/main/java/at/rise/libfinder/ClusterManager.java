/*
 * Binds a GoogleMap to its cluster layers: installs MarkerClickHandler on the map and, on each
 * camera change, asks every added layer to redraw.
 */
package at.rise.libfinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;

public final class ClusterManager implements GoogleMap.OnCameraChangeListener {
	
	public final GoogleMap map;
	public final ArrayList<ClusterLayer> layers = new ArrayList<ClusterLayer>();

	/**
	 * MarkerClickHandler ignores all clicks while this is null.
	 */
	public SevenZip.Compression.LZMA.b_2 fragmentHolder;
	
	public ClusterManager(GoogleMap map) {
		if (map == null)
			throw new IllegalArgumentException("The GoogleMap instance must not be null. Check for Google Play Service availability.");
		
		this.map = map;
		map.setOnMarkerClickListener(new MarkerClickHandler(this));
	}
	
	public final void addLayer(ClusterLayer layer) {
		if (layer == null)
			throw new IllegalArgumentException("Layer must not be null.");
		
		// redraw2 reads manager.map, so a layer must be added here before it redraws.
		layer.manager = this;
		layers.add(layer);
	}

	@Override
	public final void onCameraChange(CameraPosition position) {
		for (ClusterLayer layer : layers) {
			layer.redraw2();
		}
	}
	
}
