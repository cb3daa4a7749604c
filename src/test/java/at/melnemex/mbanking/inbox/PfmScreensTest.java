package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.PFMAccountActivity;
import at.melnemex.mbanking.activities.signing.PfmActivationFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** PFM: the activation screen lists the documents the bank asks the user to accept; an account's turnovers show its card. */
@RunWith(StandInRunner.class)
public class PfmScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    public void theActivationScreenListsTheDocumentsToAccept() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.await(StandInRunner.logIn().getFeatures()); // as the app does once logged in
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SigningActivity.class)
                .putExtra("TRANSACTION_TYPE", "PFM_ACTIVATION");
        ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, intent).setup();
        idle();
        assertEquals(List.of(), errors);
        PfmActivationFragment f = (PfmActivationFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, f.signingContentBinding.container.getChildCount());
        assertEquals("Terms of the finance manager",
                ((CheckBoxLabelBinding) DataBindingUtil.getBinding(f.signingContentBinding.container.getChildAt(0))).labelText.getText().toString());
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
