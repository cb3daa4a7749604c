/*
 * Shows the details of one bank branch, chosen by the "id" argument, together with the distance to
 * it. onCreateView looks the branch up in branchRepository and fills the headline, address,
 * opening-hour rows, facility rows, employee rows with contact buttons, and the phone, email and
 * directions buttons. For the distance, onCreate builds a location client and a GoogleApiClient.
 * onStart connects, and onConnected asks for the last known location when fine-location permission
 * is granted and passes it to updateDistance. The client is then disconnected there or in onPause.
 * updateDistance shows "-" until both a branch and a location exist.
 */
package at.melnemex.mbanking.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.Employee;
import at.melnemex.mbanking.models.Facility;
import at.melnemex.mbanking.models.OpeningHour;
import at.melnemex.mbanking.tasks.ImageLoadTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collection;

public class FinderBranchFragment extends HiltInjectedDatabaseFragment implements
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Supplies the last known location in onConnected; it is created in onCreate.
     */
    public FusedLocationProviderClient fusedLocationClient;

    public TextView headline;

    public TextView address;

    public TextView distance;

    /**
     * Set in onCreateView from the repository; updateDistance shows "-" while it is null.
     */
    public Branch branch;

    /**
     * Dereferenced in onCreateView whenever an id argument is present, so it must be set by then.
     */
    public CacheManager branchRepository;

    public MaterialButton directionsButton;

    public MaterialButton phoneButton;

    public MaterialButton emailButton;

    public TextView businessTimes;

    public LinearLayout additionalInfoLayout;

    public TextView additionalInfoText;

    /**
     * Connected in onStart and disconnected in onConnected or in onPause, whichever comes first.
     */
    public GoogleApiClient googleApiClient;

    public static final int EMPTY_RESOURCE = 0;

    public final void updateDistance(@Nullable Location location) {
        // Does nothing before onCreateView has looked up the distance view.
        if (distance != null) {
            if (location != null && branch != null) {
                LatLng branchLatLng = branch.getLatLng();
                double branchLatitude = branchLatLng.latitude;
                double branchLongitude = branchLatLng.longitude;
                double currentLatitude = location.getLatitude();
                double currentLongitude = location.getLongitude();
                float[] dist = new float[1];
                // Writes the distance in meters into dist[0].
                Location.distanceBetween(branchLatitude, branchLongitude, currentLatitude, currentLongitude, dist);
                // The cast drops the fraction, e.g. 1234.9 m becomes 1234.
                long distanceValue = (long) dist[0];
                String distanceText = _COROUTINE.AppUtils.INSTANCE.formatDistance(distanceValue);
                distance.setText(distanceText);
            }
            else {
                distance.setText("-");
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {

    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // Without the permission no location is requested, and the distance keeps the "-" set in
        // onCreateView.
        if (ContextCompat.checkSelfPermission(
                this.getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Task<Location> locationTask = fusedLocationClient.getLastLocation();
            // The last location may be null; updateDistance then shows "-".
            locationTask.addOnSuccessListener(this::updateDistance);
        }
        // Disconnects after at most one request, whether or not permission was granted.
        googleApiClient.disconnect();
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Both clients are built once per creation; onStart then connects this one each time the
        // fragment starts.
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Turns a four-digit HHMM string into HH:MM, e.g. "0830" gives "08:30". Characters after the
     * fourth are dropped, and a shorter string throws StringIndexOutOfBoundsException.
     */
    public static String formatTime(String time)
    {
        return time.substring(0,2) + ":" + time.substring(2,4);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.finder_branch_fragment, container, false);

        headline = view.findViewById(R.id.headline);
        address = view.findViewById(R.id.address);
        distance = view.findViewById(R.id.distance);
        directionsButton = view.findViewById(R.id.button_directions);
        phoneButton = view.findViewById(R.id.button_phone_branch);
        emailButton = view.findViewById(R.id.button_email_branch);
        businessTimes = view.findViewById(R.id.finder_branch_annotation_busines_times);
        additionalInfoLayout = view.findViewById(R.id.finder_branch_additionalInfo);
        additionalInfoText = view.findViewById(R.id.finder_branch_additionalInfo_textview);
        TextView equipmentHeadline = view.findViewById(R.id.finder_branch_headline_equipment);

        // Shows the "-" placeholder until a location arrives.
        updateDistance(null);
        String branchId = null;
        // Without arguments or an "id" entry, the branch stays null and only the bare layout with
        // the placeholder is returned.
        if(this.getArguments() != null)
            branchId = this.getArguments().getString("id");
        if(branchId != null)
        {
            String headlineText = "";

            // The repository must return a branch for this id, since its fields are read straight
            // away.
            branch = branchRepository.getBranch(branchId);
            headlineText += branch.getName();


            // Format Address
            String formatAddress = String.format(branch.getAddress()
                    + ", "
                    + branch.getZip()
                    + " "
                    + branch.getCity()
                    + "\n"
                    + getString(R.string.finder_label_address)
                    + " "
                    + branch.getBankCode()
                    + " "
                    + branch.getBic());


            Collection<Employee> employees = branch.getEmployees();
            Collection<Facility> facilities = branch.getFacilities();
            Collection<OpeningHour> openingHours = branch.getOpeningHours();

            //Create Opening times Array
            ArrayList<OpeningHour> ohList = new ArrayList<OpeningHour>();
            // Copied into a list so that the loop below can look ahead by index.
            for(OpeningHour singleOpeningHour : openingHours)
            {
                ohList.add(singleOpeningHour);
            }

            // The additional info block is made visible only for non-empty text; otherwise the
            // layout's own visibility stays.
            if(branch.getAdditionalInfo() != null && !branch.getAdditionalInfo().equals("")) {
                additionalInfoText.setText(branch.getAdditionalInfo());
                additionalInfoLayout.setVisibility(View.VISIBLE);
            }

            /*
             * Add Opening times to View
             */
            LinearLayout ll;
            ll = view.findViewById(R.id.finder_branch_ll_busines_times);
            // Two consecutive entries with the same day form one row, with the morning in am and
            // the afternoon in pm, and ++i skips the partner. E.g. Mon 0800-1200, Mon 1300-1600
            // and Tue 0900-1200 give a Mon row "08:00 - 12:00" / "13:00 - 16:00" plus a Tue row.
            // Pairs are found only when one day's entries are adjacent in the collection's order;
            // a third entry for the same day gets its own row.
            for(int i = 0; i < ohList.size(); i++)
            {
                OpeningHour oh = ohList.get(i);
                OpeningHour noh = null;
                // The last entry has no successor, so noh stays null and it takes the single-entry
                // branch.
                if(i < ohList.size() - 1)
                    noh = ohList.get(i+1);
                // Inflated with the container for its layout parameters but not attached; it is
                // added to ll at the end of the iteration.
                LinearLayout lly = (LinearLayout) inflater.inflate(R.layout.finder_branch_openinghourrow, container, false);
                TextView day = lly.findViewById(R.id.finder_branch_openinghours_day);
                TextView am = lly.findViewById(R.id.finder_branch_openinghours_am);
                TextView pm = lly.findViewById(R.id.finder_branch_openinghours_pm);
                if(noh != null && oh.getDay().equals(noh.getDay())) {
                    day.setText(oh.getDay());
                    am.setText(formatTime(oh.getStart()) + " - " + formatTime(oh.getEnd()));
                    pm.setText(formatTime(noh.getStart()) + " - " + formatTime(noh.getEnd()));
                    ++i;
                } else {
                    day.setText(oh.getDay());
                    //Check if branch has only pm opening times
                    try {
                        // A single entry starting after hour 12 counts as afternoon only: "1400"
                        // parses to 14 and fills pm, while "1200" gives 12 and fills am.
                        int number = Integer.valueOf(oh.getStart().substring(0, 2));
                        if (number > 12) {
                            LinearLayout.LayoutParams newMargins = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The pm column gets a 50-pixel left margin, and am is made INVISIBLE
                            // rather than GONE, so it still takes up its space.
                            newMargins.setMargins(50, 0, 0, 0);
                            pm.setLayoutParams(newMargins);
                            pm.setText(formatTime(oh.getStart()) + " - " + formatTime(oh.getEnd()));
                            am.setVisibility(View.INVISIBLE);
                        } else {
                            am.setText(formatTime(oh.getStart()) + " - " + formatTime(oh.getEnd()));
                            pm.setVisibility(View.INVISIBLE);
                        }
                    }catch (NumberFormatException e){
                        am.setText(formatTime(oh.getStart()) + " - " + formatTime(oh.getEnd()));
                        pm.setVisibility(View.INVISIBLE);
                    }
                }
                ll.addView(lly);
            }

            /*
             * Add Branch Facilities to View
             */
            ll = view.findViewById(R.id.finder_branch_ll_equipment);
            // Each facility key is matched exactly, case included, to an icon; any other key gets
            // the default icon.
            for(Facility singleFacility : facilities)
            {
                // Standard Facility in only text form
                LinearLayout lly = (LinearLayout) inflater.inflate(R.layout.finder_branch_facilityrow, container, false);
                TextView facilityTextView = lly.findViewById(R.id.finder_branch_facility_name);
                ImageView facilityIcon = lly.findViewById(R.id.finder_branch_facility_icon);
                facilityTextView.setText(singleFacility.getFacilityValue());
                if(singleFacility.getFacilityKey().equals("Behind")) {
                    facilityIcon.setImageResource(R.drawable.ic_branch_handicapped);
                }
                else if(singleFacility.getFacilityKey().equals("Park")) {
                    facilityIcon.setImageResource(R.drawable.ic_branch_parking);
                }
                else if(singleFacility.getFacilityKey().equals("Bankom.")) {
                    facilityIcon.setImageResource(R.drawable.ic_branch_atm);
                }
                else if (singleFacility.getFacilityKey().equals("NCR 1") || singleFacility.getFacilityKey().equals("NCR 2") || singleFacility.getFacilityKey().equals("NCR 3") || singleFacility.getFacilityKey().equals("NCR 4")) {
                    facilityIcon.setImageResource(R.drawable.ic_branch_atm_and_dialog);
                }
                else
                    facilityIcon.setImageResource(R.drawable.ic_branch_default);
                ll.addView(lly);
            }
            //if no facilities are known, hide headline for equipment
            if(ll.getChildCount() == 0) {
                equipmentHeadline.setVisibility(View.GONE);
            }

            /*
             * Add Branch Employees to View
             */
            ll = view.findViewById(R.id.finder_branch_ll_staff);
            for(Employee singleEmployee : employees)
            {
                LinearLayout lly = (LinearLayout) inflater.inflate(R.layout.finder_branch_employeerow, container, false);
                TextView employee_name = lly.findViewById(R.id.finder_branch_staff_name);
                TextView employee_position = (TextView) lly.findViewById(R.id.finder_branch_staff_position);
                MaterialButton employee_mailbutton = (MaterialButton) lly.findViewById(R.id.finder_branch_staff_rl_mail);
                MaterialButton employee_phonebutton = (MaterialButton) lly.findViewById(R.id.finder_branch_staff_rl_phone);
                ImageView employee_image = lly.findViewById(R.id.finder_branch_staff_picture);
                //Add employee picture if needed
                if(singleEmployee.getEmployeeImageUrl() != null && URLUtil.isValidUrl(singleEmployee.getEmployeeImageUrl()))
                {
                    //Hide imageview and load image once converted
                    employee_image.setVisibility(View.INVISIBLE);
                    new ImageLoadTask(employee_image).execute(singleEmployee.getEmployeeImageUrl());
                }
                else
                    employee_image.setVisibility(View.GONE);
                // trimToNull treats a blank title as missing, so "Mag." yields "Mag. First Last"
                // and "  " yields "First Last"; a non-blank title is used untrimmed.
                String employee_title = org.apache.commons.lang3.StringUtils.trimToNull(singleEmployee.getEmployeeTitle()) == null ? "" : singleEmployee.getEmployeeTitle() + " ";
                String full_name = employee_title + singleEmployee.getEmployeeFirstName() + " " + singleEmployee.getEmployeeLastName();
                employee_name.setText(full_name);
                employee_position.setText(singleEmployee.getEmployeeFunction());
                //Only add mail option if email available
                if(singleEmployee.getEmployeeMail() != null && !singleEmployee.getEmployeeMail().equals("")) {
                    employee_mailbutton.setText(getString(R.string.finder_btn_email_branch));
                    employee_mailbutton.setOnClickListener(new EmployeeContactClickListener(this, singleEmployee, 0));
                }
                else
                    employee_mailbutton.setVisibility(View.GONE);

                //Only add phone if phone available
                if(singleEmployee.getEmployeePhone() != null && singleEmployee.getEmployeePhone().length == 2)
                {
                    employee_phonebutton.setText(getString(R.string.finder_staff_phone) + "\n" + singleEmployee.getEmployeePhone()[1]);
                    employee_phonebutton.setOnClickListener(new EmployeeContactClickListener(this, singleEmployee, 1));
                }
                else
                    employee_phonebutton.setVisibility(View.GONE);

                ll.addView(lly);
            }

            //Add information to View
            headline.setText(headlineText);
            address.setText(formatAddress);
            // BranchContactClickListener codes used here: 0 for directions, 1 for phone, 2 for
            // email.
            directionsButton.setOnClickListener(new BranchContactClickListener(this, 0));

            // Prefers the second phone entry, then the first, else "-": [a, b] shows b, [a] shows
            // a, and [] shows "-".
            String telephoneText = branch.getTelephone().length > 1 ? branch.getTelephone()[1] : branch.getTelephone().length > 0 ? branch.getTelephone()[0] : "-";
            phoneButton.setText(getString(R.string.finder_btn_phone_branch) + "\n" + telephoneText);
            // With no number the button still shows "-" but gets no click listener.
            if(branch.getTelephone().length > 0)
                phoneButton.setOnClickListener(new BranchContactClickListener(this, 1));

            emailButton.setText(String.format(getString(R.string.finder_btn_email_branch)));

            // Unlike phone, the email listener is attached without checking for any address.
            emailButton.setOnClickListener(new BranchContactClickListener(this, 2));

            // The self-service info fills businessTimes when non-empty; otherwise the view is
            // removed with GONE.
            if(branch.getSelfServiceInfo() != null && !branch.getSelfServiceInfo().equals("")) {
                //Text View for Business times
                businessTimes.setText(branch.getSelfServiceInfo());
            }
            else{
                businessTimes.setVisibility(View.GONE);
            }

        }
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disconnects only if still connected, since onConnected may already have done so.
        if(googleApiClient.isConnected())
            googleApiClient.disconnect();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Connects on every start, so each return to the screen can trigger another single
        // location request.
        googleApiClient.connect();
    }
}
