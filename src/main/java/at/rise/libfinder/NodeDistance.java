/*
 * Pairs an item with a double distance; both fields are final.
 */
package at.rise.libfinder;

public final class NodeDistance {

	public final ClusterItem node;
	public final double distance;

	public NodeDistance(ClusterItem node, double distance) {
		this.node = node;
		this.distance = distance;
	}

}
