package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.activities.transfer.TransferNewFragment;
import at.melnemex.mbanking.activities.transfers.sepa.TemplateActivity;
import at.melnemex.mbanking.fragments.transfers.regular.SepaSubmitFragment;
import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.fragments.transfers.self.SelfSubmitFragment;
import at.melnemex.mbanking.fragments.transfers.shared.BaseTransferConfirmFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.TransferState;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.session.SessionManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Transfers against the stand-in, through the app's transfer screen. */
@RunWith(StandInRunner.class)
public class TransfersTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static TransferNewFragment open(ActivityController<TransferActivity> c, List<Throwable> errors) throws Exception {
        TransferNewFragment form = (TransferNewFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(form);
        idleUntil(() -> !errors.isEmpty() || form.viewModel.selectedAccount != null);
        assertEquals(List.of(), errors);
        return form;
    }

    @Test
    public void theTransferFormsOpenWithTheStandInsAccounts() throws Exception {
        at.melnemex.mbanking.services.session.SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId()) // as LoginFragment does next
                .flatMap(new at.melnemex.mbanking.services.session.SessionStepFunction(session, 12)));
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransferActivity.class).putExtra("TRANSFER_MODE", "SEPA");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            TransferNewFragment form = open(c, errors);
            assertEquals(2, form.viewModel.transferType); // SEPA
            assertEquals(3, form.viewModel.accounts.size()); // every account of the stand-in, the depot too (TransferCallback 10)
            assertEquals("12345678", form.viewModel.selectedAccount.getNumber());
        }
        intent.putExtra("TRANSFER_MODE", "SELF"); // self transfer, as the drawer and account actions start it
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            assertEquals(1, open(c, errors).viewModel.transferType);
        }
    }
    /** Fills the form as the user does, takes its next step and signs on the confirmation; the
     *  bank's websocket push (not served here) is handed to the view model as its listener gets it. */
    private static Fragment send(ActivityController<TransferActivity> c, TransferNewFragment form, List<Throwable> errors) throws Exception {
        form.requireView().findViewById(R.id.nextButton).performClick();
        idleUntil(() -> !errors.isEmpty() || content(c) instanceof BaseTransferConfirmFragment);
        assertEquals(List.of(), errors);
        BaseTransferConfirmFragment confirm = (BaseTransferConfirmFragment) content(c);
        idleUntil(() -> confirm.getViewModel().getSelectedDevice() != null);
        assertEquals("DEV1", confirm.getViewModel().getSelectedDevice().id);
        confirm.requireView().findViewById(R.id.positive).performClick();
        idleUntil(() -> !errors.isEmpty() || confirm.getViewModel().transactionId != null);
        WebSocketTransactionResponseEvent ready = new WebSocketTransactionResponseEvent();
        ready.setType(WebsocketNotificationType.TRANSACTION_RESULT_READY);
        ready.setTransactionId(confirm.getViewModel().transactionId);
        confirm.getViewModel().onEvent(ready);
        idleUntil(() -> !errors.isEmpty() || !(content(c) instanceof BaseTransferConfirmFragment));
        assertEquals(List.of(), errors);
        return content(c);
    }

    private static Fragment content(ActivityController<TransferActivity> c) {
        return c.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @SuppressWarnings("unchecked")
    private static BigDecimal balance(SessionManager session, String number) throws Exception {
        session.clearAccountCaches();
        List<Account> accounts = (List<Account>) StandInRunner.await(((AccountService) StandInRunner.component().accountServiceProvider.get()).observeState());
        for (Account a : accounts) if (a.getNumber().equals(number)) return a.getBalance().getAmount();
        throw new AssertionError(number);
    }

    @Test
    public void aSepaAndASelfTransferAreSentAndMoveTheBalances() throws Exception {
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId())
                .flatMap(new at.melnemex.mbanking.services.session.SessionStepFunction(session, 12)));
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransferActivity.class).putExtra("TRANSFER_MODE", "SEPA");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            TransferNewFragment form = open(c, errors);
            form.viewModel.recipientName.set("Anna Berger");
            form.viewModel.accountIdentifier.set("AT401999900012345679");
            form.viewModel.paymentReference.set("Savings");
            form.viewModel.amount.set(TransferFormHelper.formatAmountPlain(2, "5000.00")); // over the balance and limit (2450 + 500): the bank refuses the check
            form.requireView().findViewById(R.id.nextButton).performClick();
            idleUntil(() -> form.viewModel.failureEvent.getValue() != null);
            assertEquals("The amount exceeds the available balance", form.viewModel.failureEvent.getValue().label);
            assertSame(form, content(c));

            form.viewModel.amount.set(TransferFormHelper.formatAmountPlain(2, "100.50"));
            Fragment result = send(c, form, errors);
            assertTrue(result instanceof SepaSubmitFragment);
            assertEquals(TransferState.EXECUTED, ((SepaSubmitFragment) result).form.getTransferState());
        }
        intent.putExtra("TRANSFER_MODE", "SELF");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            TransferNewFragment form = open(c, errors);
            form.viewModel.loadAccountByNumber(form.viewModel.accounts.get(1).getAccountNumberDisplay()); // the target picker's answer
            form.viewModel.amount.set(TransferFormHelper.formatAmountPlain(2, "49.50"));
            assertTrue(send(c, form, errors) instanceof SelfSubmitFragment);
        }
        assertEquals(new BigDecimal("2300.00"), balance(session, "12345678"));
        assertEquals(new BigDecimal("10150.00"), balance(session, "12345679"));
    }
    @Test
    public void aTemplateChosenInThePickerFillsTheForm() throws Exception {
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId())
                .flatMap(new at.melnemex.mbanking.services.session.SessionStepFunction(session, 12)));
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransferActivity.class).putExtra("TRANSFER_MODE", "SEPA");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            TransferNewFragment form = open(c, errors);
            form.requireView().findViewById(R.id.templateButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult picker = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(TemplateActivity.class.getName(), picker.intent.getComponent().getClassName());
            try (ActivityController<TemplateActivity> t = Robolectric.buildActivity(TemplateActivity.class, picker.intent).setup()) {
                assertNotNull(t.get().templateFragment);
                RecyclerView list = t.get().templateFragment.binding.recyclerView;
                idleUntil(() -> !errors.isEmpty() || list.getChildCount() > 0);
                assertEquals(List.of(), errors);
                assertEquals(2, list.getAdapter().getItemCount()); // a section header and the stand-in's one template
                list.getChildAt(1).performClick();
                assertTrue(t.get().isFinishing());
                shadowOf(c.get()).receiveResult(picker.intent, shadowOf(t.get()).getResultCode(), shadowOf(t.get()).getResultIntent());
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), errors);
            assertEquals("Home Rentals", form.viewModel.recipientName.get());
            assertEquals("AT272011100055555555", form.viewModel.accountIdentifier.get());
            assertEquals("Rent", form.viewModel.paymentReference.get());
            assertEquals(new BigDecimal("850.00"), form.viewModel.parseAmount(form.viewModel.amount.get()));
        }
    }
}
