package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AgreementActivity;
import at.melnemex.mbanking.activities.LoginActivity;
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity;
import at.melnemex.mbanking.fragments.LoginFragment;
import at.melnemex.mbanking.services.session.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The login screen against the stand-in: a wrong PIN shows the refusal, the right one leads on, to a pending agreement first. */
@RunWith(StandInRunner.class)
public class LoginScreenTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOneLeadsToTheFinancialOverview() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            LoginFragment fragment = activity.loginFragment;
            fragment.binding.loginForm.bankingNumberInput.setText("10000001");
            fragment.binding.loginForm.pinInput.setText("11111");
            fragment.binding.loginForm.loginButton.performClick();
            idleUntil(() -> fragment.binding.loginForm.loginButton.isEnabled());
            androidx.fragment.app.Fragment refusal = activity.getSupportFragmentManager().findFragmentByTag("throwable_dialog");
            assertNotNull("no refusal shown", refusal);
            assertEquals("Wrong user number or PIN", refusal.requireArguments().getString("message"));
            ((androidx.fragment.app.DialogFragment) refusal).dismissNow();
            assertFalse(((SessionManager) fragment.sessionService).isLoggedIn());

            fragment.binding.loginForm.pinInput.setText("24680");
            fragment.binding.loginForm.loginButton.performClick();
            idleUntil(activity::isFinishing);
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
            fragment.binding.loginForm.loginButton.performClick();
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("HARDCONTACTDATA", next.getStringExtra("EXTRA_AGREEMENTTYPE"));
            assertFalse(activity.isFinishing());  // the login goes on once the agreement screen returns
        }
    }
}
