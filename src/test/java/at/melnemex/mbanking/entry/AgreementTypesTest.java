package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.StandInRunner.atTheBank;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AgreementActivity;
import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity;
import at.melnemex.mbanking.fragments.AuthorizationDeviceSelectionFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import at.melnemex.mbanking.databinding.AuthorizationBindingBase;
import at.melnemex.mbanking.databinding.ContactDataBinding;
import at.melnemex.mbanking.features.agreement.userupdate.UpdateContactDataFragment;
import at.melnemex.mbanking.databinding.AgreementBindingImpl;
import at.melnemex.mbanking.databinding.RadioButtonsFormBinding;
import at.melnemex.mbanking.models.AffirmationAgreement;
import at.melnemex.mbanking.models.AffirmationNetigateAgreement;
import at.melnemex.mbanking.viewmodel.AuthorizationViewModel;
import at.melnemex.mbanking.models.ContactDataAgreement;
import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.models.EBoxMessageDetail;
import at.melnemex.mbanking.models.UpdateContactData;
import at.melnemex.mbanking.viewmodel.ContactDataViewModel;
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingFragment;
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingViewModel;
import at.melnemex.mbanking.models.DevicePairingSetting;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;
import java.util.ArrayList;
import java.util.List;
import at.melnemex.mbanking.fragments.AffirmationAgreementFragment;
import at.melnemex.mbanking.fragments.EboxAgreementFragment;
import at.melnemex.mbanking.fragments.NetigateAgreementFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The agreement screen's other types (AgreementTest has the big-data one): each opens its fragment, which shows what the
 * bank answers; the device pairing confirmed goes through the stand-in and its WebSocket.
 */
@RunWith(StandInRunner.class)
public class AgreementTypesTest {

