/*
 * Handles two settings switches. Biometric login is enabled only when the device can authenticate;
 * otherwise a dialog offers enrollment options. The lock screen flag is stored directly.
 */
package at.melnemex.mbanking.fragments;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;

import at.melnemex.mbanking.R;

import org.slf4j.Logger;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final SettingsFragment owner;

  public SettingsCheckListener(SettingsFragment settingsFragment, int i10) {
    this.kind = i10;
    this.owner = settingsFragment;
  }

  // kind 0 handles the biometric login switch, any other kind the lock screen switch
  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
    SettingsFragment settingsFragment = owner;
    switch (kind) {
      case 0:
        Logger logger = SettingsFragment.logger;
        if (z10) {
          // 0 is BIOMETRIC_SUCCESS, and only then is the setting stored as enabled.
          if (BiometricManager.from(settingsFragment.getContext()).canAuthenticate() == 0) {
            settingsFragment.settingsHelper.setBiometricEnabled(true);
            return;
          } else {
            // The setting stays unchanged here; the dialog's two buttons get
            // FingerprintEnrollClickListener kinds 0 and 1.
            new AlertDialog.Builder(settingsFragment.getContext(), R.style.alertDialogStyle).setTitle(R.string.biometric_settings_dialog_title).setMessage(settingsFragment.getString(R.string.biometrics_configure_biometrics)).setPositiveButton(settingsFragment.getString(R.string.biometrics_open_settings), new FingerprintEnrollClickListener(settingsFragment, 0)).setNegativeButton(R.string.alert_button_ok, new FingerprintEnrollClickListener(settingsFragment, 1)).show();
            return;
          }
        }
        // Unchecking does not change the biometric setting in this listener.
        settingsFragment.getClass();
        return;
      default:
        // Stored synchronously under "lock_screen" with the switch's new state.
        settingsFragment.settingsHelper.prefs.edit().putBoolean("lock_screen", z10).commit();
        return;
    }
  }
}
