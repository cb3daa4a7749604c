/*
 * Carries a cluster's ID, marker options and cluster from ClusterTask's background pass to the UI
 * thread, which adds the marker.
 */
package at.rise.libfinder;

import com.google.android.gms.maps.model.MarkerOptions;

public final class AddMarkerUpdate extends ProgressUpdate {
	
	public final long id;
	public final MarkerOptions options;
	public final Cluster cluster;
	
	public AddMarkerUpdate(long id, MarkerOptions options, Cluster cluster) {
		this.id = id;
		this.options = options;
		this.cluster = cluster;
	}
	
}
