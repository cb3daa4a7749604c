/*
 * Handles a dialog button tied to SettingsFragment's biometrics toggle. Both modes uncheck the
 * toggle, and mode 0 also tries to open the system fingerprint enrollment screen.
 */
package at.melnemex.mbanking.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;

/**
 * OnClick Listener for Opening Fingerprint settings, or cancel
 */


public final class FingerprintEnrollClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final SettingsFragment settingsFragment;

    public FingerprintEnrollClickListener(final SettingsFragment settingsFragment, final int mode) {
        this.mode = mode;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.mode) {
            case 0:
                // Unchecked before launching, so the toggle is off whether or not the launch
                // succeeds.
                settingsFragment.biometricsToggle.setChecked(false);
                // startActivity throws ActivityNotFoundException when no activity handles the
                // enrollment action; the catch turns any exception into a generic error toast
                // instead of a crash.
                try {
                    Intent intent = new Intent("android.settings.FINGERPRINT_ENROLL");
                    settingsFragment.activity.startActivity(intent);
                } catch (Exception e) {
                    int stylabletoastError = R.style.stylabletoast_error;
                    String alertGenericUnknownError = settingsFragment.getString(R.string.alert_generic_unknown_error);
                    MonthHelpers.showToast(settingsFragment.requireContext(), 1, stylabletoastError, alertGenericUnknownError);
                }
                break;
            default:
                settingsFragment.biometricsToggle.setChecked(false);
                break;
        }
    }

}