    /** Opens the agreement of this type and waits until its screen shows the text; the screen's texts, '|' between. */
    private static String open(String type, Class<?> fragmentType, int title, String shown) throws Exception {
        StandInRunner.logIn();
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("EXTRA_AGREEMENTTYPE", type)).setup()) {
            AgreementActivity activity = controller.get();
            View view = activity.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
            assertEquals(fragmentType, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
            await(() -> texts(view).contains(shown));
            assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle().toString());
            return texts(view);
        }
    }

    @Test
    public void theContactDataAgreementShowsTheAddressTheBankNotifies() throws Exception {
        String texts = open("HARDCONTACTDATA", UpdateContactDataFragment.class, R.string.actionbar_title_agreement_contactdata, "Ringstrasse 1")
                .replaceAll("\\|+", "|");  // each field within its labelled box
        assertTrue(texts, texts.startsWith("Anna|Berger|") && texts.contains("1010") && texts.contains("Wien|AT"));
    }

    @Test
    public void aContactDataChangeIsCheckedFromTheScreenAndStoredWhenSignedWithTheEmailCode() throws Exception {
        SessionManager session = StandInRunner.logIn("10000003", "11223", "DEV3");  // the user whose contact data the bank asks for
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("EXTRA_AGREEMENTTYPE", "HARDCONTACTDATA")).setup()) {
            UpdateContactDataFragment fragment = (UpdateContactDataFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> texts(fragment.requireView()).contains("Hauptplatz"));
            ContactDataBinding form = fragment.binding.contactData;
            form.streetEditText.setText("Opernring");
            form.houseNumberEditText.setText("7");
            form.emailEditText.setText("clara@new.local");
            tap(form.saveButton);  // the bank checks the change and sends the e-mail code to the e-box
            await(() -> fragment.getCodesContainer().getChildCount() > 0);
            assertTrue(texts(fragment.requireView()), texts(fragment.requireView()).contains(controller.get().getString(R.string.contactdata_verificationcode_email_empty)));

            EBoxMessage mail = ((List<EBoxMessage>) StandInRunner.await(session.backendService.getEBoxMessages(session.session.sessionId,
                    "EB3", null, null, "verification code", session.getPortalId()))).get(0);
            String text = ((List<EBoxMessageDetail>) StandInRunner.await(session.backendService.getEboxMessageConversation(
                    session.session.sessionId, mail.getUuid(), session.getPortalId()))).get(0).getText();
            ((TextView) fragment.getCodesContainer().findViewWithTag("input_email")).setText(text.replaceAll(".* is (\\d+)\\.", "$1"));
            assertTrue("authorize enabled", fragment.binding.primaryButton.isEnabled());
            tap(fragment.binding.primaryButton);  // the signed change with the code
            await(() -> controller.get().isFinishing());
            ContactDataAgreement stored = (ContactDataAgreement) StandInRunner.await(
                    session.backendService.getContactData(session.session.sessionId, session.getPortalId()));
            assertEquals("Opernring 7 clara@new.local", stored.getNotificationStreet() + " " + stored.getNotificationHouseNumber() + " " + stored.getNotificationEmail());
            assertEquals(List.of(), StandInRunner.logIn("10000003", "11223", "DEV3").session.login.getAgreementTypes());  // answered
        }
    }

    /** Opens the affirmation as the login's pending agreement opens it, once its text and signing device are loaded. */
    private static ActivityController<AgreementActivity> affirmation() throws InterruptedException {
        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("EXTRA_AGREEMENTTYPE", "SOFTAFFIRMATION")).setup();
        AffirmationAgreementFragment fragment = (AffirmationAgreementFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
        await(() -> texts(fragment.requireView()).contains("Information on the use of my contact data")
                && ((AuthorizationViewModel) fragment.viewModel).selectedDevice != null);
        assertEquals(controller.get().getString(R.string.actionbar_title_agreement_affirmation), controller.get().getSupportActionBar().getTitle().toString());
        assertEquals("I agree|I disagree", fragment.binding.radioOne.getText() + "|" + fragment.binding.radioTwo.getText());
        return controller;
    }

    private static AffirmationAgreementFragment fragment(ActivityController<AgreementActivity> controller) {
        return (AffirmationAgreementFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** A socket of the user's own, opened as the app opens one; the bank's notices that it hears go to the list. */
    private static okhttp3.WebSocket listen(SessionManager session, List<String> notices) {
        okhttp3.WebSocket socket = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder()
                .url(System.getProperty("backend.url").replaceFirst("^http", "ws") + "/websocket").build(), new okhttp3.WebSocketListener() {
            @Override public void onMessage(okhttp3.WebSocket s, String text) { notices.add(text); }
        });
        socket.send("{\"token\":\"" + session.session.sessionId + "\"}");
        return socket;
    }

    @Test
    public void aDisagreementWithTheAffirmationIsSignedAndStoredAtTheBank() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        try (ActivityController<AgreementActivity> controller = affirmation()) {
            RadioButtonsFormBinding form = fragment(controller).binding;
            tap(form.radioTwo);
            shadowOf(Looper.getMainLooper()).idle();
            tap(form.buttonTwo);  // Authorize
            await(() -> controller.get().isFinishing() || !errors.isEmpty());
            assertEquals(List.of(), errors);
        }
        AffirmationAgreement stored = (AffirmationAgreement) StandInRunner.await(
                session.backendService.getAffirmationAgreement(session.session.sessionId, session.getPortalId()));
        assertEquals(false, stored.getAgreed());
    }

    @Test
    public void theAffirmationShowsTheAnswerTheBankHolds() throws Exception {
        SessionManager session = StandInRunner.logIn();
        String phone = ((List<at.melnemex.mbanking.models.AuthorizationDevice>) StandInRunner.await(session.getAuthorizationDevices(true))).get(0).id;
        StandInRunner.await(session.backendService.updateAffirmationAgreement(session.session.sessionId, false, phone, session.getPortalId()));
        try (ActivityController<AgreementActivity> controller = affirmation()) {
            RadioButtonsFormBinding form = fragment(controller).binding;
            assertEquals("I agree, I disagree checked", List.of(false, true), List.of(form.radioOne.isChecked(), form.radioTwo.isChecked()));
        }
    }

    @Test
    public void theAffirmationIsSignedWithTheDeviceChosenInThePicker() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        List<String> notices = new java.util.concurrent.CopyOnWriteArrayList<>();  // the bank's notices, as another app of the user hears them
        okhttp3.WebSocket socket = listen(session, notices);
        try {
            StandInRunner.await(session.backendService.createAuthorizationDevice(session.session.sessionId, "Anna's tablet", "DEV1", session.getPortalId()));
            await(() -> notices.toString().contains("TRANSACTION_RESULT_READY"));  // the bank's notices of the tablet's signed creation (to all the user's sockets, also one an earlier test left open) pass before the screen listens
        } finally {
            socket.close(1000, null);
        }
        try (ActivityController<AgreementActivity> controller = affirmation()) {
            AffirmationAgreementFragment fragment = fragment(controller);
            tap(fragment.binding.selectDeviceButton);  // the device picker, the tablet chosen there
            Intent chooser = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
            AuthorizationDeviceSelectionActivity picker = Robolectric.buildActivity(AuthorizationDeviceSelectionActivity.class, chooser).setup().get();
            RecyclerView rows = ((AuthorizationDeviceSelectionFragment) picker.getSupportFragmentManager().findFragmentById(R.id.content)).binding.recyclerView;
            await(() -> texts(rows).contains("Anna's tablet"));
            for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("Anna's tablet")) tap(rows.getChildAt(i));
            shadowOf(controller.get()).receiveResult(chooser, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("the chosen device shown", "Anna's tablet", fragment.binding.selectDeviceButton.getText().toString());
            tap(fragment.binding.radioOne);  // I agree
            shadowOf(Looper.getMainLooper()).idle();
            tap(fragment.binding.buttonTwo);  // Authorize
            await(() -> controller.get().isFinishing() || !errors.isEmpty());
            assertEquals(List.of(), errors);
        }
        com.google.gson.JsonObject stored = atTheBank(session.session.sessionId, "getAffirmationAgreementRequest", new com.google.gson.JsonObject());
        String tablet = null;  // the tablet's id at the bank
        for (com.google.gson.JsonElement d : atTheBank(session.session.sessionId, "getAuthorizationDevicesRequest", new com.google.gson.JsonObject()).getAsJsonArray("devices"))
            if (d.getAsJsonObject().get("name").getAsString().equals("Anna's tablet")) tablet = d.getAsJsonObject().get("id").getAsString();
        assertEquals("agreed, signed with the tablet", List.of(true, tablet), List.of(stored.get("agreed").getAsBoolean(), stored.has("signedWith") ? stored.get("signedWith").getAsString() : "nothing"));
    }

    @Test
    public void skippingTheAffirmationClosesItsScreenAlsoAfterAnOrderSignedWhileTheUserWasAway() throws Exception {
        SessionManager session = StandInRunner.logIn();
        session.session.login.getAgreementTypes().add(at.melnemex.mbanking.models.AgreementType.SOFTAFFIRMATION);  // as a login that asks for it
        List<String> notices = new java.util.concurrent.CopyOnWriteArrayList<>();  // the bank's notices, as another app of the user hears them
        okhttp3.WebSocket socket = listen(session, notices);
        try (ActivityController<AgreementActivity> controller = affirmation()) {
            controller.pause();  // the user away: the screen stops listening
            StandInRunner.await(session.backendService.createAuthorizationDevice(session.session.sessionId, "Anna's tablet", "DEV1", session.getPortalId()));
            await(() -> notices.toString().contains("TRANSACTION_INPROGRESS"));
            controller.resume();  // back while the order is under way: the screen hears its result only
            await(() -> notices.toString().contains("TRANSACTION_RESULT_READY"));
            shadowOf(Looper.getMainLooper()).idle();
            tap(fragment(controller).binding.buttonThree);  // Skip
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("skip closes the screen", controller.get().isFinishing());
            assertEquals("no longer asked for in this session", List.of(), session.session.login.getAgreementTypes());
        } finally {
            socket.close(1000, null);
        }
    }

    @Test
    public void theNetigateAgreementListsItsDocumentAndSendsTheAnswersLastChosen() throws Exception {
        open("HARDNETIGATEAFFIRMATION", NetigateAgreementFragment.class, R.string.actionbar_title_agreement_affirmation_netigate,
                "Information on the use of my contact data");
        SessionManager session = StandInRunner.logIn();
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("EXTRA_AGREEMENTTYPE", "HARDNETIGATEAFFIRMATION")).setup()) {
            NetigateAgreementFragment fragment = (NetigateAgreementFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> texts(fragment.requireView()).contains("Anna's phone")
                    && texts(fragment.requireView()).contains("Information on the use of my contact data"));  // devices and the agreement loaded
            AgreementBindingImpl binding = (AgreementBindingImpl) fragment.binding;
            tap(binding.radioOption1);  // e-mail: I agree, then I disagree
            tap(binding.radioOption2);
            tap(binding.radioOption3);  // phone: I agree
            shadowOf(Looper.getMainLooper()).idle();
            tap(binding.acceptButton);
            await(() -> controller.get().isFinishing());
            AffirmationNetigateAgreement stored = (AffirmationNetigateAgreement) StandInRunner.await(
                    session.backendService.getAffirmationNetigateAgreement(session.session.sessionId, session.getPortalId()));
            assertEquals("e-mail declined, phone agreed", List.of(false, true), List.of(stored.getAgreedEmail(), stored.getAgreedPhone()));
        }
    }

    @Test
    public void theEBoxAgreementOffersTheSigningDevice() throws Exception {
        String texts = open("SOFTEBOX", EboxAgreementFragment.class, R.string.actionbar_title_agreement_ebox, "Anna's phone");
        // its choices and its button show their words
        assertTrue(texts, texts.startsWith("I agree|I disagree|") && texts.contains("|Authorize|Skip|"));
    }

    @Test
    public void confirmingTheDevicePairingIsSignedAndFinishesOverTheWebSocket() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        try (ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("EXTRA_AGREEMENTTYPE", "DEVICE_PAIRING")).setup()) {
            AgreementActivity activity = controller.get();
            DevicePairingFragment fragment = (DevicePairingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> texts(fragment.requireView()).contains("Anna's phone"));
            assertEquals(activity.getString(R.string.actionbar_title_agreement_device_pairing), activity.getSupportActionBar().getTitle().toString());
            tap(fragment.binding.acceptRadio);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("confirm enabled", fragment.binding.confirmButton.isEnabled());
            tap(fragment.binding.confirmButton);
            await(() -> activity.isFinishing() || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertTrue("the screen closes once the bank has the answer", activity.isFinishing());
            Result2<?> result = (Result2<?>) ((BaseTransactionViewModel) fragment.getViewModel()).events.getValue();
            assertEquals("the agreement's result, fetched when the socket tells it is ready", 1, result.kind);
            SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
            String key = ((DevicePairingViewModel) fragment.getViewModel()).getSharedPreferencesSettings().preferences.getString("key_device_pairing", "");
            DevicePairingSetting stored = (DevicePairingSetting) StandInRunner.await(
                    session.backendService.getDevicePairingSetting(session.session.sessionId, session.getPortalId(), key));
            assertTrue("the bank has this device paired", stored.getCurrentStatus());
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i))).append('|');
        }
        return all.toString();
    }
}
