package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AgreementActivity;
import at.melnemex.mbanking.activities.signing.BigDataSettingsFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The agreement screen opens the agreement of its type and lists the bank's documents of it. */
@RunWith(StandInRunner.class)
public class AgreementTest {

    @Test
    public void theBigDataAgreementListsTheBanksDocuments() throws Exception {
        StandInRunner.logIn();
        Intent intent = new Intent().putExtra("EXTRA_AGREEMENTTYPE", "SOFTBIGDATA");
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class, intent).setup()) {
            AgreementActivity activity = controller.get();
            BigDataAgreementFragment fragment = (BigDataAgreementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            for (int i = 0; i < 300 && fragment.binding.buttonContainer.getChildCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(activity.getString(R.string.actionbar_title_agreement_bigdata), activity.getSupportActionBar().getTitle().toString());
            assertEquals(1, fragment.binding.buttonContainer.getChildCount());
            assertTrue(texts(fragment.binding.buttonContainer.getChildAt(0)).contains("Use of my data for offers"));
        }
    }

    @Test
    public void theBigDataSettingsOpenInTheSigningScreen() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SigningActivity.class)
                .putExtra("TRANSACTION_TYPE", "BIG_DATA_SETTINGS"); // as SettingsClickListener starts it
        try (ActivityController<SigningActivity> controller = Robolectric.buildActivity(SigningActivity.class, intent).setup()) {
            for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            assertEquals(List.of(), errors);
            BigDataSettingsFragment fragment = (BigDataSettingsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            android.view.ViewGroup content = fragment.requireView().findViewById(R.id.content);
            assertEquals(fragment.contentBinding.getRoot(), content.getChildAt(0));
        }
    }

    private static String texts(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i))).append('|');
        }
        return all.toString();
    }
}
