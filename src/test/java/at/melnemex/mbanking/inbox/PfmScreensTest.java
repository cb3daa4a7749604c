package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.PFMAccountActivity;
import at.melnemex.mbanking.activities.signing.PfmActivationFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.GetFeaturesServices;
import at.melnemex.mbanking.services.session.SessionManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** PFM: the activation screen lists the documents the bank asks the user to accept, and authorizing them turns PFM on;
 *  an account's turnovers show its card. */
@RunWith(StandInRunner.class)
public class PfmScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    public void theActivationScreenListsTheDocumentsToAcceptAndAuthorizeTurnsPfmOn() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures()); // as the app does once logged in
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SigningActivity.class)
                .putExtra("TRANSACTION_TYPE", "PFM_ACTIVATION");
        ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, intent).setup();
        idle();
        assertEquals(List.of(), errors);
        PfmActivationFragment f = (PfmActivationFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, f.signingContentBinding.container.getChildCount());
        CheckBoxLabelBinding terms = DataBindingUtil.getBinding(f.signingContentBinding.container.getChildAt(0));
        assertEquals("Terms of the finance manager", terms.labelText.getText().toString());
        assertFalse("authorize waits for the accepted terms", f.binding.confirmButton.isEnabled());
        terms.checkBox.performClick();
        f.signingContentBinding.consentCheckBox.performClick();
        idle();
        assertEquals(c.get().getString(R.string.transfer_btn_authorize), f.binding.confirmButton.getText().toString());
        assertTrue("authorize, with the terms accepted and the user's one device", f.binding.confirmButton.isEnabled());
        f.binding.confirmButton.performClick();
        for (int i = 0; i < 10 && f.getChildFragmentManager().findFragmentByTag("PFM") == null; i++) idle();
        assertEquals(List.of(), errors);
        List<String> seen = new ArrayList<>();  // the bank's result: the activation is confirmed
        texts(((DialogFragment) f.getChildFragmentManager().findFragmentByTag("PFM")).requireDialog().getWindow().getDecorView(), seen);
        assertTrue(seen.toString(), seen.contains(c.get().getString(R.string.pfm_state_change_activation_success_message)));
        assertTrue("PFM is on", session.hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED));
        assertTrue("at the bank too", ((GetFeaturesServices) StandInRunner.await(session.backendService.getFeatureList(
                session.session.sessionId, session.getPortalId()))).getAvailableFeatureTypes().contains(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED));
    }

    @Test
    public void anAccountsTurnoversShowItsCard() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PFMAccountActivity.class)
                .putExtra("accountNumber", "12345678"); // as PfmOverviewCallback opens it
        try (ActivityController<PFMAccountActivity> c = Robolectric.buildActivity(PFMAccountActivity.class, intent).setup()) {
            idle();
            assertEquals(List.of(), errors);
            List<String> seen = new ArrayList<>();
            texts(c.get().getWindow().getDecorView(), seen);
            assertTrue(seen.toString(), seen.containsAll(List.of("Current account", "2,450.00 €")));
        }
    }

    static void texts(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
