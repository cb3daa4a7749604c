package at.melnemex.mbanking.adapters;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import at.rise.libfinder.MultiKeyComparator;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.interfaces.PoiType;
import at.melnemex.mbanking.interfaces.PointOfInterest;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists ATMs and branches for a ListView, optionally narrowed by a search text and ordered by
 * distance from the user. sortByDistance writes each item's distance into it and sorts allItems.
 * applyFilter rebuilds filteredItems from allItems, and filteredItems is the only list the adapter
 * methods read. Because applyFilter copies, a new sort shows on screen only after applyFilter runs
 * again. No constructor sets the fields, so inflater, allItems and distanceComparator must be
 * assigned before use.
 */
public final class PoiListAdapter extends BaseAdapter {

	public ArrayList<PointOfInterest> filteredItems;
	public ArrayList<PointOfInterest> allItems;
	public Location userLocation;
	public LayoutInflater inflater;
	public MultiKeyComparator distanceComparator;
	public String searchText;

	public final void applyFilter() {
		filteredItems = new ArrayList<>();
		// A null searchText means no filter, and every item is copied in its current order.
		if (searchText != null) {
			for (final PointOfInterest item : allItems) {
				// Matching is a case-sensitive substring test on each item's search text, so an
				// empty searchText matches every item.
				if (item.getSearchText().contains(searchText)) {
					filteredItems.add(item);
				}
			}
		} else {
			filteredItems.addAll(allItems);
		}
	}

	public final void sortByDistance() {
		// Does nothing until both the items and a user location are known, and items then keep
		// their earlier distances.
		if (this.allItems != null && userLocation != null) {
			float[] results = new float[1];
			double startLatitude = userLocation.getLatitude();
			double startLongitude = userLocation.getLongitude();
			int n = allItems.size();
			for (int i = 0; i < n; i++) {
				PointOfInterest item = this.allItems.get(i);
				LatLng position = item.getLatLng();
				Location.distanceBetween(startLatitude, startLongitude, position.latitude, position.longitude, results);
				// distanceBetween puts metres in results[0], and the cast drops the fraction, so
				// 1234.9 m is stored as 1234.
				item.setDistance((long) results[0]);
			}
			// Sorts allItems in place, and filteredItems keeps its old order until applyFilter is
			// called.
			Collections.sort(allItems, this.distanceComparator);
		}
	}

	@Override
	public final int getCount() {
		// Returns zero before the first applyFilter, while filteredItems is still null.
		return (filteredItems != null) ? filteredItems.size() : 0;
	}

	@Override
	public final Object getItem(int pos) {
		return filteredItems.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return filteredItems.get(pos).getNumericId();
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		PoiItemViews viewHolder;
		// A new row is inflated and its views are cached as the tag, while a recycled row reuses
		// its cached PoiItemViews.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.finder_poi_listitem, parent, false);
			viewHolder = new PoiItemViews((ImageView)convertView.findViewById(R.id.finder_poi_icon), (TextView)convertView.findViewById(R.id.finder_poi_name), (TextView)convertView.findViewById(R.id.finder_poi_address), (TextView)convertView.findViewById(R.id.finder_poi_distance));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PoiItemViews) convertView.getTag();
		}

		final PointOfInterest item = filteredItems.get(pos);
		final PoiType type = item.getPoIType();

		String distance = "-";
		// -1 marks an item with no computed distance, which is shown as a dash.
		if (item.getDistance() != -1) {
			distance = _COROUTINE.AppUtils.INSTANCE.formatDistance(item.getDistance());
		}

		if (type == PoiType.ATM) {
			final Atm atm = (Atm) item;

			viewHolder.icon.setImageResource(R.drawable.icon_bankomat);
			viewHolder.name.setText(R.string.finder_atm_headline);

			final String street = atm.getStreet();
			final String number = atm.getNumber();
			final String zip = atm.getPostcode();
			final String city = atm.getCity();

			// Reads as "street number, postcode city".
			final String address = street + " " + number + ", " + zip + " " + city;
			viewHolder.address.setText(address);
			viewHolder.distance.setText(distance);
		} else if (type == PoiType.BRANCH) {
			final Branch branch = (Branch) item;

			viewHolder.icon.setImageResource(R.drawable.icon_filiale);
			viewHolder.name.setText(branch.getName());

			// Branch addresses follow the same "address, zip city" order as ATM addresses.
			final String address = branch.getAddress() + ", " + branch.getZip() + " " + branch.getCity();
			viewHolder.address.setText(address);
			viewHolder.distance.setText(distance);
		}
		return convertView;
	}
}
