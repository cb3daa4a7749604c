package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity;
import at.melnemex.mbanking.fragments.AccountFragment;
import at.melnemex.mbanking.fragments.SecureLoginFragment;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.SearchForm;
import at.melnemex.mbanking.models.pfm.PfmCategory;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The account screens (account detail, statement search, account settings) against the stand-in, logged in as LoginFragment does. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // Compose lays out what a draw asks for
public class AccountScreensTest {

    static final List<Throwable> errors = new ArrayList<>();

    /** A failure inside a composition reaches only the main thread's handler. */
    static void recordErrors() {
        errors.clear();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static List<String> screenTexts(android.app.Activity a) {
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }


    /** The Compose semantics nodes under a view (the app's ComposeViews), depth first. */
    static void nodes(View v, List<SemanticsNode> out) throws Exception {
        if (v.getClass().getName().equals("androidx.compose.ui.platform.AndroidComposeView")) {
            java.lang.reflect.Method m = v.getClass().getMethod("getSemanticsOwner");
            m.setAccessible(true);
            collect(((SemanticsOwner) m.invoke(v)).getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) nodes(((ViewGroup) v).getChildAt(i), out);
    }

    static void collect(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) collect(c, out);
    }

    static String label(SemanticsNode n) {
        Object text = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null ? "" : text.toString();
    }

    /** Types into the first Compose text field. */
    @SuppressWarnings("unchecked")
    static void typeText(android.app.Activity a, String text) throws Exception {
        List<SemanticsNode> all = new ArrayList<>();
        nodes(a.getWindow().getDecorView(), all);
        for (SemanticsNode n : all) {
            AccessibilityAction<?> set = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (set != null) { ((kotlin.jvm.functions.Function1<Object, ?>) set.getAction()).invoke(new androidx.compose.ui.text.AnnotatedString(text, List.of(), List.of())); return; }
        }
        throw new AssertionError("no text field");
    }

    public static List<String> composeTexts(android.app.Activity a) throws Exception {
        List<SemanticsNode> all = new ArrayList<>();
        nodes(a.getWindow().getDecorView(), all);
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : all) out.add(label(n));
        return out;
    }

