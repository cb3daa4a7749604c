package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.activities.transfer.TransferNewFragment;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.StandingOrderDetailActivity;
import at.melnemex.mbanking.activities.StandingOrderListActivity;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.databinding.SigningFragmentBinding;
import at.melnemex.mbanking.fragments.StandingOrderDetailFragment;
import at.melnemex.mbanking.fragments.StandingOrderListFragment;
import at.melnemex.mbanking.fragments.transfers.SepaVopFragment;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.models.StandingOrderInterval;
import at.melnemex.mbanking.models.StandingOrderRemainingCreditType;
import at.melnemex.mbanking.models.VopResultType;
import at.melnemex.mbanking.viewholder.TextViewHolder;
import androidx.appcompat.app.AlertDialog;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.material.button.MaterialButton;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Standing orders against the stand-in: the list screen shows the stand-in's orders; an order's detail
 *  shows the actions the order allows, each button leading to its own action; pause, edit and delete are
 *  authorized on their signing screens and reach the bank. */
@RunWith(StandInRunner.class)
public class StandingOrdersTest {

    private static StandingOrderListFragment page(StandingOrderListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StandingOrderListFragment && f.getView() != null) return (StandingOrderListFragment) f;
        }
        return null;
    }

    private static List<Throwable> errors;

    private static SessionManager logIn() throws Exception {
        SessionManager session = TransfersTest.logInWithKyc();
        errors = TransfersTest.caught();
        return session;
    }

    /** The list screen, the row of the order to this recipient tapped as the user does: the order's detail. */
    private static Intent detail(String recipient) throws Exception {
        try (ActivityController<StandingOrderListActivity> c = Robolectric.buildActivity(StandingOrderListActivity.class).setup()) {
            await(() -> !errors.isEmpty() || (page(c.get()) != null && page(c.get()).adapter.getItemCount() > 0));
            assertEquals(List.of(), errors);
            StandingOrderListFragment page = page(c.get());
            List<?> items = page.adapter.getItems();
            int row = 0;
            while (!recipient.equals(((StandingOrder) items.get(row)).getRecipientName())) row++;
            tap(page.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView);
            Intent detail = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(StandingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            return detail;
        }
    }

    /** The order's detail with the button of one of its actions tapped: the screen that the action opens. */
    private static Intent action(String recipient, java.util.function.Function<StandingOrderDetailFragment, View> button) throws Exception {
        try (ActivityController<StandingOrderDetailActivity> c = Robolectric.buildActivity(StandingOrderDetailActivity.class, detail(recipient)).setup()) {
            StandingOrderDetailFragment fragment = (StandingOrderDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentByTag("StandingOrderDetailFragment");
            await(() -> !errors.isEmpty() || fragment.account != null);  // the order's account, which its actions send
            assertEquals(List.of(), errors);
            assertEquals(View.GONE, fragment.binding.firstButton.getVisibility());  // the order has no document
            tap(button.apply(fragment));
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(c.get()).getNextStartedActivityForResult().intent;
        }
    }

    private static StandingOrder order(SessionManager session, String recipient) throws Exception {
        return orders(session).stream().filter(o -> recipient.equals(o.getRecipientName())).findFirst().orElse(null);
    }

    /** A new standing order, from the standing-order list's add button, to an IBAN typed with odd spaces: the bank
     *  verifies the payee, the order goes to signing, whose screen reads the IBAN in fours with no empty BIC row, and
     *  the order that the signing screen's authorize sends is stored. */
    @Test
    public void aNewOrderFromTheListsAddButtonIsVerifiedAndStored() throws Exception {
        SessionManager session = logIn();
        StandingOrder order;
        Intent signing, add;
        try (ActivityController<StandingOrderListActivity> c = Robolectric.buildActivity(StandingOrderListActivity.class).setup()) {
            tap(c.get().binding.fabButton);
            add = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, add).setup()) {
            TransferNewFragment form = TransfersTest.open(c, errors);
            while (shadowOf(c.get()).getNextStartedActivityForResult() != null) continue;  // drops what the screens before started
            assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.standingOrderLayout).getVisibility());
            TransfersTest.type(form, R.id.recipientNameInput, "Bernd Huber");
            TransfersTest.type(form, R.id.accountIdentifierInput, "AT09  199 9 90 00 8 765  4321");
            TransfersTest.type(form, R.id.amountInput, "25");
            TransfersTest.type(form, R.id.filteredInput, "Pocket money");
            TransfersTest.click(form, R.id.intervalButton);
            TransfersTest.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 4);
            assertEquals(StandingOrderInterval.MONTHLY01, form.viewModel.interval);
            TransfersTest.click(form, R.id.remainingCreditButton);
            TransfersTest.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
            assertEquals(StandingOrderRemainingCreditType.AMOUNT, form.viewModel.remainingCredit);
            TransfersTest.click(form, R.id.nextButton);
            await(() -> !errors.isEmpty() || shadowOf(c.get()).peekNextStartedActivityForResult() != null);
            assertEquals(List.of(), errors);
            signing = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            assertEquals(SigningActivity.class.getName(), signing.getComponent().getClassName());
            order = Parcels.unwrap(signing.getParcelableExtra("SIGNABLE"));
        }
        assertEquals(VopResultType.MATCH, order.getVopResult().getResult()); // the stand-in's holder of that account
        assertEquals(0, new BigDecimal("25").compareTo(order.getAmount()));
        try (ActivityController<SigningActivity> s = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
            await(() -> !errors.isEmpty() || TransfersTest.texts(s.get().getWindow().getDecorView()).contains("Bernd Huber"));
            assertEquals(List.of(), errors);
            String seen = TransfersTest.texts(s.get().getWindow().getDecorView());
            assertTrue(seen, seen.contains("AT09 1999 9000 8765 4321") && !seen.contains("BIC:"));
        }
        authorize(signing, errors);
        StandingOrder saved = order(session, "Bernd Huber");
        assertEquals("AT091999900087654321", saved.getRecipientAccountIdentifier());
        assertEquals(StandingOrderInterval.MONTHLY01, saved.getInterval());
        assertEquals("Pocket money", saved.getPaymentReference());
    }

    /** A list longer than the screen, orders without a payment reference first: scrolled through as a user scrolls,
     *  each row with a reference shows the order's recipient under it. */
    @Test
    public void eachRowOfALongListShowsItsRecipient() throws Exception {
        SessionManager session = logIn();
        StandingOrder copy = order(session, "Home Rentals");  // no payment reference
        for (int i = 1; i <= 8; i++) {
            copy.setStandingOrderId(null);
            copy.setRecipientName("Partner " + i);
            copy.setPaymentReference(i > 4 ? "Rent " + i : null);
            StandInRunner.await(session.backendService.updateStandingOrder(session.session.sessionId, copy, "DEV1", "DEV1"));
        }
        try (ActivityController<StandingOrderListActivity> c = Robolectric.buildActivity(StandingOrderListActivity.class).setup()) {
            await(() -> !errors.isEmpty() || (page(c.get()) != null && page(c.get()).adapter.getItemCount() > 0));
            assertEquals(List.of(), errors);
            androidx.recyclerview.widget.RecyclerView list = page(c.get()).binding.recyclerView;
            java.util.Set<String> seen = new java.util.HashSet<>();
            do {
                list.scrollBy(0, list.getHeight() / 3);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextViewHolder row = (TextViewHolder) list.getChildViewHolder(list.getChildAt(i));
                    StandingOrder shown = (StandingOrder) page(c.get()).adapter.getItems().get(row.getBindingAdapterPosition());
                    if (shown.getPaymentReference() == null) continue;
                    assertEquals(shown.getPaymentReference(), row.binding.titleText.getText().toString());
                    assertTrue(shown.getRecipientName(), row.binding.subtitleText.isShown());
                    assertEquals(shown.getRecipientName(), row.binding.subtitleText.getText().toString());
                    seen.add(shown.getRecipientName());
                }
            } while (list.canScrollVertically(1));
            assertTrue(seen.toString(), seen.containsAll(List.of("Partner 5", "Partner 6", "Partner 7", "Partner 8")));
        }
    }

    /** Pause, authorized on its signing screen: the bank skips the order's next execution. */
    @Test
    public void aPausedOrderSkipsItsNextExecution() throws Exception {
        SessionManager session = logIn();
        java.time.LocalDate next = java.time.LocalDate.ofEpochDay(order(session, "Home Rentals").getNextExecution().getTime() / 86_400_000L);
        Intent pause = action("Home Rentals", f -> f.binding.thirdButton);
        assertEquals("STANDINGORDER_PAUSE", pause.getStringExtra("TRANSACTION_TYPE"));
        authorize(pause, errors);
        assertEquals(next.plusMonths(1).toEpochDay() * 86_400_000L, order(session, "Home Rentals").getNextExecution().getTime());  // monthly
    }

    /** Edit: the form opens with the order, a new amount, the payee check (at another bank), signing: the bank has it. */
    @Test
    public void anEditedOrdersNewAmountIsStored() throws Exception {
        SessionManager session = logIn();
        Intent edit = action("Home Rentals", f -> f.binding.transferAction);
        assertEquals(TransferActivity.class.getName(), edit.getComponent().getClassName());
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, edit).setup()) {
            TransferNewFragment form = TransfersTest.open(c, errors);
            while (shadowOf(c.get()).getNextStartedActivityForResult() != null) continue;  // drops what the screens before started
            TransfersTest.type(form, R.id.amountInput, "900");
            tap(form.requireView().findViewById(R.id.nextButton));
            // the payee is at another bank: the verification screen says so, and its next button goes on to signing
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof SepaVopFragment);
            assertEquals(List.of(), errors);
            tap(((SepaVopFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content)).getPositiveButton());
            await(() -> !errors.isEmpty() || shadowOf(c.get()).peekNextStartedActivityForResult() != null);
            assertEquals(List.of(), errors);
            edit = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        }
        assertEquals("STANDINGORDER_EDIT", edit.getStringExtra("TRANSACTION_TYPE"));
        authorize(edit, errors);
        assertEquals(0, new BigDecimal("900").compareTo(order(session, "Home Rentals").getAmount()));
    }

    /** Delete, of an order stored for this test: its signing screen's "Change order" goes back with nothing sent; authorized,
     *  the order is gone at the bank. */
    @Test
    public void aDeletedOrderIsGoneAtTheBank() throws Exception {
        SessionManager session = logIn();
        StandingOrder own = order(session, "Home Rentals");  // a copy of the bank's order, to another payee
        own.setStandingOrderId(null);
        own.setRecipientName("Delete Partner");
        StandInRunner.await(session.backendService.updateStandingOrder(session.session.sessionId, own, "DEV1", "DEV1"));
        assertNotNull(order(session, "Delete Partner"));
        Intent delete = action("Delete Partner", f -> f.binding.secondButton);
        assertEquals(SigningActivity.class.getName(), delete.getComponent().getClassName());
        assertEquals("STANDINGORDER_DELETE", delete.getStringExtra("TRANSACTION_TYPE"));
        try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, delete).setup()) {
            MaterialButton changeOrder = ((SigningFragmentBinding) DataBindingUtil.getBinding(
                    c.get().getSupportFragmentManager().getFragments().get(0).requireView())).cancelButton;
            assertEquals(c.get().getString(R.string.transfer_btn_change_order), changeOrder.getText().toString());
            tap(changeOrder);  // back to the order, nothing is sent
            await(() -> c.get().isFinishing());
        }
        assertNotNull(order(session, "Delete Partner"));
        authorize(delete, errors);
        assertNull(order(session, "Delete Partner"));
    }

    /** Authorizes on the signing screen as the user taps it; the screen closes on the bank's result. */
    static void authorize(Intent signing, List<Throwable> errors) throws Exception {
        try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
            Fragment sign = c.get().getSupportFragmentManager().getFragments().get(0);
            MaterialButton authorize = ((SigningFragmentBinding) DataBindingUtil.getBinding(sign.requireView())).retryButton;
            await(() -> !errors.isEmpty() || authorize.isEnabled());
            assertEquals(c.get().getString(R.string.transfer_btn_authorize), authorize.getText().toString());
            tap(authorize);
            await(() -> !errors.isEmpty() || c.get().isFinishing());
            assertEquals(List.of(), errors);
            assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
            assertTrue(c.get().isFinishing());
        }
    }

    private static List<StandingOrder> orders(SessionManager session) throws Exception {
        return (List<StandingOrder>) StandInRunner.await(session.backendService.getStandingOrders(session.session.sessionId, session.getPortalId()));
    }
}
