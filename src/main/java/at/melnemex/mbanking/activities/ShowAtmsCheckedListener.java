/*
 * Handles a checked-state change by storing the new value as the settings_showAtms preference,
 * calling refreshAtms on the FinderListActivity and setting its navigation toggle to the stored
 * value read back through isShowAtms.
 */
package at.melnemex.mbanking.activities;

import android.widget.CompoundButton;

public final class ShowAtmsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // selects which of the listener variants runs
    public final int variant;
    public final FinderListActivity finderActivity;

    public ShowAtmsCheckedListener(FinderListActivity finderActivity, int variant) {
        this.variant = variant;
        this.finderActivity = finderActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FinderListActivity finderListActivity = this.finderActivity;

        // Variant 0 and every other value do the same work, except that the default path writes
        // the preference a second time after syncing the toggle.
        switch (variant) {
            case 0:
                // commit writes synchronously, so isShowAtms two lines below reads the value just
                // stored.
                finderListActivity.settingsHelper.preferences.edit().putBoolean("settings_showAtms", z).commit();
                finderListActivity.refreshAtms();
                finderListActivity.navigationToggle.setChecked(finderListActivity.settingsHelper.isShowAtms());
                return;
            default:
                finderListActivity.settingsHelper.preferences.edit().putBoolean("settings_showAtms", z).commit();
                finderListActivity.refreshAtms();
                finderListActivity.navigationToggle.setChecked(finderListActivity.settingsHelper.isShowAtms());
                finderListActivity.settingsHelper.preferences.edit().putBoolean("settings_showAtms", z).commit();
                return;
        }
    }


}
