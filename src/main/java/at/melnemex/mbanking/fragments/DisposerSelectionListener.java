/*
 * Reacts to a new choice in the settings backend spinner. When the picked disposer differs from
 * the stored one, it saves the choice to shared preferences and clears the session and cache
 * timestamps. It then logs out and initializes Dynatrace again for the disposer's environment.
 */
package at.melnemex.mbanking.fragments;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.helpers.DynatraceInitializer;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.services.disposer.model.LabeledValue;
import at.melnemex.mbanking.services.session.SessionManager;

import java.util.ArrayList;

public final class DisposerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment fragment;

    public DisposerSelectionListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item's text is recolored on every callback, including callbacks that change
        // nothing else.
        SettingsFragment settingsFragment = this.fragment;
        ((TextView) settingsFragment.backendSpinner.getSelectedView()).setTextColor(ContextCompat.getColor(settingsFragment.requireContext(), R.color.textcolor_dark_inverted));
        ArrayList<LabeledValue> disposers = settingsFragment.disposer.getAvailableDisposers();
        int currentPosition = settingsFragment.findSelectedBackendIndex();
        // A negative stored index, or a pick equal to the stored entry (for example when the
        // spinner reports its current item), returns without touching preferences or the session.
        if (currentPosition <= -1 || currentPosition == position) {
            SettingsFragment.logger.getClass();
        } else {
            // Switching to another disposer: store it, reset the session and log out
            settingsFragment.backendSpinner.getSelectedItemPosition();
            SettingsFragment.logger.getClass();
            SharedPreferencesSettings sps = settingsFragment.settingsHelper;
            LabeledValue lVal = disposers.get(position);
            SharedPreferences.Editor editor = sps.prefs.edit();
            // The stored string is the label, plus "#" and the value when that value is not blank.
            // Label "Test" with value "abc" gives "Test#abc"; with value "  " it gives just
            // "Test".
            String value = lVal.label;
            String key = lVal.value;
            if (org.apache.commons.lang3.StringUtils.trimToNull(key) != null) {
                value = value + "#" + key;
            }
            // commit writes synchronously, so the new selection is saved before the session reset
            // and logout that follow.
            editor.putString("selecte_disposer", value).commit();
            ((SessionManager) settingsFragment.session).session.timestamp = 0L;
            // Cache timestamps are deleted together with the session timestamp being set to 0.
            settingsFragment.database.deleteAllCacheTimestamps();
            ((SessionManager) settingsFragment.session).logout();
            // Dynatrace is set up again only after the logout, using the disposer's environment
            // and the fragment's context.
            DynatraceInitializer.initDynatrace(settingsFragment.disposer.getEnvironment(), (ContextWrapper) settingsFragment.getContext());
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
