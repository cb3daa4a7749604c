package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.activities.transfer.TransferNewFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Transfers against the stand-in, through the app's transfer screen. */
@RunWith(StandInRunner.class)
public class TransfersTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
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
            assertEquals(2, form.viewModel.accounts.size());
            assertEquals("00012345678", form.viewModel.selectedAccount.getNumber());
        }
        intent.putExtra("TRANSFER_MODE", "SELF"); // self transfer, as the drawer and account actions start it
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            assertEquals(1, open(c, errors).viewModel.transferType);
        }
    }
}
