package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.activities.transfer.TransferNewFragment;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.StandingOrderDetailActivity;
import at.melnemex.mbanking.activities.StandingOrderListActivity;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.databinding.TransferStepBinding4;
import at.melnemex.mbanking.fragments.StandingOrderDetailFragment;
import at.melnemex.mbanking.fragments.StandingOrderListFragment;
import at.melnemex.mbanking.fragments.transfers.SepaVopFragment;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import com.google.android.material.button.MaterialButton;
import java.math.BigDecimal;
import java.util.ArrayList;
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

    @Test
    public void theDetailsActionsAreAuthorizedOnTheirSigningScreensAndChangeTheBanksOrder() throws Exception {
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId()) // as LoginFragment does next
                .flatMap(new SessionStepFunction(session, 12)));
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent detail, delete, pause, edit;
        try (ActivityController<StandingOrderListActivity> c = Robolectric.buildActivity(StandingOrderListActivity.class).setup()) {
            await(() -> !errors.isEmpty() || (page(c.get()) != null && page(c.get()).adapter.getItemCount() > 0));
            assertEquals(List.of(), errors);
            StandingOrderListFragment page = page(c.get());
            assertNotNull("no list page", page);
            assertEquals(1, page.adapter.getItemCount());
            StandingOrder order = (StandingOrder) page.adapter.getItems().get(0);
            assertEquals("Home Rentals", order.getRecipientName());
            RecyclerView list = page.binding.recyclerView;
            tap(list.getChildAt(0));
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(StandingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<StandingOrderDetailActivity> c = Robolectric.buildActivity(StandingOrderDetailActivity.class, detail).setup()) {
            StandingOrderDetailFragment fragment = (StandingOrderDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentByTag("StandingOrderDetailFragment");
            await(() -> !errors.isEmpty() || fragment.account != null);  // the order's account, which its actions send
            assertEquals(List.of(), errors);
            // SO1 may be edited, deleted and suspended and has no document
            assertEquals(View.GONE, fragment.binding.firstButton.getVisibility());
            assertEquals(View.VISIBLE, fragment.binding.secondButton.getVisibility());
            tap(fragment.binding.secondButton);
            shadowOf(Looper.getMainLooper()).idle();
            delete = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            assertEquals(SigningActivity.class.getName(), delete.getComponent().getClassName());
            assertEquals("STANDINGORDER_DELETE", delete.getStringExtra("TRANSACTION_TYPE"));
            tap(fragment.binding.thirdButton);
            shadowOf(Looper.getMainLooper()).idle();
            pause = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            assertEquals("STANDINGORDER_PAUSE", pause.getStringExtra("TRANSACTION_TYPE"));
            tap(fragment.binding.transferAction);
            shadowOf(Looper.getMainLooper()).idle();
            edit = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            assertEquals(TransferActivity.class.getName(), edit.getComponent().getClassName());
        }
        // each signing screen's authorize sends the order with the user's device, and the screen closes on the bank's result
        authorize(pause, errors);
        assertEquals(1740960000000L, orders(session).get(0).getNextExecution().getTime());  // the next execution is skipped: 3 March
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, edit).setup()) {
            TransferNewFragment form = (TransferNewFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> !errors.isEmpty() || form.viewModel.selectedAccount != null);
            while (shadowOf(c.get()).getNextStartedActivityForResult() != null) continue;  // drops what the screens before started
            ((TextView) form.requireView().findViewById(R.id.amountInput)).setText("900");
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
        assertEquals(0, new BigDecimal("900").compareTo(orders(session).get(0).getAmount()));
        try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, delete).setup()) {
            MaterialButton changeOrder = ((TransferStepBinding4) DataBindingUtil.getBinding(
                    c.get().getSupportFragmentManager().getFragments().get(0).requireView())).cancelButton;
            assertEquals(c.get().getString(R.string.transfer_btn_change_order), changeOrder.getText().toString());
            tap(changeOrder);  // back to the order, nothing is sent
            await(() -> c.get().isFinishing());
        }
        assertEquals(1, orders(session).size());
        authorize(delete, errors);
        assertEquals(List.of(), orders(session));
    }

    /** Authorizes on the signing screen as the user taps it; the screen closes on the bank's result. */
    static void authorize(Intent signing, List<Throwable> errors) throws Exception {
        try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
            Fragment sign = c.get().getSupportFragmentManager().getFragments().get(0);
            MaterialButton authorize = ((TransferStepBinding4) DataBindingUtil.getBinding(sign.requireView())).retryButton;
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
