/*
 * Supplies a cluster's marker options; ClusterTask sets position afterwards from the root.
 */
package at.rise.libfinder;

import com.google.android.gms.maps.model.MarkerOptions;

public interface MarkerOptionsFactory {
	public MarkerOptions createOptions(Cluster cluster);
}
