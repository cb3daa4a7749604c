/*
 * Implements the settings service on a private SharedPreferences file named app_config, or on a
 * SharedPreferences passed in. Each getter reads one key with a fallback default, and each setter
 * writes one key. The selected disposer and the shown onboarding items are packed into single
 * strings split by '#'.
 */
package at.melnemex.mbanking.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import at.melnemex.mbanking.services.disposer.model.LabeledValue;
import at.melnemex.mbanking.services.settings.SettingsService;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

public final class SharedPreferencesSettings implements SettingsService {
    /**
     * prefs and preferences always hold the same instance, because both constructors assign them
     * together.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    public SharedPreferencesSettings(Context context) {
        prefs = preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public SharedPreferencesSettings(SharedPreferences prefs) {
        this.prefs = this.preferences = prefs;
    }

    @Override
    public String getBankingNumber() {
        // An unset banking number comes back as an empty string, not null.
        return prefs.getString("settings_bankingnumber", "");
    }

    @Override
    public boolean isShowAtms() {
        // ATM display defaults to on when never set.
        return prefs.getBoolean("settings_showAtms", true);
    }

    @Override
    public LabeledValue getSelectedDisposer() {
        String value = prefs.getString("selecte_disposer", null);
        // With nothing stored the result is null, not an empty LabeledValue.
        if (value == null) {
            return null;
        }
        // stored as "value#label" when a label is present
        String raw = value;
        String label = null;
        if (StringUtils.contains(value, "#")) {
            // "123#Main" gives value "123" and label "Main"; with more '#' parts only the first
            // two are used, and without '#' the label stays null.
            String[] split = String.valueOf(value).split("#");
            raw = split[0];
            label = split[1];
        }
        return new LabeledValue(raw, label);
    }

    @Override @SuppressWarnings("rawtypes, unchecked")
    public void setShownOnboardingItems(ArrayList onboardingItems) {
        String value = "";
        // Items are joined with '#' between them and none after the last: ["a","b","c"] becomes
        // "a#b#c", and an empty list stores "". Each element must be a String, or the cast throws.
        for (int i=0; i< onboardingItems.size(); i++) {
            value = new StringBuilder(value).append((String) onboardingItems.get(i)).toString();
            if (i < onboardingItems.size() - 1) value += "#";
        }
        // commit writes synchronously on the calling thread, and its success flag is not checked.
        prefs.edit().putString("shown_onboarding_items", value).commit();
    }

    @Override
    public void setBiometricEnabled(boolean biometricEnabled) {
        prefs.edit().putBoolean("biometric_enabled", biometricEnabled).commit();
    }

    public int getLaunchCount() {
        return prefs.getInt("launch_count", 0);
    }

    public void setLaunchCount(int launchCount) {
        // apply writes in the background, unlike the commit-based setters above.
        prefs.edit().putInt("launch_count", launchCount).apply();
    }

    /** The encrypted user data kept under "UD"; its encryptedData is null when none is stored. */
    public at.melnemex.mbanking.models.EncryptedUserData getEncryptedUserData() {
        at.melnemex.mbanking.models.EncryptedUserData userData = new at.melnemex.mbanking.models.EncryptedUserData();
        userData.setEncryptedData(preferences.getString("UD", null));
        return userData;
    }
}
