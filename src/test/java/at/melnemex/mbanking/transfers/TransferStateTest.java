package at.melnemex.mbanking.transfers;

import static at.melnemex.mbanking.StandInRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.TransferStateActivity;
import at.melnemex.mbanking.fragments.TransfersStateFragment;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Signature;
import at.melnemex.mbanking.models.Transfer;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.services.session.SessionManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The transfer-state screen lists, on the sending account's page, a transfer sent to the stand-in. */
@RunWith(StandInRunner.class)
public class TransferStateTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static TransfersStateFragment page(TransferStateActivity activity, String number) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TransfersStateFragment && f.getView() != null
                    && number.equals(f.requireArguments().getString("ACCOUNT_NUMBER"))) return (TransfersStateFragment) f;
        }
        return null;
    }

    @Test
    public void theScreenListsASentTransfer() throws Exception {
        StandInRunner.logIn();
        SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
        TransferData transfer = new TransferData();
        transfer.setSettlementAccount("12345679");
        transfer.setAccountIdentifier("AT671999900012345678");
        transfer.setRecipient("Anna Berger");
        Amount amount = new Amount();
        amount.setAmount(new BigDecimal("12.30"));
        amount.setCurrencyCode("EUR");
        transfer.setAmount(amount);
        transfer.setExecutionDate(Calendar.getInstance());
        transfer.setReasonOfPayment("Books");
        transfer.setSignature(new Signature("135790"));
        Object sent = await(session.sendTransfer(transfer));
        assertTrue("transfer: " + sent, sent instanceof TransferData);

        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent intent = new Intent().putExtra("startAccount", "AT401999900012345679");
        try (ActivityController<TransferStateActivity> c =
                     Robolectric.buildActivity(TransferStateActivity.class, intent).setup()) {
            idleUntil(() -> !errors.isEmpty() || (page(c.get(), "12345679") != null
                    && page(c.get(), "12345679").listAdapter.items.size() > 0));
            assertEquals(List.of(), errors);
            TransfersStateFragment page = page(c.get(), "12345679");
            assertNotNull("no page for 12345679", page);
            List<?> items = page.listAdapter.items;
            assertEquals(1, items.size());
            Transfer shown = (Transfer) items.get(0);
            assertEquals("Anna Berger", shown.getRecipientName());
            assertEquals(((TransferData) sent).getTxReference(), shown.getId());
        }
    }
}
