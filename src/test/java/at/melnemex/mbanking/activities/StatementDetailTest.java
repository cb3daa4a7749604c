package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.*;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity;
import at.melnemex.mbanking.activities.signing.DirectDebitReturnFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.fragments.StatementDetailFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;

import java.math.BigDecimal;
import at.melnemex.mbanking.databinding.StatementDetailFragmentBinding;
import at.melnemex.mbanking.features.depot.DepotScreensTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A booking opened from the account screen shows in the statement detail; a category chosen for it is saved at the bank;
 *  a direct debit's booking offers its return, which the user authorizes on the signing screen. */
@RunWith(StandInRunner.class)
public class StatementDetailTest {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aBookingOpensItsDetailAndItsChosenCategoryIsSaved() throws Exception {
        at.melnemex.mbanking.inbox.PfmScreensTest.activatePfm();  // the category button shows with PFM on
        recordErrors();
        Intent detail = openBooking("12345678", "Card payment supermarket");
        assertEquals(StatementDetailActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<StatementDetailActivity> c = Robolectric.buildActivity(StatementDetailActivity.class, detail).setup()) {
            idle();
            DepotScreensTest.show(c.get());  // drawn in its window: Compose lays out what it shows
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Card payment supermarket", "-64.30 €", "Fresh Market", "Current account", "Anna Berger\nAT671999900012345678")));
            String category = composeTexts(c.get()).toString();  // the category button names the booking's category
            assertTrue(category, category.contains("Groceries"));
            assertEquals(android.view.View.VISIBLE, ((StatementDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)).binding.composeView.getVisibility());
            DepotScreensTest.tap(c.get(), "Groceries");  // the category button
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(PfmCategorySelectionActivity.class.getName(), pick.intent.getComponent().getClassName());

            Intent chosen;
            c.pause();  // the picker covers the detail
            try (ActivityController<PfmCategorySelectionActivity> p = Robolectric.buildActivity(PfmCategorySelectionActivity.class, pick.intent).setup()) {
                idle();
                DepotScreensTest.show(p.get());  // the picker drawn: its list shows its rows
                clickRow(p.get(), "Living");  // the top level opens the category's next level
                DepotScreensTest.show(p.get());
                clickRow(p.get(), "Rent");
                idle();
                assertEquals(List.of(), errors);
                assertTrue(p.get().isFinishing());
                assertEquals(1, shadowOf(p.get()).getResultCode());
                chosen = shadowOf(p.get()).getResultIntent();
            }
            shadowOf(c.get()).receiveResult(pick.intent, 1, chosen);
            c.resume();  // the detail shows again, with the picker's result
            DepotScreensTest.show(c.get());  // the binding shows the change at the next frame
            StatementDetailFragmentBinding binding = ((StatementDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)).binding;
            assertEquals(android.view.View.VISIBLE, binding.secondaryButton.getVisibility());  // save
            assertEquals(android.view.View.VISIBLE, binding.confirmCheckBox.getVisibility());  // always use this category
            DepotScreensTest.tap(binding.secondaryButton);
            await(() -> {
                DepotScreensTest.show(c.get());  // the saved state shows at the next frame
                return !errors.isEmpty() || binding.secondaryButton.getVisibility() != android.view.View.VISIBLE;
            });
            assertEquals(List.of(), errors);
            assertEquals(android.view.View.GONE, binding.secondaryButton.getVisibility());
            SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
            List<Object> answer = new java.util.ArrayList<>();
            session.backendService.getStatements(session.session.sessionId, "12345678", 20, null, session.getPortalId()).subscribe(answer::add, answer::add);
            await(() -> {
                DepotScreensTest.show(c.get());  // the bank's answer comes as the open screen's frames pass
                return !answer.isEmpty();
            });
            assertEquals("RENT", ((at.melnemex.mbanking.models.StatementsData) answer.get(0)).getStatements().stream()
                    .filter(x -> "S3".equals(x.getId())).findFirst().get().getCategory().getCategoryId());
        }
    }

