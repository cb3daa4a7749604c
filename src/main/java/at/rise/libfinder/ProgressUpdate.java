/*
 * Base type for messages ClusterTask publishes from background to UI thread.
 */
package at.rise.libfinder;

public abstract class ProgressUpdate {
	
}
