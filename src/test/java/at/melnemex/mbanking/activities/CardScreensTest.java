package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.errors;
import static at.melnemex.mbanking.activities.AccountScreensTest.idle;
import static at.melnemex.mbanking.activities.AccountScreensTest.recordErrors;
import static at.melnemex.mbanking.activities.AccountScreensTest.screenTexts;
import static at.melnemex.mbanking.activities.AccountScreensTest.texts;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.reach;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.databinding.TransferLimitsBindingImpl;
import at.melnemex.mbanking.fragments.BlockCardConfirmationFragment;
import at.melnemex.mbanking.fragments.BlockCardFragment;
import at.melnemex.mbanking.fragments.BlockCardSubmitFragment;
import at.melnemex.mbanking.fragments.BlockCreditCardFragment;
import at.melnemex.mbanking.fragments.BlockCreditCardSigningFragment;
import at.melnemex.mbanking.fragments.CreditCardDetailFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.models.CreditCardAccount;
import at.melnemex.mbanking.fragments.ElectronicCashDetailFragment;
import at.melnemex.mbanking.fragments.ElectronicCashOverviewFragment;
import at.melnemex.mbanking.fragments.ElectronicCashLimitFragment;
import at.melnemex.mbanking.fragments.LimitFormFragment;
import at.melnemex.mbanking.fragments.PinReorderFragment;
import at.melnemex.mbanking.fragments.PinReorderFormFragment;
import at.melnemex.mbanking.fragments.PinReorderSigningCompletionFragment;
import at.melnemex.mbanking.fragments.LimitInfoFragment;
import at.melnemex.mbanking.fragments.GeoControlInfoFragment;
import at.melnemex.mbanking.fragments.GeoControlSubmitFragment;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.models.GeoControlStatus;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The card screens (electronic cash overview, card lock, card limits, geo control, PIN reorder) against the stand-in, on a
 *  phone's window. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CardScreensTest {

    /** Touches the bar where the value lies, as a finger does: the bar scrolled into reach first. */
    static void touch(SeekBar bar, int progress) {
        reach(bar);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) progress / bar.getMax();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void theOverviewShowsTheCardsAndTheBlockFormTheCardsState() throws Exception {
        recordErrors();
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ElectronicCashOverviewActivity.class);
        Intent block;
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class, intent).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Debit card", "Credit card", "Anna Berger", "12/28", "Active")));
            ElectronicCashDetailFragment detail = (ElectronicCashDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ElectronicCashDetailFragment).findFirst().get();
            assertTrue("the geo-control entry shows for the card's geo-control state", detail.binding.geoControlButton.isShown());
            tap(detail.binding.blockCardButton);
            block = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, block).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Anna Berger", "Ringstrasse 1", "1010 Wien")));
            BlockCardFragment form = (BlockCardFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            assertFalse(form.binding.reorderCheckbox.isChecked());  // the stand-in's card is not locked
            assertFalse("Next waits for the lock", form.binding.layoutOrder.btnOk.isEnabled());
            tap(form.binding.reorderCheckbox);  // the user asks for the lock
            idle();
            tap(form.binding.layoutOrder.btnOk);
            idle();
            BlockCardConfirmationFragment confirm = (BlockCardConfirmationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            tap(confirm.positiveButton);  // the user's one device is chosen
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof BlockCardSubmitFragment);
            assertEquals(List.of(), errors);
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof BlockCardSubmitFragment);
        }
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class, intent).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertFalse(seen.toString(), seen.contains("Active"));  // the bank now lists the card locked
        }
    }

    @Test
    public void theOverviewLeftWhileLoadingShowsTheCardsOnReturn() throws Exception {
        recordErrors();
        StandInRunner.logIn();
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class)
                .create().start().postCreate(null).resume()) {
            c.pause().stop().restart().start().resume().visible();  // the user leaves and comes back before the cards arrive
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Debit card", "Credit card")));
        }
    }

    /** Logs in as LoginFragment does and opens the card's limits from the overview's card as a user taps it. */
    static Intent openLimits(SessionManager session) throws Exception {
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId())
                .flatMap(new SessionStepFunction(session, 12)));  // as LoginFragment does after login
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class).setup()) {
            idle();
            ElectronicCashDetailFragment detail = (ElectronicCashDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ElectronicCashDetailFragment).findFirst().get();
            tap(detail.binding.detailsButton);
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    /** An amount as the screens write it. */
    static String euros(java.math.BigDecimal amount) {
        return String.format(java.util.Locale.US, "%,.2f €", amount);
    }

    /** The card's limits at the bank (its daily ATM, self-service and terminal limits, as the bank holds them). */
    static com.google.gson.JsonObject limitsAtTheBank(SessionManager session) throws java.io.IOException {
        com.google.gson.JsonObject card = new com.google.gson.JsonObject();
        card.addProperty("accountNumber", "12345678");
        card.addProperty("cardIndex", "1");
        return StandInRunner.atTheBank(session.session.sessionId, "getLimitElectronicCashRequest", card);
    }

    @Test
    public void theCardLimitsShowOnTheirScreenAndInTheChangeForm() throws Exception {
        recordErrors();
        SessionManager session = StandInRunner.logIn();
        Intent limits = openLimits(session);
        com.google.gson.JsonObject held = limitsAtTheBank(session);  // what the bank holds now
        java.math.BigDecimal atmHeld = held.get("dailyAtmLimit").getAsBigDecimal(), terminalHeld = held.get("dailyTerminalLimit").getAsBigDecimal();
        String atmLimit = euros(atmHeld), terminalLimit = euros(terminalHeld);
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, limits).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            String atm = c.get().getString(R.string.electroniccash_limit_atm), current = c.get().getString(R.string.electroniccash_limit_current_label),
                    next = c.get().getString(R.string.electroniccash_limit_new_label), terminal = c.get().getString(R.string.electroniccash_limit_terminal);
            assertEquals(seen.toString(), List.of(atmLimit, "300.00 €", terminalLimit),  // ATM, self service, terminal
                    List.of(seen.get(seen.indexOf(atm) + 1),
                            seen.get(seen.indexOf(c.get().getString(R.string.electroniccash_limit_selfservice)) + 1),
                            seen.get(seen.indexOf(terminal) + 1)));
            ElectronicCashLimitFragment shown = (ElectronicCashLimitFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            tap(shown.binding.submitButton);
            idle();
            assertEquals(List.of(), errors);
            TransferLimitsBindingImpl form = (TransferLimitsBindingImpl)
                    ((LimitFormFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content)).binding;
            assertEquals(atmHeld.intValue() / 100, form.atmLimitSeekBar.getProgress());   // (limit - 0) / 100
            assertEquals(20, form.atmLimitSeekBar.getMax());  // 0 to 2,000 in steps of 100
            assertEquals(terminalHeld.intValue() / 100, form.cashpointLimitSeekBar.getProgress());
            assertFalse(form.onlineBankingCzNewLimitValue.isShown());  // the stand-in offers no Czech online limit
            seen = screenTexts(c.get());
            assertEquals(seen.toString(), List.of(atm, current, atmLimit, next, atmLimit), seen.subList(seen.indexOf(atm), seen.indexOf(atm) + 5));
            assertEquals(seen.toString(), List.of(terminal, current, terminalLimit, next, terminalLimit),
                    seen.subList(seen.indexOf(terminal), seen.indexOf(terminal) + 5));
        }
    }

    @Test
    public void aChangedCardLimitIsSignedWithItsNewLimitsOnTheConfirmScreen() throws Exception {
        recordErrors();
        SessionManager session = StandInRunner.logIn();
        Intent limits = openLimits(session);
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, limits).setup()) {
            idle();
            tap(((ElectronicCashLimitFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content)).binding.submitButton);
            idle();
            TransferLimitsBindingImpl form = (TransferLimitsBindingImpl)
                    ((LimitFormFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content)).binding;
            touch(form.atmLimitSeekBar, 10);  // the user sets the ATM bar to its middle
            idle();
            assertEquals("1,000.00 €", form.atmNewLimitValue.getText().toString());
            assertEquals("300.00 €", form.foyerNewLimitValue.getText().toString());
            tap(form.transferButtons.primaryButton);  // Next: the bank checks the new limits
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof LimitInfoFragment);
            assertEquals(List.of(), errors);
            LimitInfoFragment confirm = (LimitInfoFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> !errors.isEmpty() || confirm.positiveButton.isEnabled());
            ViewGroup rows = confirm.authorizationView.findViewById(R.id.limitsContainer);
            List<String> ordered = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                reach(rows.getChildAt(i));  // each new limit scrolled to and on screen
                texts(rows.getChildAt(i), ordered);
            }
            assertEquals(List.of(c.get().getString(R.string.electroniccash_limit_atm), "1,000.00 €",
                    c.get().getString(R.string.electroniccash_limit_selfservice), "300.00 €",
                    c.get().getString(R.string.electroniccash_limit_terminal), "1,500.00 €"), ordered);
            tap(confirm.positiveButton);  // the change, signed with the user's device: the bank has executed it
            await(() -> !errors.isEmpty() || screenTexts(c.get()).contains(c.get().getString(R.string.transfer_infobox_order_executed)));
            assertEquals(List.of(), errors);
        }
        com.google.gson.JsonObject now = limitsAtTheBank(session);
        assertEquals(0, new java.math.BigDecimal("1000").compareTo(now.get("dailyAtmLimit").getAsBigDecimal()));
        assertEquals(0, new java.math.BigDecimal("300").compareTo(now.get("dailySelfServiceLimit").getAsBigDecimal()));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")  // the smallest phone window
    public void geoControlSwitchedOffForAPeriodIsSignedAndStoredAtTheBank() throws Exception {
        recordErrors();
        SessionManager session = StandInRunner.logIn();
        Intent geo;
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class).setup()) {
            idle();
            ElectronicCashDetailFragment detail = (ElectronicCashDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ElectronicCashDetailFragment).findFirst().get();
            tap(detail.binding.geoControlButton);
            geo = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, geo).setup()) {
            android.view.View form = c.get().getSupportFragmentManager().findFragmentById(R.id.content).requireView();
            await(() -> !errors.isEmpty() || form.findViewById(R.id.positive).isEnabled());
            assertEquals(List.of(), errors);
            assertTrue(screenTexts(c.get()).contains(c.get().getString(R.string.electroniccash_geocontrol_status_enabled)));
            tap(form.findViewById(R.id.positive));  // geo control is on at the bank: off for the period offered
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlInfoFragment);
            GeoControlInfoFragment confirm = (GeoControlInfoFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> !errors.isEmpty() || confirm.positiveButton.isEnabled());
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of(c.get().getString(R.string.electroniccash_order_from_card, "Debit card"),
                    c.get().getString(R.string.electroniccash_order_from_owner, "Anna Berger"),
                    c.get().getString(R.string.electroniccash_order_state_disabled))));
            tap(confirm.positiveButton);  // authorize, with the user's one device
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlSubmitFragment);
            assertEquals(List.of(), errors);
        }
        session.clearAccountCaches();
        ElectronicCashAccount card = (ElectronicCashAccount) ((List<?>) StandInRunner.await(session.getElectronicCashAccounts())).get(0);
        assertEquals(GeoControlStatus.INACTIVE, card.getGeoControlStatus());
        assertTrue("the period the form offered", card.getGeoControlTo() > card.getGeoControlFrom());
        android.app.Activity history = at.melnemex.mbanking.transfers.TransfersTest.history();
        androidx.viewpager2.widget.ViewPager2 pager = history.findViewById(R.id.transferStateViewPager);
        String off = history.getString(R.string.eservice_orderstate_geocontrol_inactive);
        await(() -> {  // a finger swipes through the pages to the last, the debit card's, then up its list until its geo-control order shows
            at.melnemex.mbanking.features.depot.DepotScreensTest.show(history);
            if (!errors.isEmpty() || screenTexts(history).contains(off)) return true;
            if (pager.getAdapter() == null || pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
                at.melnemex.mbanking.transfers.TransfersTest.nextPage(history);
            } else {
                ((androidx.fragment.app.FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView()
                        .<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView).scrollBy(0, pager.getHeight() / 2);
            }
            return false;
        });
        assertEquals(List.of(), errors);
        java.text.DateFormat day = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM), weekday = new java.text.SimpleDateFormat("EEEE, dd.MM.yyy");
        ArrayList<android.view.View> found = new ArrayList<>();
        pager.findViewsWithText(found, off, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        List<String> words = new ArrayList<>();
        texts(row, words);
        assertTrue(words.toString(), words.containsAll(List.of(off, history.getString(R.string.eservice_orderstate_geocontrol_fromto,
                day.format(card.getGeoControlFrom()), day.format(card.getGeoControlTo())))));
        tap(row);  // its detail
        at.melnemex.mbanking.entry.LoginScreenTest.png(history.getWindow().getDecorView(), "geo-control-order-row");
        try (ActivityController<TransferStateDetailActivity> c = Robolectric.buildActivity(TransferStateDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup()) {
            idle();
            at.melnemex.mbanking.entry.LoginScreenTest.png(c.get().getWindow().getDecorView(), "geo-control-order-detail");
            assertTrue(screenTexts(c.get()).toString(), screenTexts(c.get()).containsAll(List.of(c.get().getString(R.string.cards_geocontrol_period),
                    c.get().getString(R.string.electroniccash_order_duration, weekday.format(card.getGeoControlFrom()), weekday.format(card.getGeoControlTo())))));
        }
    }

    @Test
    public void aCreditCardLockedFromItsScreenReachesTheBank() throws Exception {
        recordErrors();
        SessionManager session = StandInRunner.logIn();
        Intent block;
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class).setup()) {
            idle();
            ((ElectronicCashOverviewFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ElectronicCashOverviewFragment).findFirst().get()).binding.viewPager.setCurrentItem(1);  // the user swipes to the credit card
            idle();
            CreditCardDetailFragment detail = (CreditCardDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CreditCardDetailFragment).findFirst().get();
            tap(detail.binding.actionButton);
            idle();
            block = shadowOf(c.get()).getNextStartedActivity();
        }
        Intent signing;
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, block).setup()) {
            idle();
            BlockCreditCardFragment form = (BlockCreditCardFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            tap(form.binding.checkBox);  // the user asks for the lock
            idle();
            tap(form.binding.headerBinding.primaryButton);
            idle();
            signing = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
            idle();
            BlockCreditCardSigningFragment sign = (BlockCreditCardSigningFragment) c.get().getSupportFragmentManager().getFragments().get(0);
            assertEquals(c.get().getString(R.string.transfer_btn_authorize), sign.binding.retryButton.getText().toString());
            tap(sign.binding.retryButton);  // authorize, with the user's one device
            await(() -> !errors.isEmpty() || c.get().isFinishing());
            assertEquals(List.of(), errors);
            assertTrue("the screen closes once the bank has the result", c.get().isFinishing());
        }
        List<CreditCardAccount> cards = (List<CreditCardAccount>) StandInRunner.await(
                session.backendService.getCreditCardAccounts(session.session.sessionId, session.getPortalId()));
        assertEquals(Boolean.FALSE, cards.get(0).getBlockCardAvailable());  // the bank now holds the card locked
    }

    @Test
    public void aPinReorderedFromTheCardReachesTheBank() throws Exception {
        recordErrors();
        StandInRunner.logIn();
        Intent reorder;
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class).setup()) {
            idle();
            ElectronicCashDetailFragment detail = (ElectronicCashDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ElectronicCashDetailFragment).findFirst().get();
            tap(detail.binding.pinOrderButton);
            reorder = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, reorder).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Anna Berger", "Ringstrasse 1", "1010 Wien")));  // where the bank sends the PIN
            PinReorderFormFragment form = (PinReorderFormFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            tap(form.binding.optionFirst);  // the PIN goes to this address
            idle();
            tap(form.binding.secondaryButton);
            idle();
            Intent signing = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            try (ActivityController<SigningActivity> s = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
                idle();
                PinReorderFragment sign = (PinReorderFragment) s.get().getSupportFragmentManager().getFragments().get(0);
                tap(sign.binding.retryButton);  // authorize, with the user's one device
                await(() -> !errors.isEmpty() || s.get().isFinishing());
                assertEquals(List.of(), errors);
                assertTrue("the screen closes once the bank has the result", s.get().isFinishing());
                shadowOf(c.get()).receiveResult(signing, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
            }
            idle();
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof PinReorderSigningCompletionFragment);
            assertTrue(screenTexts(c.get()).contains(c.get().getString(R.string.transfer_infobox_order_executed)));
        }
    }
}
