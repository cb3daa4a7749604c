/*
 * Shows a cancelable dialog that lists geocoded addresses taken from the fragment arguments. When
 * a user location was passed in, each address also shows its distance from that location. onCreate
 * reads the arguments, and onCreateView then builds one row per address, each with an
 * ItemClickHandler bound to that Address. An empty list produces a single centered no-results text
 * instead.
 */
package at.melnemex.mbanking.fragments;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderActivity;
import at.melnemex.mbanking.databinding.ClickHandler;

import java.util.ArrayList;
import java.util.Iterator;

public class AddressDialogFragment extends DialogFragment {
    public FinderActivity finder;
    /**
     * Filled from the "addresses" argument in onCreate. onCreateView reads its size, so the
     * argument has to be present.
     */
    public ArrayList<Address> addresses = null;
    /**
     * Optional; when it is null, every row hides its distance text.
     */
    public Location userLocation = null;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addresses = getArguments().getParcelableArrayList("addresses");
        this.userLocation = (Location) getArguments().getParcelable("userLocation");
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.finder_addresssearchdialog_title);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A non-empty list returns the inflated container with its rows; otherwise the fallback
        // text view below is returned.
        if (this.addresses.size() > 0) {
            LinearLayout container2 = (LinearLayout) inflater.inflate(R.layout.finder_address_dialog_container, container, false);
            Iterator<Address> it = this.addresses.iterator();
            while (it.hasNext()) {
                Address address = it.next();
                ViewGroup addressHolder = (ViewGroup) inflater.inflate(R.layout.finder_address_dialog_item, container2, false);
                TextView addressName = (TextView) addressHolder.findViewById(R.id.finder_dialog_address);
                TextView addressDistance = (TextView) addressHolder.findViewById(R.id.finder_dialog_distance);
                StringBuilder stringBuilder = new StringBuilder();
                // getMaxAddressLineIndex is -1 for an address without lines, so the loop runs zero
                // times and the name is empty. Each line is followed by a newline, and trim drops
                // the last one.
                for (int i10 = 0; i10 < address.getMaxAddressLineIndex() + 1; i10++) {
                    stringBuilder.append(address.getAddressLine(i10));
                    stringBuilder.append("\n");
                }
                addressName.setText("" + stringBuilder.toString().trim());
                if (this.userLocation != null) {
                    double lat1 = this.userLocation.getLatitude();
                    double lng1 = this.userLocation.getLongitude();
                    double lat2 = address.getLatitude();
                    double lng2 = address.getLongitude();
                    float[] results = new float[1];
                    // distanceBetween writes the distance in metres into results[0]; a one-element
                    // array is enough because only the distance is read.
                    Location.distanceBetween(lat1, lng1, lat2, lng2, results);
                    double distance = results[0];
                    // The check uses the raw metre value: 850 shows as "850m" and 2380 as "2.4km".
                    // 999.6 still takes this branch and rounds to "1000m". The decimal separator
                    // follows the default locale.
                    if (distance < 1000.0d) {
                        addressDistance.setText(String.format("%.0fm", Double.valueOf(distance)));
                    } else {
                        addressDistance.setText(String.format("%.1fkm", Double.valueOf(distance / 1000.0d)));
                    }
                } else {
                    addressDistance.setVisibility(View.GONE);
                }
                addressHolder.setOnClickListener(new ItemClickHandler(this, address));
                container2.addView(addressHolder);
            }
            return container2;
        }
        TextView emptyView = new TextView(getActivity());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, gravity 17 centers the text, and the
        // padding is in pixels.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        emptyView.setGravity(17);
        emptyView.setText(R.string.finder_addresssearchdialog_noresults);
        emptyView.setPadding(16, 16, 16, 16);
        // The fallback view gets a ClickHandler built with this fragment and kind 2.
        emptyView.setOnClickListener(new ClickHandler(this, 2));
        return emptyView;
    }
}
