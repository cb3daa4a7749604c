package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.PushNotificationActivity;
import at.melnemex.mbanking.activities.PushNotificationEditActivity;
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity;
import at.melnemex.mbanking.fragments.AccountBalancePushNotificationFragment;
import org.robolectric.shadows.ShadowActivity;
import at.melnemex.mbanking.fragments.PushAlertFragment;
import at.melnemex.mbanking.fragments.PushNotificationFragment;
import at.melnemex.mbanking.viewholder.RootBindingViewHolder;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Push alerts: an e-box alert added on the edit screen shows in the alert list; a balance alert is stored, opened again and deleted. */
@RunWith(StandInRunner.class)
public class PushAlertScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    public void anAddedEBoxAlertShowsInTheList() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), PushNotificationEditActivity.class)
                .putExtra("notificationType", "EBOX");
        ActivityController<PushNotificationEditActivity> e = Robolectric.buildActivity(PushNotificationEditActivity.class, add).setup();
        PushAlertFragment edit = (PushAlertFragment) e.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        edit.binding.toggle.setChecked(true);
        edit.binding.actionButton.performClick();
        idle();
        assertEquals(List.of(), errors);
        assertTrue(e.get().isFinishing());
        assertEquals(1, shadowOf(e.get()).getResultCode());

        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        idle();
        assertEquals(List.of(), errors);
        PushNotificationFragment list = (PushNotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView rv = list.binding.listView;
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        assertEquals(2, rv.getChildCount());
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.pushnotifications_list_ebox_headline),
                ((TextView) rv.getChildAt(0)).getText().toString());
        RootBindingViewHolder row = (RootBindingViewHolder) rv.getChildViewHolder(rv.getChildAt(1));
        assertEquals(View.VISIBLE, row.binding.firstText.getVisibility());
    }
    @Test
    public void aBalanceAlertIsSavedAndThenOpensForEditingAndIsDeleted() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), PushNotificationEditActivity.class)
                .putExtra("notificationType", "ACCOUNT_BALANCE");
        ActivityController<PushNotificationEditActivity> e = Robolectric.buildActivity(PushNotificationEditActivity.class, add).setup();
        idle();
        AccountBalancePushNotificationFragment edit = (AccountBalancePushNotificationFragment) e.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        edit.binding.accountSelector.performClick();  // the user picks the account
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(e.get()).getNextStartedActivityForResult();
        assertEquals(AccountSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(e.get()).getNextStartedActivity();
        shadowOf(e.get()).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("accountNumberSelection", "12345678"));
        idle();
        edit.binding.switchPrimary.setChecked(true);  // tell me when the balance rises above
        edit.binding.amountInput.setText("3000");
        idle();
        edit.binding.confirmButton.performClick();
        idle();
        assertEquals(List.of(), errors);
        assertTrue("the screen closes once the alert is stored", e.get().isFinishing());
        assertEquals(1, shadowOf(e.get()).getResultCode());
        assertEquals(null, shadowOf(e.get()).getNextStartedActivity());  // no account selection

        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        idle();
        PushNotificationFragment list = (PushNotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView rv = list.binding.listView;
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        rv.getChildAt(1).performClick();  // the stored alert
        Intent open = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        ActivityController<PushNotificationEditActivity> stored = Robolectric.buildActivity(PushNotificationEditActivity.class, open).setup();
        idle();
        assertEquals(List.of(), errors);
        androidx.appcompat.widget.Toolbar toolbar = stored.get().findViewById(R.id.app_toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_delete_push_alert).isVisible());
        shadowOf(stored.get()).clickMenuItem(R.id.menu_delete_push_alert);
        idle();
        AccountBalancePushNotificationFragment shown = (AccountBalancePushNotificationFragment) stored.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment) shown.getChildFragmentManager().findFragmentByTag("delete");
        ((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(), errors);
        assertTrue(stored.get().isFinishing());
        assertEquals(2, shadowOf(stored.get()).getResultCode());  // deleted
    }
}
