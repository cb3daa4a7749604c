package at.melnemex.mbanking.transfers;

import static at.melnemex.mbanking.StandInRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.TransferStateActivity;
import at.melnemex.mbanking.activities.TransferStateDetailActivity;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.fragments.TransferDetailFragment;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The transfer-state screen lists, on the sending account's page, a transfer sent to the stand-in; its row opens the
 *  transfer's detail, whose repeat button opens the transfer form with it. */
@RunWith(StandInRunner.class)
public class TransferStateTest {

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
        Intent intent = new Intent().putExtra("startAccount", "AT401999900012345679"), detail;
        try (ActivityController<TransferStateActivity> c =
                     Robolectric.buildActivity(TransferStateActivity.class, intent).setup()) {
            await(() -> !errors.isEmpty() || (page(c.get(), "12345679") != null
                    && page(c.get(), "12345679").listAdapter.items.size() > 0));
            assertEquals(List.of(), errors);
            TransfersStateFragment page = page(c.get(), "12345679");
            assertNotNull("no page for 12345679", page);
            List<?> items = page.listAdapter.items;
            assertEquals(1, items.size());
            Transfer shown = (Transfer) items.get(0);
            assertEquals("Anna Berger", shown.getRecipientName());
            assertEquals(((TransferData) sent).getTxReference(), shown.getId());
            RecyclerView rows = page.binding.recyclerView;
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            rows.getChildAt(rows.getChildCount() - 1).performClick();
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(TransferStateDetailActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<TransferStateDetailActivity> c = Robolectric.buildActivity(TransferStateDetailActivity.class, detail).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            TransferDetailFragment fragment = (TransferDetailFragment) c.get().getSupportFragmentManager().findFragmentByTag("TransferDetailFragment");
            String texts = TransfersTest.texts(fragment.requireView());
            assertTrue(texts, texts.contains("Anna Berger") && texts.contains("12.30") && texts.contains("Books"));
            fragment.repeatOrderButton.performClick();
            Intent repeat = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(TransferActivity.class.getName(), repeat.getComponent().getClassName());
            TransferData again = Parcels.unwrap(repeat.getParcelableExtra("TRANSFER_DATA"));
            assertEquals("Anna Berger", again.getRecipient());
            assertEquals(0, new BigDecimal("12.30").compareTo(again.getAmount().getAmount()));
        }
    }
}
