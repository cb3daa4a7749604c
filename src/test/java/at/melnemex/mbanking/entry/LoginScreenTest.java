package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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
import at.melnemex.mbanking.services.session.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login screen against the stand-in: a wrong PIN shows the refusal, the right one leads on, to a pending agreement first;
 * the strong-authentication user logs in through secure login, and a biometric login opens the app.
 */
@RunWith(StandInRunner.class)
public class LoginScreenTest {

    @Test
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
            ((androidx.fragment.app.DialogFragment) refusal).dismissNow();
            assertFalse(((SessionManager) fragment.sessionService).isLoggedIn());

            fragment.binding.loginForm.pinInput.setText("24680");
            tap(fragment.binding.loginForm.loginButton);
            await(activity::isFinishing);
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

    /** Signs in on the secure login screen with the user's default device, as the user taps it; the screen's result. */
    private static int secureLogin(Intent intent) throws Exception {
        try (ActivityController<SecureLoginActivity> c = Robolectric.buildActivity(SecureLoginActivity.class, intent).setup()) {
            SecureLoginFragment secure = (SecureLoginFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> ((BaseTransactionViewModel) secure.getViewModel()).getSelectedDevice() != null);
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

    /** A login with the number saved offers biometrics; switched on, they keep the user's data, and the next login takes the finger. */
    @Test
    public void aBiometricLoginOpensTheApp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000001");
            fragment.binding.loginForm.pinInput.setText("24680");
            fragment.binding.loginForm.saveNumberCheckbox.setChecked(true);
            tap(fragment.binding.loginForm.loginButton);
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(context.getString(R.string.biometric_activate_yes), offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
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
