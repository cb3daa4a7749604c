/*
 * Handles a dialog button for LoginFragment: it stores a biometric preference chosen by mode, then
 * calls onLoginSucceeded with the stored argument.
 */
package at.melnemex.mbanking.fragments;

import android.content.DialogInterface;

public final class BiometricChoiceListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;

    public final int mode;

    public final String argument;

    public BiometricChoiceListener(final LoginFragment fragment, final String argument, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Mode 0 enables biometrics, mode 1 disables them, and any other mode also records
        // ask_for_biometrics as false; every branch ends in onLoginSucceeded.
        switch (this.mode) {
            case 0:
                LoginFragment fragment = this.fragment;
                fragment.preferencesHelper.setBiometricEnabled(true);
                fragment.onLoginSucceeded(argument);
                break;

            case 1:
                LoginFragment fragment1 = this.fragment;
                fragment1.preferencesHelper.setBiometricEnabled(false);
                fragment1.onLoginSucceeded(argument);
                break;

            default:
                LoginFragment fragment2 = this.fragment;
                // commit writes synchronously, so the flag is persisted before login continues.
                fragment2.preferencesHelper.preferences.edit().putBoolean("ask_for_biometrics", false).commit();
                fragment2.preferencesHelper.setBiometricEnabled(false);
                fragment2.onLoginSucceeded(argument);
        }
    }
}