    @Test
    @Config(qualifiers = "h1000dp")  // a phone's height: the account card above the bookings takes its rows
    public void anScaLimitAccountShowsItsNewestBookingsAndMoreAfterTheUpgrade() throws Exception {
        recordErrors();
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountActivity.class)
                .putExtra("accountNumber", "12345678");  // as FinancialOverviewItemClickAction opens it
        try (ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, intent).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Current account", "2,450.00 €", "Available: 2,950.00 €",
                    "Card payment supermarket", "Fresh Market", "-64.30 €", "Rent January", "Home Rentals")));
            assertFalse(seen.toString(), seen.contains("Salary January"));  // the bank holds the older bookings back
            // the bank asks strong authentication for more of this account's bookings: the button opens the upgrade
            AccountFragment account = (AccountFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AccountFragment && f.getView() != null).findFirst().get();
            assertTrue(seen.toString(), seen.contains(c.get().getString(R.string.load_more_sca_required)));
            DepotScreensTest.tap(account.binding.addButton);
            ShadowActivity.IntentForResult upgrade = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(SecureLoginActivity.class.getName(), upgrade.intent.getComponent().getClassName());
            assertEquals("UPGRADE", upgrade.intent.getStringExtra("ORIGIN"));
            try (ActivityController<SecureLoginActivity> s = Robolectric.buildActivity(SecureLoginActivity.class, upgrade.intent).setup()) {
                SecureLoginFragment secure = (SecureLoginFragment) s.get().getSupportFragmentManager().findFragmentById(R.id.content);
                DepotScreensTest.await(() -> ((BaseTransactionViewModel) secure.getViewModel()).getSelectedDevice() != null);
                DepotScreensTest.tap(secure.binding.secondaryActionButton);  // sign with the default device
                DepotScreensTest.await(s.get()::isFinishing);
                assertEquals(1, shadowOf(s.get()).getResultCode());
                shadowOf(c.get()).receiveResult(upgrade.intent, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
            }
            DepotScreensTest.await(() -> account.binding.addButton.getVisibility() == View.GONE);  // upgraded: the bank holds nothing back
            idle();
            seen = screenTexts(c.get());
            assertTrue(seen.toString(), seen.containsAll(List.of("Salary January", "Example Ltd", "Rent January", "Card payment supermarket")));
            assertEquals(List.of(), errors);
        }
    }

    @Test  // a phone's narrow window (320x470), where a Czech or Hungarian IBAN takes two lines
    public void theCzechAndHungarianCardsShowWhole() throws Exception {
        recordErrors();
        StandInRunner.logIn();
        for (List<String> card : List.of(List.of("12345680", "Czech current account", "CZ21 1999 0000 0000 1234 5680", "25,000.00 CZK"),
                List.of("199999911234567800000000", "Hungarian current account", "HU98 1999 9991 1234 5678 0000 0000", "350,000.00 HUF"))) {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountActivity.class)
                    .putExtra("accountNumber", card.get(0));  // as FinancialOverviewItemClickAction opens it
            try (ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, intent).setup()) {
                idle();
                DepotScreensTest.show(c.get());
                View shown = c.get().cardSwipeView.getChildAt(c.get().cardSwipeView.selectedIndex);
                List<String> seen = new ArrayList<>();
                texts(shown, seen);
                seen.removeIf(String::isEmpty);
                assertTrue(seen.toString(), seen.containsAll(List.of(card.get(1), card.get(2), "Anna Berger", card.get(3), "Available: " + card.get(3))));
                for (String value : seen) {  // each of the card's words and values lies whole inside the card and the window
                    View v = PfmOverviewScreensTest.find(shown, value);
                    android.graphics.Rect r = new android.graphics.Rect();
                    assertTrue(value, v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight()
                            && r.right <= v.getRootView().getWidth() && r.bottom <= v.getRootView().getHeight());
                }
                AccountFragment account = (AccountFragment) c.get().getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof AccountFragment && card.get(0).equals(((AccountFragment) f).accountNumber)).findFirst().get();
                TextView empty = ((at.melnemex.mbanking.databinding.TransferListBinding) account.binding).statusText;
                DepotScreensTest.reach(empty);  // the account has no bookings: its list says so, below the card
                assertEquals("No bookings", empty.getText().toString());
                at.melnemex.mbanking.entry.LoginScreenTest.png(c.get().getWindow().getDecorView(), "account-" + card.get(0));
                assertEquals(List.of(), errors);
            }
        }
    }

    /** Picks the day in the date picker that shows, as the user does, and takes it. */
    static void pick(LocalDate day) throws InterruptedException {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        DepotScreensTest.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    @Test
    public void aOneDaySearchWithTextAndCategoryListsOnlyTheMatchingBookings() throws Exception {
        recordErrors();
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures());  // as LoginFragment.proceedAfterLogin
        StandInRunner.await(((AccountService) StandInRunner.component().accountServiceProvider.get()).observeState()); // the account screen's load
        // as AccountFragment's search menu item forwards its arguments
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StatementSearchActivity.class)
                .putExtra("accountNumber", "12345678").putExtra("accountCurrency", "EUR").putExtra("displayType", "KK");
        Intent results;
        try (ActivityController<StatementSearchActivity> c = Robolectric.buildActivity(StatementSearchActivity.class, intent).setup()) {
            idle();
            StatementSearchActivity activity = c.get();
            StatementSearchFragment form = (StatementSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.statement_search_fragment);
            assertEquals(View.VISIBLE, form.binding.categoryCompose.getVisibility());
            DepotScreensTest.tap(activity, activity.getString(R.string.statement_category_selection_none));
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(PfmCategorySelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
            PfmCategory groceries = new PfmCategory("GROCERIES", "Groceries", "", 0, "cart", false, "LIVING");
            shadowOf(activity).receiveResult(pick.intent, 1, new Intent().putExtra("selected_category", Parcels.wrap(groceries)));
            idle();
            assertTrue(composeTexts(activity).toString(), composeTexts(activity).toString().contains("Groceries"));

            // one day, the supermarket's (a booking's day as data.json's comment has it): each picker keeps the form's time of day
            LocalDate day = LocalDate.now().minusDays(11).getMonth() == LocalDate.now().getMonth() ? LocalDate.now().minusDays(11) : LocalDate.now().withDayOfMonth(1);
            DepotScreensTest.tap(form.binding.dateFrom);
            pick(day);
            DepotScreensTest.tap(form.binding.dateTo);
            pick(day);
            ((TextView) activity.findViewById(R.id.postingText)).setText(" market ");  // typed into the fields the form's labels name
            ((TextView) activity.findViewById(R.id.labelToEditTextWidget)).setText("70");  // charges (the default) up to 70
            DepotScreensTest.tap(form.binding.searchButton);
            results = shadowOf(activity).getNextStartedActivity();
        }
        SearchForm sent = Parcels.unwrap(results.getParcelableExtra("searchForm"));
        assertEquals("market", sent.getText());
        assertEquals(-70, Double.parseDouble(sent.getAmountMin()), 0);
        assertEquals("GROCERIES", sent.getCategoryId());
        try (ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, results).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Card payment supermarket", "-64.30 €")));
            assertFalse(seen.toString(), seen.contains("Rent January"));
            assertFalse(seen.toString(), seen.contains("Salary January"));
        }
    }

    @Test
    @Config(qualifiers = "h800dp")  // a phone's height: the save button under the form shows
    @SuppressWarnings("unchecked")
    public void accountSettingsSaveTheAccountsDescription() throws Exception {
        recordErrors();
        SessionManager session = StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Account Settings Screen");  // as DrawerRouter.openScreen
        try (ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup()) {
            idle();
            String shown = composeTexts(c.get()).toString();
            assertEquals(List.of(), errors);
            assertTrue(shown, shown.contains("[Current account]") && shown.contains("[2,450.00 €]") && shown.contains("[Anna Berger]"));
            assertTrue(shown, shown.contains("[" + c.get().getString(R.string.account_configuration_leading_account_already_set_label) + "]"));  // the bank allows it, and it is
            typeText(c.get(), "Household ");
            idle();
            DepotScreensTest.showing(c.get(), c.get().getString(R.string.account_configuration_save_button));
            DepotScreensTest.tap(c.get(), c.get().getString(R.string.account_configuration_save_button));
            AccountService accounts = (AccountService) StandInRunner.component().accountServiceProvider.get();
            // the account card after the reload from the stand-in
            await(() -> { try { return composeTexts(c.get()).toString().contains("[Household]"); } catch (Exception e) { throw new AssertionError(e); } });
            assertEquals(List.of(), errors);
            session.clearAccountCaches();
            List<Account> fresh = (List<Account>) StandInRunner.await(accounts.observeState());
            assertEquals("Household", fresh.stream().filter(x -> x.getNumber().equals("12345678")).findFirst().get().getAccountOwner());
        }
    }

    @Test
    public void aDescriptionSavedForAnotherAccountKeepsTheDefaultAccount() throws Exception {
        StandInRunner.logIn();
        AccountService accounts = (AccountService) StandInRunner.component().accountServiceProvider.get();
        // the account settings' save for the savings account, not made the default (SaveSettingsCoroutine)
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> accounts.defaultAccountUpdater("12345679", false, "Savings", c));
        assertTrue("12345678 still the default", accounts.getAccountCache().stream().filter(a -> a.getNumber().equals("12345678")).findFirst().get().isDefaulAccount());
    }
}
