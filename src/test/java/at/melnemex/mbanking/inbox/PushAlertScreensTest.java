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
import org.robolectric.annotation.GraphicsMode;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.services.session.SessionManager;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import at.melnemex.mbanking.activities.AddPushAlertActivity;

/** Push alerts: a tap on the screen's switch turns push notifications on at the bank, also on a phone without a push
 *  token; an e-box alert added on the edit screen shows in the alert list; a balance alert's upper and lower limits are
 *  stored as their switches say, opened again and deleted; the type list draws its rows with their icons. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAlertScreensTest {

    /** Draws the window as the screen shows it (Compose lays out new content only when drawn) and
     *  returns it; texts gets the Compose nodes' texts and content descriptions. */
    public static Bitmap draw(Activity a, List<String> texts) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 1600);
            decor.draw(new Canvas(bitmap));
            idle();
        }
        collect(decor, texts);
        return bitmap;
    }

    private static void collect(View v, List<String> out) throws Exception {
        if (v.getClass().getName().equals("androidx.compose.ui.platform.AndroidComposeView")) {
            java.lang.reflect.Method m = v.getClass().getMethod("getSemanticsOwner");
            m.setAccessible(true);
            List<SemanticsNode> nodes = new ArrayList<>(List.of(((SemanticsOwner) m.invoke(v)).getUnmergedRootSemanticsNode()));
            for (int i = 0; i < nodes.size(); i++) {
                SemanticsNode n = nodes.get(i);
                nodes.addAll(n.getChildren());
                for (Object o : new Object[] {SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText()),
                        SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription())})
                    if (o != null) out.add(o.toString().replaceAll("^\\[|\\]$", ""));
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Pixels of the bitmap in the colour (ARGB). */
    static int pixels(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void theAlertTypeListShowsItsRowsWithIcons() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        ActivityController<AddPushAlertActivity> c = Robolectric.buildActivity(AddPushAlertActivity.class).setup();
        idle();
        List<String> texts = new ArrayList<>();
        draw(c.get(), texts);
        assertEquals(List.of(), errors);
        android.content.Context app = ApplicationProvider.getApplicationContext();
        for (int title : new int[] {R.string.pushnotifications_type_selection_ebox_title,
                R.string.pushnotifications_type_selection_turnover_title, R.string.pushnotifications_type_selection_balance_title})
            assertTrue(texts.toString(), texts.contains(app.getString(title)));
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    public void aTapOnTheSwitchTurnsPushNotificationsOn() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        // Firebase hands the device's push token to the app, as it does on a phone
        Robolectric.buildService(at.melnemex.mbanking.services.pushAlert.FirebasePushAlertService.class).create().get().onNewToken("fcm-token-1");
        StandInRunner.logIn();
        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        idle();
        draw(c.get(), new ArrayList<>());
        PushNotificationFragment list = (PushNotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(false, list.binding.toggle.isChecked());
        tap(list.binding.toggle);
        idle();
        assertEquals(List.of(), errors);
        assertTrue(list.binding.toggle.isChecked());
        assertEquals(View.VISIBLE, list.binding.addButton.getVisibility());  // the bank reports them on
    }

    @Test
    public void onAPhoneWithoutPushServiceTheSwitchTurnsPushNotificationsOn() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn("10000003", "11223", "DEV3");  // no push service hands the app a token
        assertEquals(null, session.sessionData.pushToken);
        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        idle();
        PushNotificationFragment list = (PushNotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        draw(c.get(), new ArrayList<>());
        assertEquals(false, list.binding.toggle.isChecked());
        tap(list.binding.toggle);
        idle();
        assertEquals(List.of(), errors);
        assertTrue(list.binding.toggle.isChecked());
        assertTrue("the bank has them on", ((at.melnemex.mbanking.models.pushnotification.PushNotificationSettings) StandInRunner.await(
                session.backendService.getPushNotificationSettings(session.session.sessionId, null, session.getPortalId()))).getActive());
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
        tap(edit.binding.toggle);
        tap(edit.binding.actionButton);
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
        tap(edit.binding.accountSelector);  // the user picks the account
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(e.get()).getNextStartedActivityForResult();
        assertEquals(AccountSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(e.get()).getNextStartedActivity();
        shadowOf(e.get()).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("accountNumberSelection", "12345678"));
        idle();
        // each switch's amount field follows it
        android.widget.CompoundButton upper = limitSwitch(edit, R.string.layouts1_upper_limit), lower = limitSwitch(edit, R.string.layouts1_lower_limit);
        tap(upper);
        idle();
        type(upper, "3000");
        tap(lower);
        idle();
        type(lower, "500");
        idle();
        draw(e.get(), new ArrayList<>());
        tap(edit.binding.confirmButton);
        idle();
        assertEquals(List.of(), errors);
        assertTrue("the screen closes once the alert is stored", e.get().isFinishing());
        assertEquals(1, shadowOf(e.get()).getResultCode());
        assertEquals(null, shadowOf(e.get()).getNextStartedActivity());  // no account selection
        SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
        AccountBalancePushNotificationSetting atBank = (AccountBalancePushNotificationSetting) ((at.melnemex.mbanking.models.pushnotification.PushNotificationSettings)
                StandInRunner.await(session.backendService.getPushNotificationSettings(session.session.sessionId, null, session.getPortalId()))).getSettings()
                .stream().filter(AccountBalancePushNotificationSetting.class::isInstance).findFirst().get();
        assertEquals("upper 3000, lower 500", List.of(3000, 500), List.of(atBank.getUpperLimitAmount().getAmount().intValue(), atBank.getLowerLimitAmount().getAmount().intValue()));

        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        idle();
        PushNotificationFragment list = (PushNotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView rv = list.binding.listView;
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        assertEquals(false, list.binding.toggle.isChecked());
        tap(list.binding.toggle);  // the alerts show while push notifications are on
        idle();
        draw(c.get(), new ArrayList<>());
        // the add button at the bottom right: a white plus on the accent disc
        View fab = list.binding.addButton;
        assertTrue(fab.isShown());
        Bitmap b = Bitmap.createBitmap(fab.getWidth(), fab.getHeight(), Bitmap.Config.ARGB_8888);
        fab.draw(new Canvas(b));
        int white = pixels(b, 0xFFFFFFFF), disc = pixels(b, c.get().getColor(R.color.accent));
        assertTrue(white + " white, " + disc + " accent", white > 20 && disc > 4 * white);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        at.melnemex.mbanking.databinding.AccountBalanceBinding row = ((at.melnemex.mbanking.viewholder.AccountBalanceViewHolder) rv.getChildViewHolder(rv.getChildAt(1))).binding;
        assertEquals("each limit under its word", "Lower limit 500.00 € Upper limit 3,000.00 €", row.lowerLimitLabel.getText() + " " + row.lowerLimit.getText()
                + " " + row.upperLimitLabel.getText() + " " + row.upperLimit.getText());
        tap(rv.getChildAt(1));  // the stored alert
        Intent open = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        ActivityController<PushNotificationEditActivity> stored = Robolectric.buildActivity(PushNotificationEditActivity.class, open).setup();
        idle();
        assertEquals(List.of(), errors);
        AccountBalancePushNotificationFragment opened = (AccountBalancePushNotificationFragment) stored.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("the stored limits under their words", List.of("3000", "500"), List.of(amount(limitSwitch(opened, R.string.layouts1_upper_limit)),
                amount(limitSwitch(opened, R.string.layouts1_lower_limit))));
        androidx.appcompat.widget.Toolbar toolbar = stored.get().findViewById(R.id.app_toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_delete_push_alert).isVisible());
        shadowOf(stored.get()).clickMenuItem(R.id.menu_delete_push_alert);
        idle();
        AccountBalancePushNotificationFragment shown = (AccountBalancePushNotificationFragment) stored.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment) shown.getChildFragmentManager().findFragmentByTag("delete");
        tap(((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals(List.of(), errors);
        assertTrue(stored.get().isFinishing());
        assertEquals(2, shadowOf(stored.get()).getResultCode());  // deleted
        tap(list.binding.toggle);  // and push notifications off again, as they were
        idle();
        assertEquals(false, list.binding.toggle.isChecked());
    }

    /** The balance form's switch that shows the word. */
    private static android.widget.CompoundButton limitSwitch(AccountBalancePushNotificationFragment form, int word) {
        for (android.widget.CompoundButton b : List.of(form.binding.switchPrimary, form.binding.switchSecondary))
            if (b.getText().toString().equals(b.getContext().getString(word))) return b;
        throw new AssertionError("no switch " + form.getString(word));
    }

    /** The amount field below the switch. */
    private static TextView amountOf(android.widget.CompoundButton limit) {
        ViewGroup parent = (ViewGroup) limit.getParent();
        return ((com.google.android.material.textfield.TextInputLayout) parent.getChildAt(parent.indexOfChild(limit) + 1)).getEditText();
    }

    private static void type(android.widget.CompoundButton limit, String text) {
        TextView field = amountOf(limit);
        assertTrue("not shown: " + field, field.isShown() && field.isEnabled());
        field.setText(text);
    }

    private static String amount(android.widget.CompoundButton limit) {
        return amountOf(limit).getText().toString().replaceAll("[.,]00$", "").replaceAll("[.,]", "");
    }
}
