/*
 * Tells ClusterTask's UI-thread handler to remove this marker and drop its cluster mapping.
 */
package at.rise.libfinder;

import com.google.android.gms.maps.model.Marker;

public final class RemoveMarkerUpdate extends ProgressUpdate {

	public final Marker marker;

	public RemoveMarkerUpdate(Marker marker) {
		this.marker = marker;
	}

}
