/*
 * One click listener class serves the rows of the settings screen, and the kind chosen at
 * construction picks the action. Kinds 1 to 3 open SigningActivity with a TRANSACTION_TYPE string
 * that selects the settings flow. Kinds 4 and 8 open a compose screen by name, and 6 and 7 flip
 * toggles held by the fragment. Kind 0 resets the shown onboarding items, 5 shows a toast, and any
 * other value opens the authorization device list.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.AuthorizationDeviceListActivity;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.services.session.SessionManager;

import java.util.ArrayList;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    /**
     * 0 resets onboarding, 1 contact data, 2 big data, 3 device pairing, 4 transaction limits, 5
     * review toast, 6 biometrics, 7 lock screen, 8 recipient list, and any other value the device
     * list.
     */
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                onClick1(view);
            }
            case 1 -> {
                onClick2(view);
            }
            case 2 -> {
                onClick3(view);
            }
            case 3 -> {
                onClick4(view);
            }
            case 4 -> {
                onClick6(view);
            }
            case 5 -> {
                onClick7(view);
            }
            case 6 -> {
                onClick8(view);
            }
            case 7 -> {
                onClick9(view);
            }
            case 8 -> {
                onClick10(view);
            }
            default -> {
                onClick11(view);
            }
        }
    }

    private void onClick1(View view) {

        ((SessionManager) fragment.session).session.getClass();
        // Stores an empty list as the shown onboarding items; the confirming toast uses fixed
        // English text rather than a string resource.
        fragment.settingsHelper.setShownOnboardingItems(new ArrayList<>());
        MonthHelpers.showToast(fragment.requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_error, "Reset welcome screen");


    }

    private void onClick2(View view) {

        SettingsFragment.logger.getClass();
        Intent startSigning = new Intent(fragment.getActivity(), SigningActivity.class);
        // The TRANSACTION_TYPE extra is the only input SigningActivity gets here; clicks 2 and 3
        // differ only in its value.
        startSigning.putExtra("TRANSACTION_TYPE", "SETTINGS_CONTACT_DATA");
        fragment.startActivity(startSigning);


    }

    private void onClick3(View view) {

        SettingsFragment.logger.getClass();
        Intent startSigning = new Intent(fragment.getActivity(), SigningActivity.class);
        startSigning.putExtra("TRANSACTION_TYPE", "BIG_DATA_SETTINGS");
        fragment.startActivity(startSigning);


    }

    private void onClick4(View view) {

        SettingsFragment.logger.getClass();
        Intent startSigning = new Intent(fragment.getActivity(), SigningActivity.class);
        startSigning.putExtra("TRANSACTION_TYPE", "DEVICE_PAIRING_SETTINGS");
        fragment.startActivity(startSigning);


    }

    private void onClick6(View view) {

        SettingsFragment.logger.getClass();
        // The compose screen is chosen by this name string.
        fragment.openComposeScreen("TransactionLimit Overview Screen");


    }

    private void onClick7(View view) {

        ((SessionManager) fragment.session).session.getClass();
        MonthHelpers.showToast(fragment.requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_warning, "Show review dialog");


    }

    private void onClick8(View view) {

        // Flips the fragment's biometrics toggle, so a tap on the row acts like a tap on the
        // switch.
        fragment.biometricsToggle.toggle();


    }

    private void onClick9(View view) {

        // Flips the lock-screen toggle in the same way as the biometrics row.
        fragment.lockScreenToggle.toggle();


    }

    private void onClick10(View view) {

        SettingsFragment.logger.getClass();
        fragment.openComposeScreen("Order Recipient List Screen Screen");


    }

    private void onClick11(View view) {

        SettingsFragment.logger.getClass();
        // Opens the authorization device list with no extras.
        fragment.startActivity(new Intent(fragment.getActivity(), AuthorizationDeviceListActivity.class));


    }
}
