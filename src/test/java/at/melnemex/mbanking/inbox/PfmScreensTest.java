package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.signing.PfmActivationFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** PFM: the activation screen lists the documents the bank asks the user to accept. */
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
}
