package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.StandingOrderDetailActivity;
import at.melnemex.mbanking.activities.StandingOrderListActivity;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.fragments.StandingOrderDetailFragment;
import at.melnemex.mbanking.fragments.StandingOrderListFragment;
import at.melnemex.mbanking.models.StandingOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Standing orders against the stand-in: the list screen shows the stand-in's orders; an order's detail
 *  shows the actions the order allows, each button leading to its own action. */
@RunWith(StandInRunner.class)
public class StandingOrdersTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static StandingOrderListFragment page(StandingOrderListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StandingOrderListFragment && f.getView() != null) return (StandingOrderListFragment) f;
        }
        return null;
    }

    @Test
    public void theListShowsTheStandInsOrdersAndTheDetailOffersTheirActions() throws Exception {
        StandInRunner.logIn();
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent detail;
        try (ActivityController<StandingOrderListActivity> c = Robolectric.buildActivity(StandingOrderListActivity.class).setup()) {
            idleUntil(() -> !errors.isEmpty() || (page(c.get()) != null && page(c.get()).adapter.getItemCount() > 0));
            assertEquals(List.of(), errors);
            StandingOrderListFragment page = page(c.get());
            assertNotNull("no list page", page);
            assertEquals(1, page.adapter.getItemCount());
            StandingOrder order = (StandingOrder) page.adapter.getItems().get(0);
            assertEquals("Home Rentals", order.getRecipientName());
            RecyclerView list = page.binding.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            list.getChildAt(0).performClick();
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(StandingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<StandingOrderDetailActivity> c = Robolectric.buildActivity(StandingOrderDetailActivity.class, detail).setup()) {
            idleUntil(() -> !errors.isEmpty());
            assertEquals(List.of(), errors);
            StandingOrderDetailFragment fragment = (StandingOrderDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentByTag("StandingOrderDetailFragment");
            // SO1 may be edited, deleted and suspended and has no document
            assertEquals(View.GONE, fragment.binding.firstButton.getVisibility());
            assertEquals(View.VISIBLE, fragment.binding.secondButton.getVisibility());
            fragment.binding.secondButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent delete = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SigningActivity.class.getName(), delete.getComponent().getClassName());
            assertEquals("STANDINGORDER_DELETE", delete.getStringExtra("TRANSACTION_TYPE"));
        }
    }
}
