package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.reach;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AgreementActivity;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.LoginActivity;
import at.melnemex.mbanking.activities.OnBoardingActivity;
import at.melnemex.mbanking.fragments.OnBoardingFragment;
import at.melnemex.mbanking.activities.SecureLoginActivity;
import at.melnemex.mbanking.fragments.SecureLoginFragment;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity;
import at.melnemex.mbanking.fragments.LoginFragment;
import at.melnemex.mbanking.activities.SettingsActivity;
import at.melnemex.mbanking.fragments.SettingsFragment;
import at.melnemex.mbanking.services.session.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login screen against the stand-in: a wrong PIN shows the refusal, the right one leads on, to a pending agreement first;
 * the strong-authentication user logs in through secure login, and a biometric login opens the app. The dialogs are drawn
 * on a phone's window and their buttons read.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreenTest {

    /** Saves the window as drawn, and as laid out in a phone's other window size (320x470 or 360x640; a dialog's window
     *  as tall as its content), as target/screens/NAME-WxH.png, to be looked at. */
    /** A button's text colour against its drawn fill, beside the text (a disabled button, which readable refuses). */
    public static void readableOnItsFill(Button button) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), ColorUtils.compositeColors(drawn.getPixel(8, button.getHeight() / 2), Color.WHITE)) >= 4.5);
    }

    public static void png(View root, String name) throws java.io.IOException {
        java.io.File dir = new java.io.File("target/screens");
        dir.mkdirs();
        int w = root.getWidth(), h = root.getHeight();
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        boolean whole = h >= screen.heightPixels - 100;  // a screen's window, not a dialog's
        int[][] sizes = {{w, h}, screen.widthPixels <= 320 ? new int[] {360, 640} : new int[] {320, 470}};
        for (int[] size : sizes) {
            if (size != sizes[0]) {
                int width = size[0] - (screen.widthPixels - w);
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(size[1], whole ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                root.layout(0, 0, width, root.getMeasuredHeight());
                size = new int[] {width, root.getMeasuredHeight()};
            }
            Bitmap shot = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            shot.eraseColor(Color.DKGRAY);
            root.draw(new Canvas(shot));
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + "-" + size[0] + "x" + size[1] + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shot.recycle();
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        // the frames that the other size's layout asked for run now: left pending at the test's end, Compose's one main
        // dispatcher of the class's sandbox stays marked as scheduled and runs no later screen's frames
        at.melnemex.mbanking.features.depot.DepotScreensTest.show(null);
    }

    /** Draws the button's (or text's) window, as a phone shows it, and fails unless its words can be read: the view is
     *  reachable, its text colour stands clearly apart from the colour drawn behind it (a contrast of 3:1 or more), and
     *  text of that colour is drawn inside it. */
    public static void readable(android.widget.TextView b) {
        reach(b);
        View root = b.getRootView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        Rect r = new Rect();
        assertTrue(b.getGlobalVisibleRect(r) && r.intersect(0, 0, shot.getWidth(), shot.getHeight()));
        Map<Integer, Integer> counts = new HashMap<>();
        for (int y = r.top; y < r.bottom; y++) for (int x = r.left; x < r.right; x++) counts.merge(shot.getPixel(x, y), 1, Integer::sum);
        int background = ColorUtils.compositeColors(Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey(), Color.WHITE);
        int text = ColorUtils.compositeColors(b.getCurrentTextColor(), background);
        double contrast = ColorUtils.calculateContrast(text, background);
        String what = "\"" + b.getText() + "\": text #" + Integer.toHexString(text) + " on #" + Integer.toHexString(background) + ", contrast " + contrast;
        assertTrue(what, contrast >= 3);
        int inked = 0;
        for (int y = r.top; y < r.bottom; y++) for (int x = r.left; x < r.right; x++)
            if (ColorUtils.calculateContrast(ColorUtils.compositeColors(shot.getPixel(x, y), background), background) >= 2) inked++;
        assertTrue(what + ": no words drawn", inked >= 20);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aWrongPinIsRefusedAndTheRightOneLeadsToTheFinancialOverview() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000001");
            fragment.binding.loginForm.pinInput.setText("11111");
            tap(fragment.binding.loginForm.loginButton);
            await(() -> fragment.binding.loginForm.loginButton.isEnabled());
            androidx.fragment.app.Fragment refusal = activity.getSupportFragmentManager().findFragmentByTag("throwable_dialog");
            assertNotNull("no refusal shown", refusal);
            assertEquals("Wrong user number or PIN", refusal.requireArguments().getString("message"));
            Button ok = ((AlertDialog) ((androidx.fragment.app.DialogFragment) refusal).requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(activity.getString(R.string.alert_button_ok), ok.getText().toString());
            readable(ok);
            tap(ok);  // the user closes the refusal
            await(() -> !refusal.isAdded());
            assertFalse(((SessionManager) fragment.sessionService).isLoggedIn());

            fragment.binding.loginForm.pinInput.setText("24680");
            tap(fragment.binding.loginForm.loginButton);
            await(activity::isFinishing);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));  // no note for this user
            assertTrue(((SessionManager) fragment.sessionService).isLoggedIn());
            assertTrue(activity.isFinishing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(FinancialOverviewActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void anAgreementTheBankAsksForOpensAfterTheLogin() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000003");  // the stand-in's user with a pending agreement
            fragment.binding.loginForm.pinInput.setText("11223");
            tap(fragment.binding.loginForm.loginButton);
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("HARDCONTACTDATA", next.getStringExtra("EXTRA_AGREEMENTTYPE"));
            assertFalse(activity.isFinishing());  // the login goes on once the agreement screen returns
        }
    }

    /** The bank's note for a user shows after the login, titled "Note", and its OK lets the login go on. */
    @Test
    public void theBanksNoteShowsAfterTheLogin() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000004");  // the stand-in's user with a note
            fragment.binding.loginForm.pinInput.setText("33445");
            tap(fragment.binding.loginForm.loginButton);
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView title = note.findViewById(androidx.appcompat.R.id.alertTitle), text = note.findViewById(android.R.id.message);
            assertEquals("Note", title.getText().toString());
            assertEquals("Your new account is being opened. It shows here as soon as the bank has set it up.", text.getText().toString());
            readable(title);
            readable(text);
            png(note.getWindow().getDecorView(), "login-note");
            tap(note.getButton(DialogInterface.BUTTON_NEGATIVE));  // its only button, "OK"
            await(activity::isFinishing);
            assertEquals(FinancialOverviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Signs in on the secure login screen with the user's default device, as the user taps it; the screen's result. */
    private static int secureLogin(Intent intent) throws Exception {
        try (ActivityController<SecureLoginActivity> c = Robolectric.buildActivity(SecureLoginActivity.class, intent).setup()) {
            SecureLoginFragment secure = (SecureLoginFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> ((BaseTransactionViewModel) secure.getViewModel()).getSelectedDevice() != null);
            readableOnItsFill(secure.binding.actionButton);  // the device button, disabled with the user's one device
            tap(secure.binding.secondaryActionButton);
            await(c.get()::isFinishing);  // the device approves, the bank's socket tells the screen
            assertTrue(c.get().isFinishing());
            return shadowOf(c.get()).getResultCode();
        }
    }

    @Test
    public void theScaUserLogsInThroughSecureLogin() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000002");
            fragment.binding.loginForm.pinInput.setText("13579");
            tap(fragment.binding.loginForm.loginButton);
            await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult secure = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SecureLoginActivity.class.getName(), secure.intent.getComponent().getClassName());
            assertEquals("LOGIN", secure.intent.getStringExtra("ORIGIN"));

            shadowOf(activity).receiveResult(secure.intent, secureLogin(secure.intent), null);
            await(activity::isFinishing);
            assertTrue(((SessionManager) fragment.sessionService).isLoggedIn());
            assertEquals("P2", ((SessionManager) fragment.sessionService).getPortalId());  // the portal of user 10000002
            assertEquals(FinancialOverviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A login with the number saved offers biometrics, its buttons worded and readable; switched on, they keep the user's
     *  data, and the next login takes the finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBiometricLoginOpensTheApp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000001");
            fragment.binding.loginForm.pinInput.setText("24680");
            tap(fragment.binding.loginForm.saveNumberCheckbox);  // the user saves the number
            assertTrue(fragment.binding.loginForm.saveNumberCheckbox.isChecked());
            tap(fragment.binding.loginForm.loginButton);
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Activate", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("Not now", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            assertEquals("Do not ask again", offer.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
                readable(offer.getButton(which));
            tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> activity.isFinishing() && new SharedPreferencesSettings(context).prefs.getString("UD", null) != null);
            ((SessionManager) fragment.sessionService).logout();
        }

        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();  // the user's finger
            await(activity::isFinishing);
            assertTrue(((SessionManager) activity.loginFragment.sessionService).isLoggedIn());
            assertEquals(FinancialOverviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
    /** With no finger or face set up, Settings' biometric switch offers the system settings in a dialog whose buttons read. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void settingsBiometricSwitchWithNothingSetUpOffersTheSystemSettings() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        StandInRunner.logIn();
        try (ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            SettingsFragment settings = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
            android.widget.TextView backend = (android.widget.TextView) settings.backendSpinner.getSelectedView();  // this build logs to a file: its backend row shows
            assertFalse("the chosen backend's name", backend.getText().toString().isBlank());
            readable(backend);  // the chosen backend drawn readable on the screen
            png(controller.get().getWindow().getDecorView(), "settings");
            tap(settings.biometricsToggle);
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Open settings", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("OK", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            readable(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            readable(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
            tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
            assertEquals("android.settings.FINGERPRINT_ENROLL", shadowOf(controller.get()).getNextStartedActivity().getAction());
            assertFalse(settings.biometricsToggle.isChecked());
        }
    }

    @Test
    public void onboardingHostsItsPagesAndClosesWhenThisAppHasNone() throws Exception {
        try (ActivityController<OnBoardingActivity> c = Robolectric.buildActivity(OnBoardingActivity.class).setup()) {
            OnBoardingFragment onboarding = (OnBoardingFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
            assertEquals(onboarding.pagerAdapter, onboarding.binding.onboardingPager.getAdapter());
            await(c.get()::isFinishing);
            // OnboardingService offers its pages to the partner banks' apps only: this app's list is empty, and the screen closes
            assertEquals(0, onboarding.pagerAdapter.getItemCount());
            assertTrue(c.get().isFinishing());
        }
    }
}
