package at.melnemex.mbanking.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the four views of one row so a recycled row need not look them up again. PoiListAdapter
 * stores it as the row's tag.
 */
public final class PoiItemViews {

	public final ImageView icon;
	public final TextView name;
	public final TextView address;
	public final TextView distance;

	public PoiItemViews(ImageView icon, TextView name, TextView address, TextView distance) {
		this.icon = icon;
		this.name = name;
		this.address = address;
		this.distance = distance;
	}
}
