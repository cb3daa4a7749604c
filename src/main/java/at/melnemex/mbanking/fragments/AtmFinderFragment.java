/*
 * Shows one ATM's address, the distance from the device's last known location to it, and a
 * directions button. onCreate builds the fused location client and a GoogleApiClient. onStart
 * connects the client; onConnected then, if fine location is granted, asks for the last location,
 * hands it to updateDistance and disconnects, and onPause disconnects if the client is still
 * connected. onCreateView loads the ATM by the "id" argument into the atm field and creates
 * distanceView, and updateDistance reads both; the fragment lifecycle runs onCreateView before
 * onStart, so both are in place when a location arrives.
 */
package at.melnemex.mbanking.fragments;

import _COROUTINE.AppUtils;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.models.Atm;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import java.sql.SQLException;

/**
 * Handles page showing the address of an atm, the distance to it and a button for navigation
 */
public class AtmFinderFragment extends HiltInjectedDatabaseFragment
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  public static final int DEFAULT_VALUE = 0;
  public TextView distanceView;
  public GoogleApiClient googleApiClient;
  public Atm atm;
  public CacheManager atmRepository;
  public FusedLocationProviderClient fusedLocationClient;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created in onCreate so it exists before onStart connects the client and onConnected reads
    // the last location through it.
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

    // Only connection callbacks are registered; onConnected is the only place a real location is
    // requested.
    googleApiClient =
        new GoogleApiClient.Builder(getActivity())
            .addConnectionCallbacks(this)
            .addApi(LocationServices.API)
            .build();
  }

  @Override
  public void onConnected(@Nullable final Bundle bundle) {
    // Without the fine-location permission no location is requested, so the distance keeps the "-"
    // set in onCreateView.
    final int permissionCheck =
        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
      // The listener may be given null when no last location is known, which updateDistance shows
      // as "-".
      fusedLocationClient.getLastLocation().addOnSuccessListener(this::updateDistance);
    }
    // The lookup itself goes through fusedLocationClient, so the client is disconnected at once;
    // the next onStart connects it again and repeats the lookup.
    googleApiClient.disconnect();
  }

  @Override
  public void onConnectionFailed(final ConnectionResult connectionResult) {}

  @Override
  public void onConnectionSuspended(final int i) {}

  @Nullable
  @Override
  public View onCreateView(
      final LayoutInflater layoutInflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    final View rootView = layoutInflater.inflate(R.layout.finder_atm_fragment, container, false);

    final TextView address = (TextView) rootView.findViewById(R.id.atm_address);

    // Kept in a field because updateDistance writes to it later from the location callback.
    distanceView = (TextView) rootView.findViewById(R.id.atm_distance);
    final MaterialButton button =
        (MaterialButton) rootView.findViewById(R.id.atm_button_directions);

    button.setVisibility(View.VISIBLE);
    Atm foundAtm = null;
    // Called with null so "-" shows until a location arrives.
    updateDistance(null);

    // Missing arguments or a missing "id" key fall through to the "no address" branch.
    final String atmId =
        (getArguments() != null ? getArguments().getString("id") : null);
    if (atmId != null) {
      final String id = (getArguments() != null ? getArguments().getString("id") : null);
      try {
        // queryForId yields null when no row has this id; a SQLException is logged and also leaves
        // foundAtm null, so both cases show "no address".
        foundAtm = (Atm) atmRepository.databaseHelper.getAtmDao().queryForId(id);
      } catch (SQLException exception) {
        CacheManager.LOG.error("Error on retrieveAtm: ", exception);
      }
      // Set before the click listener and any location callback, since both read atm.
      atm = foundAtm;
      if (atm != null) {
        // Formats as "street number, postcode city", e.g. street "Elm", number 7, postcode 1234
        // and city "Townville" give "Elm 7, 1234 Townville".
        address.setText(
            atm.getStreet()
                + " "
                + atm.getNumber()
                + ", "
                + atm.getPostcode()
                + " "
                + atm.getCity());
        // The directions listener is set only when an ATM was found.
        button.setOnClickListener(v -> AppUtils.fireGoogleMapsIntent(getActivity(), atm));
      } else {
        address.setText("no address");
      }
    } else {
      address.setText("no address");
    }
    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // onConnected may already have disconnected, so disconnect runs only while still connected.
    if (googleApiClient.isConnected()) {
      googleApiClient.disconnect();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    googleApiClient.connect();
  }

  /**
   * Writes the distance from the ATM to the given location, or "-" when either is missing; does
   * nothing before onCreateView has set distanceView.
   */
  public final void updateDistance(@Nullable final Location lastKnownLocation) {
    if (distanceView != null) {
      if (lastKnownLocation != null && atm != null) {
        final LatLng latLng = atm.getLatLng();
        final float[] results = new float[1];
        // Location.distanceBetween stores the distance in meters in results[0].
        Location.distanceBetween(
            latLng.latitude,
            latLng.longitude,
            lastKnownLocation.getLatitude(),
            lastKnownLocation.getLongitude(),
            results);
        double distance = results[0];

        // The cast to long drops the fraction, so 1234.8 m is formatted from 1234.
        distanceView.setText(_COROUTINE.AppUtils.INSTANCE.formatDistance((long) distance));
      } else {
        distanceView.setText("-");
      }
    }
  }
}
