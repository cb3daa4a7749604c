package at.melnemex.mbanking.inbox;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.reach;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.show;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.showing;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AddPushAlertActivity;
import at.melnemex.mbanking.activities.PushNotificationActivity;
import at.melnemex.mbanking.activities.PushNotificationEditActivity;
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity;
import at.melnemex.mbanking.databinding.AccountBalanceBinding;
import at.melnemex.mbanking.databinding.AccountCardBindingBase;
import at.melnemex.mbanking.fragments.PushAlertFragment;
import at.melnemex.mbanking.fragments.PushNotificationFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.models.PushNotificationSettingType;
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewholder.AccountBalanceViewHolder;
import at.melnemex.mbanking.viewholder.AccountTurnoverViewHolder;
import at.melnemex.mbanking.viewholder.RootBindingViewHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Push alerts on a 360x640 phone: a tap on the screen's switch turns push notifications on at the bank, also on a phone
 *  without a push token; an e-box alert added on the edit screen shows in the alert list; a balance alert's upper and
 *  lower limits are stored as their switches say, listed under their words, opened again and deleted from the menu; a
 *  turnover alert's incoming and outgoing limits are listed under their words; the add button opens the type list, which
 *  shows its types, and a new alert's edit screen opens from its type's row there. Each test starts from its own alerts
 *  at the bank. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PushAlertScreensTest {

    /** Pixels of the bitmap in the colour (ARGB). */
    static int pixels(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) n++;
        return n;
    }

    /** Failures that reach the main thread's handler only (a binding's or a composition's). */
    private static List<Throwable> caught() {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        return errors;
    }

    /** User 10000001, logged in, with no alerts stored at the bank and push notifications on or off there: the test's
     *  own starting state, whatever the class's other tests stored. */
    private static SessionManager loggedInWithNoAlerts(boolean pushOn) throws InterruptedException {
        SessionManager session = StandInRunner.logIn();
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.POST_NOTIFICATIONS");  // allowed on this phone
        for (AbstractPushNotificationSetting old : alertsAtTheBank(session))
            StandInRunner.await(session.backendService.deletePushNotificationSetting(session.session.sessionId, old, session.getPortalId()));
        StandInRunner.await(session.backendService.updatePushNotificationState(session.session.sessionId, session.session.pushToken, pushOn, session.getPortalId()));
        return session;
    }

    private static List<AbstractPushNotificationSetting> alertsAtTheBank(SessionManager session) throws InterruptedException {
        return ((PushNotificationSettings) StandInRunner.await(session.backendService.getPushNotificationSettings(
                session.session.sessionId, null, session.getPortalId()))).getSettings();
    }

    /** A balance alert on the current account stored at the bank, with push notifications on: the state that the list's
     *  tests start from. */
    private static SessionManager loggedInWithABalanceAlert(int upper, int lower) throws InterruptedException {
        SessionManager session = loggedInWithNoAlerts(true);
        AccountBalancePushNotificationSetting alert = new AccountBalancePushNotificationSetting();
        alert.setNotificationType(PushNotificationSettingType.ACCOUNT_BALANCE);
        alert.setAccountNumber("12345678");
        alert.setUpperLimitAmount(new Amount(String.valueOf(upper), "EUR"));
        alert.setLowerLimitAmount(new Amount(String.valueOf(lower), "EUR"));
        StandInRunner.await(session.backendService.updateAccountBalancePushNotificationSetting(session.session.sessionId, alert, session.getPortalId()));
        return session;
    }

    /** The alert list as the drawer opens it, once it has its state from the bank. */
    private static ActivityController<PushNotificationActivity> alertList(int rows) throws InterruptedException {
        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        RecyclerView rv = list(c).binding.listView;
        await(() -> { show(c.get()); return rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows; });
        return c;
    }

    private static PushNotificationFragment list(ActivityController<PushNotificationActivity> c) {
        return (PushNotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The list's row of the view holder's type, drawn in the window. */
    private static <T extends RecyclerView.ViewHolder> T row(ActivityController<PushNotificationActivity> c, Class<T> type) {
        RecyclerView rv = list(c).binding.listView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (type.isInstance(holder)) return type.cast(holder);
        }
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    /** The edit screen for a new alert of the type, opened as the user opens it: the type's row tapped on the type list. */
    private static ActivityController<PushNotificationEditActivity> newAlert(int title) throws InterruptedException {
        ActivityController<AddPushAlertActivity> types = Robolectric.buildActivity(AddPushAlertActivity.class).setup();
        String row = types.get().getString(title);
        showing(types.get(), row);
        tap(types.get(), row);
        await(() -> shadowOf(types.get()).peekNextStartedActivityForResult() != null);
        Intent add = shadowOf(types.get()).getNextStartedActivityForResult().intent;
        assertEquals(PushNotificationEditActivity.class.getName(), add.getComponent().getClassName());
        types.pause();  // the edit screen shows over the type list
        ActivityController<PushNotificationEditActivity> e = Robolectric.buildActivity(PushNotificationEditActivity.class, add).setup();
        show(e.get());
        return e;
    }

    /** A tap on the form's account field opens the picker; the account's row is tapped there, and the picker's answer
     *  goes back to the form. */
    private static void pickAccount(ActivityController<? extends Activity> form, String number) throws InterruptedException {
        View selector = find(form.get().getWindow().getDecorView(), at.melnemex.mbanking.uielements.AccountSelectionView.class::isInstance);
        tap(selector);
        await(() -> shadowOf(form.get()).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(form.get()).getNextStartedActivityForResult();
        assertEquals(AccountSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        form.pause();  // the picker shows over the form
        try (ActivityController<AccountSelectionActivity> p = Robolectric.buildActivity(AccountSelectionActivity.class, picker.intent).setup()) {
            ListView accounts = p.get().accountListFragment.getListView().getListView();
            int[] row = {-1};
            await(() -> {
                show(p.get());
                for (int i = 0; accounts.getAdapter() != null && i < accounts.getAdapter().getCount(); i++)
                    if (accounts.getAdapter().getItem(i) instanceof Account && ((Account) accounts.getAdapter().getItem(i)).getNumber().equals(number)) row[0] = i;
                return row[0] >= 0 && accounts.getChildAt(row[0] - accounts.getFirstVisiblePosition()) != null;
            });
            at.melnemex.mbanking.features.depot.DepotScreensTest.touch(accounts.getChildAt(row[0] - accounts.getFirstVisiblePosition()));  // the list takes the row's touch
            assertTrue("the picker closes with the account", p.get().isFinishing());
            shadowOf(form.get()).receiveResult(picker.intent, shadowOf(p.get()).getResultCode(), shadowOf(p.get()).getResultIntent());
        }
        form.resume();
        await(() -> { show(form.get()); return shownText(selector).contains(number.substring(4)); });  // the form shows the account
    }

    /** The texts that the view and its children show. */
    private static String shownText(View v) {
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(shownText(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The first view under the root that the test accepts, depth first. */
    private static View find(View root, java.util.function.Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The form's switch that shows the word. */
    private static CompoundButton limitSwitch(Activity form, int word) {
        View found = find(form.getWindow().getDecorView(), v -> v instanceof CompoundButton && ((CompoundButton) v).getText().toString().equals(form.getString(word)));
        assertTrue("no switch " + form.getString(word), found != null);
        return (CompoundButton) found;
    }

    /** The amount field below the switch. */
    private static TextView amountOf(CompoundButton limit) {
        ViewGroup parent = (ViewGroup) limit.getParent();
        return ((com.google.android.material.textfield.TextInputLayout) parent.getChildAt(parent.indexOfChild(limit) + 1)).getEditText();
    }

    /** Switches the limit on and types its amount, as the user does. */
    private static void setLimit(Activity form, int word, String amount) throws InterruptedException {
        CompoundButton limit = limitSwitch(form, word);
        tap(limit);
        TextView field = amountOf(limit);
        await(() -> field.isShown());  // the amount field follows its switch
        reach(field);
        field.setText(amount);
        show(form);
    }

    private static String amount(CompoundButton limit) {
        return amountOf(limit).getText().toString().replaceAll("[.,]00$", "").replaceAll("[.,]", "");
    }

    /** The edit screen's save button, tapped; the screen closes once the bank stored the alert. */
    private static void save(ActivityController<PushNotificationEditActivity> e) throws InterruptedException {
        tap(find(e.get().getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(e.get().getString(R.string.layouts1_save))));
        await(() -> { show(e.get()); return e.get().isFinishing(); });
        assertEquals(1, shadowOf(e.get()).getResultCode());
    }

    /** The stored balance alert, opened from its row in the list as a tap opens it. */
    private static ActivityController<PushNotificationEditActivity> openStoredBalanceAlert() throws InterruptedException {
        ActivityController<PushNotificationActivity> c = alertList(2);
        tap(row(c, AccountBalanceViewHolder.class).itemView);
        Intent open = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        ActivityController<PushNotificationEditActivity> stored = Robolectric.buildActivity(PushNotificationEditActivity.class, open).setup();
        await(() -> { show(stored.get()); return amount(limitSwitch(stored.get(), R.string.layouts1_upper_limit)).length() > 0; });
        return stored;
    }

    @Test
    public void theAlertTypeListShowsItsThreeTypes() throws Exception {
        List<Throwable> errors = caught();
        StandInRunner.logIn();
        ActivityController<AddPushAlertActivity> c = Robolectric.buildActivity(AddPushAlertActivity.class).setup();
        android.content.Context app = ApplicationProvider.getApplicationContext();
        for (int title : new int[] {R.string.pushnotifications_type_selection_ebox_title,
                R.string.pushnotifications_type_selection_turnover_title, R.string.pushnotifications_type_selection_balance_title})
            showing(c.get(), app.getString(title));
        assertEquals(List.of(), errors);
    }

    @Test
    public void onAPhoneWithoutPushServiceTheSwitchTurnsPushNotificationsOn() throws Exception {
        List<Throwable> errors = caught();
        SessionManager session = StandInRunner.logIn("10000003", "11223", "DEV3");  // no push service hands the app a token
        assertEquals(null, session.sessionData.pushToken);
        ActivityController<PushNotificationActivity> c = Robolectric.buildActivity(PushNotificationActivity.class).setup();
        show(c.get());
        PushNotificationFragment list = list(c);
        await(() -> { show(c.get()); return ((at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel) list.viewModel).errorMessage.getValue() != null; });  // the bank's settings are in: no late answer turns the switch back
        assertEquals(false, list.binding.toggle.isChecked());
        tap(list.binding.toggle);
        await(() -> { show(c.get()); return list.binding.listContainer.isShown(); });  // the bank reports them on, with no alerts yet
        assertEquals(List.of(), errors);
        assertTrue(list.binding.toggle.isChecked());
        assertTrue("the bank has them on", ((PushNotificationSettings) StandInRunner.await(
                session.backendService.getPushNotificationSettings(session.session.sessionId, null, session.getPortalId()))).getActive());
    }

    @Test
    public void anAddedEBoxAlertShowsInTheList() throws Exception {
        List<Throwable> errors = caught();
        loggedInWithNoAlerts(true);
        ActivityController<PushNotificationEditActivity> e = newAlert(R.string.pushnotifications_type_selection_ebox_title);
        PushAlertFragment edit = (PushAlertFragment) e.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        tap(edit.binding.toggle);
        tap(edit.binding.actionButton);
        await(() -> { show(e.get()); return e.get().isFinishing(); });
        assertEquals(List.of(), errors);
        assertEquals(1, shadowOf(e.get()).getResultCode());

        ActivityController<PushNotificationActivity> c = alertList(2);
        assertEquals(List.of(), errors);
        RecyclerView rv = list(c).binding.listView;
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.pushnotifications_list_ebox_headline),
                ((TextView) rv.getChildAt(0)).getText().toString());
        assertTrue("shown active", row(c, RootBindingViewHolder.class).binding.firstText.isShown());
    }

    @Test
    public void aBalanceAlertIsStoredWithTheLimitsItsSwitchesSet() throws Exception {
        List<Throwable> errors = caught();
        SessionManager session = loggedInWithNoAlerts(true);
        ActivityController<PushNotificationEditActivity> e = newAlert(R.string.pushnotifications_type_selection_balance_title);
        pickAccount(e, "12345678");
        setLimit(e.get(), R.string.layouts1_upper_limit, "3000");
        setLimit(e.get(), R.string.layouts1_lower_limit, "500");
        save(e);
        assertEquals(List.of(), errors);
        AccountBalancePushNotificationSetting atBank = (AccountBalancePushNotificationSetting) alertsAtTheBank(session).get(0);
        assertEquals("account 12345678, upper 3000, lower 500", List.of("12345678", 3000, 500), List.of(atBank.getAccountNumber(),
                atBank.getUpperLimitAmount().getAmount().intValue(), atBank.getLowerLimitAmount().getAmount().intValue()));
    }

    @Test
    public void aBalanceAlertsRowShowsEachLimitUnderItsWord() throws Exception {
        List<Throwable> errors = caught();
        loggedInWithABalanceAlert(3000, 500);
        ActivityController<PushNotificationActivity> c = alertList(2);
        assertEquals(List.of(), errors);
        AccountBalanceBinding row = row(c, AccountBalanceViewHolder.class).binding;
        for (View v : List.of(row.lowerLimitLabel, row.lowerLimit, row.upperLimitLabel, row.upperLimit)) reach(v);
        assertEquals("each limit under its word", "Lower limit 500.00 € Upper limit 3,000.00 €", row.lowerLimitLabel.getText() + " " + row.lowerLimit.getText()
                + " " + row.upperLimitLabel.getText() + " " + row.upperLimit.getText());
    }

    @Test
    public void aTurnoverAlertsRowShowsItsIncomingAndOutgoingLimitsUnderTheirWords() throws Exception {
        List<Throwable> errors = caught();
        loggedInWithNoAlerts(true);
        ActivityController<PushNotificationEditActivity> e = newAlert(R.string.pushnotifications_type_selection_turnover_title);
        pickAccount(e, "12345678");
        setLimit(e.get(), R.string.layouts1_incoming_payments, "250");
        setLimit(e.get(), R.string.layouts1_outgoing_payments, "1000");
        save(e);
        ActivityController<PushNotificationActivity> c = alertList(2);
        assertEquals(List.of(), errors);
        AccountCardBindingBase row = row(c, AccountTurnoverViewHolder.class).binding;
        for (View v : List.of(row.incomingLimitLabel, row.incomingLimit, row.outgoingLimitLabel, row.outgoingLimit)) reach(v);
        assertEquals("each limit under its word", "Incoming 250.00 € Outgoing 1,000.00 €", row.incomingLimitLabel.getText() + " "
                + row.incomingLimit.getText() + " " + row.outgoingLimitLabel.getText() + " " + row.outgoingLimit.getText());
    }

    @Test
    public void theAddButtonIsAWhitePlusOnTheAccentDiscAndOpensTheTypeList() throws Exception {
        List<Throwable> errors = caught();
        loggedInWithABalanceAlert(3000, 500);
        ActivityController<PushNotificationActivity> c = alertList(2);
        View fab = list(c).binding.addButton;  // under the alerts, while push notifications are on
        reach(fab);
        Bitmap b = Bitmap.createBitmap(fab.getWidth(), fab.getHeight(), Bitmap.Config.ARGB_8888);
        fab.draw(new Canvas(b));
        int white = pixels(b, 0xFFFFFFFF), disc = pixels(b, c.get().getColor(R.color.accent));
        assertTrue(white + " white, " + disc + " accent", white > 20 && disc > 4 * white);
        tap(fab);
        await(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        assertEquals(AddPushAlertActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(), errors);
    }

    @Test
    public void aStoredBalanceAlertOpensWithItsLimits() throws Exception {
        List<Throwable> errors = caught();
        loggedInWithABalanceAlert(3000, 500);
        ActivityController<PushNotificationEditActivity> stored = openStoredBalanceAlert();
        assertEquals(List.of(), errors);
        assertEquals("the stored limits under their words", List.of("3000", "500"), List.of(amount(limitSwitch(stored.get(), R.string.layouts1_upper_limit)),
                amount(limitSwitch(stored.get(), R.string.layouts1_lower_limit))));
    }

    @Test
    public void aStoredBalanceAlertIsDeletedFromTheToolbar() throws Exception {
        List<Throwable> errors = caught();
        SessionManager session = loggedInWithABalanceAlert(3000, 500);
        ActivityController<PushNotificationEditActivity> stored = openStoredBalanceAlert();
        androidx.appcompat.widget.Toolbar toolbar = stored.get().findViewById(R.id.app_toolbar);
        View delete = find(toolbar, v -> v instanceof MenuView.ItemView && ((MenuView.ItemView) v).getItemData().getItemId() == R.id.menu_delete_push_alert);
        assertTrue("the delete action in the toolbar", delete != null);
        tap(delete);
        androidx.fragment.app.DialogFragment[] ask = {null};
        await(() -> {
            show(stored.get());  // frames go on as on a phone
            for (androidx.fragment.app.Fragment f : stored.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments())
                if ("delete".equals(f.getTag())) ask[0] = (androidx.fragment.app.DialogFragment) f;
            return ask[0] != null && ask[0].getDialog() != null && ask[0].getDialog().isShowing();
        });
        show(stored.get());
        tap(((androidx.appcompat.app.AlertDialog) ask[0].getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> { show(stored.get()); return stored.get().isFinishing(); });
        assertEquals(List.of(), errors);
        assertEquals(2, shadowOf(stored.get()).getResultCode());  // deleted
        assertEquals("none left at the bank", List.of(), alertsAtTheBank(session));
    }
}
