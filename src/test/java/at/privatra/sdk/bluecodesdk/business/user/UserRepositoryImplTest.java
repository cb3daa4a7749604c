package at.privatra.sdk.bluecodesdk.business.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment SDK user's choices in preferences: defaults, the PIN mode and what a reset clears. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryImplTest {

    private final SharedPreferences prefs = ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("bc_user", Context.MODE_PRIVATE);
    private final UserRepositoryImpl user = new UserRepositoryImpl(prefs);

    @Test
    public void aResetClearsOnlyTheBiometricsFlags() {
        assertFalse(user.getUseBiometrics());
        assertTrue(user.getCanPlaySound());
        assertTrue(user.getCanVibrate());

        user.setUseBiometrics(true);
        user.setActivateBiometricsOngoing(true);
        user.setRequestedCameraPermission(true);
        user.setCanVibrate(false);
        assertTrue(new UserRepositoryImpl(prefs).getUseBiometrics());

        user.reset();
        assertFalse(user.getUseBiometrics());
        assertFalse(user.getActivateBiometricsOngoing());
        assertTrue(user.getRequestedCameraPermission());
        assertFalse(user.getCanVibrate());
    }

    @Test
    public void onlyTheDefaultPinModeVerifiesThePinAndUnknownModesReadAsDefault() {
        assertSame(BCUiPinHandlingMode.DEFAULT, user.getPinHandlingMode());
        assertTrue(user.getPinVerificationEnabled());

        user.setPinHandlingMode(BCUiPinHandlingMode.PINCREATEDBYAPP);
        assertSame(BCUiPinHandlingMode.PINCREATEDBYAPP, user.getPinHandlingMode());
        assertFalse(user.getPinVerificationEnabled());

        prefs.edit().putInt("pinHandlingMode", 99).commit();
        assertSame(BCUiPinHandlingMode.DEFAULT, user.getPinHandlingMode());
        assertTrue(user.getPinVerificationEnabled());
    }
}
