package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.button.MaterialButton;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AgreementActivity;
import at.melnemex.mbanking.activities.SettingsActivity;
import at.melnemex.mbanking.fragments.SettingsFragment;
import at.melnemex.mbanking.activities.signing.BigDataSettingsFragment;
import at.melnemex.mbanking.activities.signing.BaseSigningFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementFragment;
import at.melnemex.mbanking.models.BigDataAgreement;
import at.melnemex.mbanking.models.BigDataSettings;
import at.melnemex.mbanking.models.DevicePairingSetting;
import at.melnemex.mbanking.databinding.SigningFragmentBinding;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;
import at.melnemex.mbanking.viewmodel.setting.DevicePairingSettingViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The agreement screen opens the agreement of its type and lists the bank's documents of it; the settings rows open theirs. */
@RunWith(StandInRunner.class)
public class AgreementTest {

    @Test
    public void theBigDataAgreementListsTheBanksDocuments() throws Exception {
        StandInRunner.logIn();
        Intent intent = new Intent().putExtra("EXTRA_AGREEMENTTYPE", "SOFTBIGDATA");
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class, intent).setup()) {
            AgreementActivity activity = controller.get();
            BigDataAgreementFragment fragment = (BigDataAgreementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> fragment.binding.buttonContainer.getChildCount() > 0);
            assertEquals(activity.getString(R.string.actionbar_title_agreement_bigdata), activity.getSupportActionBar().getTitle().toString());
            assertEquals(1, fragment.binding.buttonContainer.getChildCount());
            assertTrue(texts(fragment.binding.buttonContainer.getChildAt(0)).contains("Use of my data for offers"));
        }
    }

    @Test
    public void aBigDataAnswerIsSignedOverTheWebSocketAndADisagreeAfterAgreeIsTheOneSent() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent intent = new Intent().putExtra("EXTRA_AGREEMENTTYPE", "SOFTBIGDATA");
        for (boolean disagreeAfterwards : new boolean[] {false, true})  // then the user changes the answer to "I disagree"
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class, intent).setup()) {
            AgreementActivity activity = controller.get();
            BigDataAgreementFragment fragment = (BigDataAgreementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> "Anna's phone".contentEquals(fragment.binding.acceptButton.getText())
                    && fragment.binding.buttonContainer.getChildCount() > 0);  // devices and the agreement loaded
            tap(fragment.binding.firstRadioButton);
            if (disagreeAfterwards) tap(fragment.binding.secondRadioButton);
            shadowOf(Looper.getMainLooper()).idle();
            tap(fragment.binding.declineButton);  // submit
            await(() -> activity.isFinishing() || !errors.isEmpty());
            assertEquals(List.of(), errors);
            Result2<?> result = (Result2<?>) ((BaseTransactionViewModel) fragment.getVModel()).events.getValue();
            assertEquals("the agreement's result, fetched when the socket tells it is ready", 1, result.kind);
            SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
            BigDataAgreement stored = (BigDataAgreement) StandInRunner.await(
                    session.backendService.getBigDataAgreement(session.session.sessionId, session.getPortalId()));
            assertEquals(!disagreeAfterwards, stored.getAgreed());
        }
    }

    @Test
    @Config(qualifiers = "en-rAT")  // the transaction limits are offered in Austria
    public void theSettingsRowsSayWhatTheyAreAndOpenTheirScreens() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.await(StandInRunner.logIn().getFeatures());  // as the app does once logged in
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            SettingsFragment settings = (SettingsFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(List.of(), errors);
            java.util.Map<android.view.View, String> rows = new java.util.LinkedHashMap<>();
            rows.put(settings.bigDataLayout, "Data analysis|");
            rows.put(settings.devicePairingLayout, "Device pairing|");
            rows.put(settings.transactionLimitLayout, "Transaction limits|");
            rows.put(settings.biometricsRow, "Log in with biometrics||");
            rows.put(settings.lockScreenLayout, "Lock screen||");
            rows.put(settings.devicesView, "Authorization devices|");
            List<String> opened = new ArrayList<>();
            for (java.util.Map.Entry<android.view.View, String> row : rows.entrySet()) {
                assertEquals(row.getValue(), texts(row.getKey()));
                tap(row.getKey());
                Intent next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null) opened.add(next.getComponent().getShortClassName() + " " + next.getStringExtra("TRANSACTION_TYPE")
                        + " " + next.getStringExtra("compose_direction_bundle"));
            }
            assertEquals(List.of(".activities.signing.SigningActivity BIG_DATA_SETTINGS null",
                    ".activities.signing.SigningActivity DEVICE_PAIRING_SETTINGS null",
                    ".features.main.ComposeScreensContainerActivity null TransactionLimit Overview Screen",
                    ".activities.AuthorizationDeviceListActivity null null"), opened);
            assertTrue(settings.biometricsToggle.isChecked());  // its row turns it on
            assertTrue(settings.lockScreenToggle.isChecked());
        }
    }

    /** The screen that the settings row opens. */
    private static Intent fromSettings(java.util.function.Function<SettingsFragment, android.view.View> row) {
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            tap(row.apply((SettingsFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content)));
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    @Test
    public void theBigDataSettingIsSwitchedAtTheBankWhenAuthorized() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures());  // as the app does once logged in
        try (ActivityController<SigningActivity> controller = Robolectric.buildActivity(SigningActivity.class, fromSettings(s -> s.bigDataLayout)).setup()) {
            await(() -> !errors.isEmpty() || !controller.get().getSupportFragmentManager().getFragments().isEmpty()
                    && controller.get().getSupportFragmentManager().getFragments().get(0).getView() != null);
            assertEquals(List.of(), errors);
            BigDataSettingsFragment fragment = (BigDataSettingsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            android.view.ViewGroup content = fragment.requireView().findViewById(R.id.content);
            assertEquals(fragment.contentBinding.getRoot(), content.getChildAt(0));
            java.util.concurrent.Callable<Boolean> agreed = () -> ((BigDataSettings) StandInRunner.await(
                    session.backendService.getBigDataSettings(session.session.sessionId, session.getPortalId()))).getAgreed();
            assertFalse(agreed.call());
            assertEquals("Authorize", fragment.binding.retryButton.getText().toString());
            tap(fragment.binding.retryButton);
            await(() -> controller.get().isFinishing() || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertEquals(2, shadowOf(controller.get()).getResultCode());
            assertTrue("the bank has the consent switched", agreed.call());
        }
    }

    /** The signed big-data change's result is fetched as the agreement transaction that the bank made of it. */
    @Test
    public void theBigDataSettingsResultIsAskedForAsAnAgreement() throws Exception {
        List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();  // the bodies that the app's HTTP log shows
        java.util.logging.Handler log = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord r) { sent.add(String.valueOf(r.getMessage())); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        java.util.logging.Logger okhttp = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
        okhttp.addHandler(log);
        try {
            theBigDataSettingIsSwitchedAtTheBankWhenAuthorized();
            await(() -> sent.stream().anyMatch(s -> s.contains("getDefaultTransactionResultRequest")));
            String asked = sent.stream().filter(s -> s.contains("getDefaultTransactionResultRequest")).findFirst().get();
            assertTrue(asked, asked.contains("\"transactionType\":\"AGREEMENT\""));
        } finally {
            okhttp.removeHandler(log);
        }
    }

    @Test
    public void theDevicePairingSettingPairsTheDeviceAtTheBankWhenAuthorized() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures());  // as the app does once logged in
        try (ActivityController<SigningActivity> controller = Robolectric.buildActivity(SigningActivity.class, fromSettings(s -> s.devicePairingLayout)).setup()) {
            BaseSigningFragment fragment = (BaseSigningFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            java.util.concurrent.Callable<Boolean> paired = () -> ((DevicePairingSetting) StandInRunner.await(session.backendService.getDevicePairingSetting(
                    session.session.sessionId, session.getPortalId(), ((DevicePairingSettingViewModel) fragment.getViewModel()).getPairingCode()))).getCurrentStatus();
            await(() -> shadowOf(controller.get()).getResultCode() == 1);  // the setting is loaded
            assertFalse(paired.call());
            MaterialButton authorize = ((SigningFragmentBinding) DataBindingUtil.getBinding(fragment.requireView())).retryButton;
            assertEquals("Authorize", authorize.getText().toString());
            tap(authorize);
            await(() -> shadowOf(controller.get()).getResultCode() == 2 || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertTrue("the bank has this device paired", paired.call());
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
