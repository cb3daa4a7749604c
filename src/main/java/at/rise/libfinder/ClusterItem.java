/*
 * Point to cluster: coordinates plus a long ID feeding cluster IDs.
 */
package at.rise.libfinder;

public interface ClusterItem {

	double getNodeLatitude();
	
	double getNodeLongitude();
	
	long getNodeId();
	
}