    /** Clicks the shown list row that holds the text. */
    public static void clickRow(android.app.Activity a, String text) {
        android.view.View root = a.getWindow().getDecorView();  // laid out at its window's size, as the next frame does
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(root.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(root.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new java.util.ArrayList<>();
            texts(list.getChildAt(i), row);
            if (row.contains(text)) { DepotScreensTest.tap(list.getChildAt(i)); return; }
        }
        throw new AssertionError("no row " + text);
    }

    /** The booking of the account's row with this text, opened as the user taps it. */
    static Intent openBooking(String accountNumber, String text) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountActivity.class).putExtra("accountNumber", accountNumber);
        try (ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, intent).setup()) {
            idle();
            RecyclerView list = c.get().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = new java.util.ArrayList<>();
                texts(list.getChildAt(i), row);
                if (row.contains(text)) { DepotScreensTest.tap(list.getChildAt(i)); break; }
            }
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    /** The direct debit's booking, opened once the session is as LoginFragment leaves it after login; the screen that
     *  its return button starts for the signing is the next started one. */
    static ActivityController<StatementDetailActivity> directDebitBooking() throws Exception {
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId())
                .flatMap(new SessionStepFunction(session, 12)));
        ActivityController<StatementDetailActivity> c = Robolectric.buildActivity(StatementDetailActivity.class,
                openBooking("12345679", "Direct debit insurance")).setup();
        idle();
        StatementDetailFragment detail = (StatementDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StatementDetailFragment).findFirst().get();
        assertTrue("the booking offers its return", detail.binding.primaryButton.isShown());
        DepotScreensTest.tap(detail.binding.primaryButton);
        idle();
        return c;
    }

    @Test
    public void aDirectDebitIsReturnedFromItsBooking() throws Exception {
        recordErrors();
        try (ActivityController<StatementDetailActivity> booking = directDebitBooking()) {
            Intent signing = shadowOf(booking.get()).getNextStartedActivityForResult().intent;
            assertEquals("DIRECTDEBIT_RETURN", signing.getStringExtra("TRANSACTION_TYPE"));
            try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
                idle();
                DirectDebitReturnFragment sign = (DirectDebitReturnFragment) c.get().getSupportFragmentManager().getFragments().get(0);
                assertEquals(c.get().getString(R.string.transfer_btn_authorize), sign.binding.retryButton.getText().toString());
                assertTrue("authorize, with the user's one device", sign.binding.retryButton.isEnabled());
                DepotScreensTest.tap(sign.binding.retryButton);
                await(() -> !errors.isEmpty() || c.get().isFinishing());
                assertEquals(List.of(), errors);
                assertTrue("the screen closes once the bank has the result", c.get().isFinishing());
                assertEquals(2, shadowOf(c.get()).getResultCode());  // the return is executed
                shadowOf(booking.get()).receiveResult(signing, 2, shadowOf(c.get()).getResultIntent());
            }
            idle();
            assertEquals(List.of(), errors);
            List<String> seen = screenTexts(booking.get());  // the booking's screen shows the executed return
            assertTrue(seen.toString(), seen.containsAll(List.of(booking.get().getString(R.string.transfer_infobox_order_executed), "-45.60 €")));
        }
        SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
        session.clearAccountCaches();
        List<Account> accounts = (List<Account>) StandInRunner.await(((AccountService) StandInRunner.component().accountServiceProvider.get()).observeState());
        assertEquals(new BigDecimal("10045.60"), accounts.stream().filter(a -> a.getNumber().equals("12345679")).findFirst().get().getBalance().getAmount());
    }

    /** A return the user declines on the device comes back to the booking's screen as canceled. */
    @Test
    public void aDeclinedReturnShowsAsCanceledOnTheBookingsScreen() throws Exception {
        recordErrors();
        try (ActivityController<StatementDetailActivity> booking = directDebitBooking()) {
            Intent signing = shadowOf(booking.get()).getNextStartedActivityForResult().intent;
            try (ActivityController<SigningActivity> s = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
                idle();
                DirectDebitReturnFragment sign = (DirectDebitReturnFragment) s.get().getSupportFragmentManager().getFragments().get(0);
                WebSocketTransactionResponseEvent declined = new WebSocketTransactionResponseEvent();
                declined.setType(WebsocketNotificationType.TRANSACTION_CANCELED);  // the bank's socket: declined on the device
                ((at.melnemex.mbanking.viewmodel.BaseTransactionViewModel) sign.getViewModel()).onEvent(declined);
                idle();
                assertTrue(s.get().isFinishing());
                shadowOf(booking.get()).receiveResult(signing, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
            }
            idle();
            assertEquals(List.of(), errors);
            assertTrue(screenTexts(booking.get()).toString(), screenTexts(booking.get()).contains(booking.get().getString(R.string.transfer_infobox_order_canceled)));
        }
    }
}
