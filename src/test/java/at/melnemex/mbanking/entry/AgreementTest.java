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
import at.melnemex.mbanking.models.BigDataAgreement;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;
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
    public void agreeingToBigDataIsSignedAndFinishesOverTheWebSocket() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent intent = new Intent().putExtra("EXTRA_AGREEMENTTYPE", "SOFTBIGDATA");
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class, intent).setup()) {
            AgreementActivity activity = controller.get();
            BigDataAgreementFragment fragment = (BigDataAgreementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            for (int i = 0; i < 300 && !("Anna's phone".contentEquals(fragment.binding.acceptButton.getText())
                    && fragment.binding.buttonContainer.getChildCount() > 0); i++) {  // devices and the agreement loaded
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            fragment.binding.firstRadioButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("submit enabled", fragment.binding.declineButton.isEnabled());
            fragment.binding.declineButton.performClick();
            for (int i = 0; i < 300 && !activity.isFinishing() && errors.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(List.of(), errors);
            assertTrue("the screen closes once the bank has the agreement", activity.isFinishing());
            Result2<?> result = (Result2<?>) ((BaseTransactionViewModel) fragment.getVModel()).events.getValue();
            assertEquals("the agreement's result, fetched when the socket tells it is ready", 1, result.kind);
            SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
            BigDataAgreement stored = (BigDataAgreement) StandInRunner.await(
                    session.backendService.getBigDataAgreement(session.session.sessionId, session.getPortalId()));
            assertEquals(Boolean.TRUE, stored.getAgreed());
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
