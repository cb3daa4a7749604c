/*
 * Groups items around a root item whose coordinates become the cluster's fixed position;
 * ClusterTask adds items, marks it dirty, then derives clusterId.
 */
package at.rise.libfinder;

import java.util.ArrayList;

public final class Cluster {

	/**
	 * ClusterTask sorts a multi-item cluster's nodes with this before hashing their IDs.
	 */
	public final static MultiKeyComparator NODE_ID_ORDER = new MultiKeyComparator(0);


	public final ClusterItem root;
	public final double latitude;
	public final double longitude;
	public final ArrayList<ClusterItem> nodes;
	public long clusterId = -1;
	public boolean dirty;


	public Cluster(ClusterItem rootNode) {
		if (rootNode == null)
			throw new IllegalArgumentException("Cluster root node must not be null");

		root = rootNode;
		latitude = rootNode.getNodeLatitude();
		longitude = rootNode.getNodeLongitude();
		nodes = new ArrayList<ClusterItem>();
		nodes.add(rootNode);
		dirty = true;
	}

}
