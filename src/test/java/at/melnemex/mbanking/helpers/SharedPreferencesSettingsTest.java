package at.melnemex.mbanking.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.services.disposer.model.LabeledValue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's settings in the "app_config" preferences: defaults, the chosen backend and onboarding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesSettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferencesSettings settings = new SharedPreferencesSettings(context);
    private final SharedPreferences prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);

    @Test
    public void unsetSettingsGiveTheirDefaultsAndWrittenOnesReadBack() {
        assertEquals("", settings.getBankingNumber());
        assertTrue(settings.isShowAtms());
        assertNull(settings.getSelectedDisposer());
        assertEquals(0, settings.getLaunchCount());
        assertNull(settings.getEncryptedUserData().getEncryptedData());

        settings.setLaunchCount(3);
        settings.setBiometricEnabled(true);
        prefs.edit().putString("settings_bankingnumber", "10000001").putBoolean("settings_showAtms", false).putString("UD", "c2VjcmV0").commit();

        SharedPreferencesSettings reopened = new SharedPreferencesSettings(prefs);
        assertEquals(3, reopened.getLaunchCount());
        assertTrue(prefs.getBoolean("biometric_enabled", false));
        assertEquals("10000001", reopened.getBankingNumber());
        assertFalse(reopened.isShowAtms());
        assertEquals("c2VjcmV0", reopened.getEncryptedUserData().getEncryptedData());
    }

    @Test
    public void theSelectedBackendIsReadAsTheSettingsScreenStoresIt() {
        // DisposerSelectionListener stores the label, or "label#value" when there is a value.
        prefs.edit().putString("selecte_disposer", "TEST").commit();
        LabeledValue plain = settings.getSelectedDisposer();
        assertEquals("TEST", plain.label);
        assertNull(plain.value);

        prefs.edit().putString("selecte_disposer", "LOCAL#http://127.0.0.1:8080/").commit();
        LabeledValue withValue = settings.getSelectedDisposer();
        assertEquals("LOCAL", withValue.label);
        assertEquals("http://127.0.0.1:8080/", withValue.value);
    }

    @Test
    public void shownOnboardingItemsAreJoinedWithHashes() {
        settings.setShownOnboardingItems(new ArrayList<>(Arrays.asList("push", "biometric", "privatra")));
        assertEquals("push#biometric#privatra", prefs.getString("shown_onboarding_items", null));

        settings.setShownOnboardingItems(new ArrayList<>());
        assertEquals("", prefs.getString("shown_onboarding_items", null));
    }
}
