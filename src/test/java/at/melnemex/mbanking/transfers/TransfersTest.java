package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import java.time.Duration;
import org.robolectric.shadows.ShadowChoreographer;
import at.melnemex.mbanking.activities.EamDeepLinkDispatcherActivity;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import androidx.appcompat.app.AlertDialog;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import org.robolectric.shadows.ShadowDialog;
import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import at.melnemex.mbanking.activities.transfers.sepa.ConstantSymbolActivity;
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity;
import at.melnemex.mbanking.activities.QrScannerActivity;
import at.melnemex.mbanking.activities.IbanScannerActivity;
import at.melnemex.mbanking.activities.TextScannerActivity;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.TransferData;
import at.rise.barcodescanner.parser.QRCZParser;
import at.rise.barcodescanner.parser.QRTransferData;
import com.google.android.material.textfield.TextInputLayout;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertNull;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.StatementDetailTest;
import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.activities.transfer.TransferNewFragment;
import at.melnemex.mbanking.activities.transfers.sepa.TemplateActivity;
import at.melnemex.mbanking.fragments.transfers.regular.SepaSubmitFragment;
import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.fragments.transfers.self.SelfSubmitFragment;
import at.melnemex.mbanking.fragments.transfers.shared.BaseTransferConfirmFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.TransferState;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Transfers against the stand-in, through the app's transfer screen. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TransfersTest {

    static TransferNewFragment open(ActivityController<TransferActivity> c, List<Throwable> errors) throws Exception {
        TransferNewFragment form = (TransferNewFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(form);
        await(() -> !errors.isEmpty() || form.viewModel.selectedAccount != null);
        assertEquals(List.of(), errors);
        return form;
    }

    static SessionManager logInWithKyc() throws Exception {
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.backendService.getKycState(session.session.sessionId, session.getPortalId()) // as LoginFragment does next
                .flatMap(new at.melnemex.mbanking.services.session.SessionStepFunction(session, 12)));
        return session;
    }

    static List<Throwable> caught() {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        return errors;
    }

    static Intent form(String mode) {
        return new Intent(ApplicationProvider.getApplicationContext(), TransferActivity.class).putExtra("TRANSFER_MODE", mode);
    }

    /** Types into a field of the form as the user does. */
    static void type(TransferNewFragment form, int id, String text) {
        ((TextView) form.requireView().findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(TransferNewFragment form, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) form.requireView().findViewById(id)).getText().toString();
    }

    private static String error(TransferNewFragment form, int layout) {
        CharSequence e = ((TextInputLayout) form.requireView().findViewById(layout)).getError();
        return e == null ? null : e.toString();
    }

    static void click(TransferNewFragment form, int id) {
        tap(form.requireView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on a list's row (the list takes it: its rows have no click of their own), only on a row shown. */
    static void tapRow(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " not shown", row);
        at.melnemex.mbanking.features.depot.DepotScreensTest.touch(row);
    }

    /** The account picker that a click on the form opened: its list as the user sees it, the given account chosen. */
    private static void pickAccount(ActivityController<TransferActivity> c, String number, List<Throwable> errors) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(AccountSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        c.pause();  // the picker shows over the form
        try (ActivityController<AccountSelectionActivity> p = Robolectric.buildActivity(AccountSelectionActivity.class, picker.intent).setup()) {
            ListView list = p.get().accountListFragment.getListView().getListView();
            await(() -> !errors.isEmpty() || list.getAdapter() != null && list.getAdapter().getCount() > 1);
            assertEquals(List.of(), errors);
            int row = -1;
            StringBuilder listed = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof Account) listed.append(((Account) item).getNumber()).append(' ');
                if (item instanceof Account && ((Account) item).getNumber().equals(number)) row = i;
            }
            assertTrue(number + " not in " + listed, row >= 0);
            list.setSelection(row);  // scrolled to, as the user scrolls a long list
            tapRow(list, row);
            assertTrue(p.get().isFinishing());
            shadowOf(c.get()).receiveResult(picker.intent, shadowOf(p.get()).getResultCode(), shadowOf(p.get()).getResultIntent());
        }
        c.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTransferFormsOpenWithTheStandInsAccounts() throws Exception {
        logInWithKyc();
        List<Throwable> errors = caught();
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            assertEquals(2, form.viewModel.transferType); // SEPA
            assertEquals(6, form.viewModel.accounts.size()); // every account of the stand-in, the depot too (TransferCallback 10)
            assertEquals("12345678", form.viewModel.selectedAccount.getNumber());
            assertEquals(c.get().getString(R.string.actionbar_title_transfer), c.get().getSupportActionBar().getTitle().toString());
        }
        // self transfer, as the drawer and account actions start it
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SELF")).setup()) {
            assertEquals(1, open(c, errors).viewModel.transferType);
            assertEquals(c.get().getString(R.string.actionbar_title_selftransfer), c.get().getSupportActionBar().getTitle().toString());
        }
        // the account page's transfer button: the form opens with that account
        TransferData prefill = new TransferData();
        prefill.setSettlementAccount("AT401999900012345679");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class,
                form("SEPA").putExtra("TRANSFER_DATA", Parcels.wrap(prefill))).setup()) {
            TransferNewFragment form = open(c, errors);
            await(() -> "12345679".equals(form.viewModel.selectedAccount.getNumber()));
            assertEquals("12345679", form.viewModel.selectedAccount.getNumber());
        }
    }

    /** Fills the form as the user does, takes its next step and signs on the confirmation; the bank's
     *  socket then tells the screen the result. */
    private static Fragment send(ActivityController<TransferActivity> c, TransferNewFragment form, List<Throwable> errors) throws Exception {
        tap(form.requireView().findViewById(R.id.nextButton));
        await(() -> !errors.isEmpty() || content(c) instanceof BaseTransferConfirmFragment);
        assertEquals(List.of(), errors);
        BaseTransferConfirmFragment confirm = (BaseTransferConfirmFragment) content(c);
        await(() -> confirm.getViewModel().getSelectedDevice() != null);
        assertEquals("DEV1", confirm.getViewModel().getSelectedDevice().id);
        confirmation = texts(confirm.requireView());
        if (drawConfirmationAs != null) at.melnemex.mbanking.entry.LoginScreenTest.png(c.get().getWindow().getDecorView(), drawConfirmationAs);
        tap(confirm.requireView().findViewById(R.id.positive));
        await(() -> !errors.isEmpty() || !(content(c) instanceof BaseTransferConfirmFragment));
        assertEquals(List.of(), errors);
        return content(c);
    }

    /** What the last confirmation showed. */
    private static String confirmation;
    /** The name under which the next confirmation is drawn, if any. */
    private static String drawConfirmationAs;

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static Fragment content(ActivityController<TransferActivity> c) {
        return c.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @SuppressWarnings("unchecked")
    private static BigDecimal balance(SessionManager session, String number) throws Exception {
        session.clearAccountCaches();
        List<Account> accounts = (List<Account>) StandInRunner.await(((AccountService) StandInRunner.component().accountServiceProvider.get()).observeState());
        for (Account a : accounts) if (a.getNumber().equals(number)) return a.getBalance().getAmount();
        throw new AssertionError(number);
    }

    @Test
    public void typedTransfersAreCheckedSentAndMoveTheBalances() throws Exception {
        SessionManager session = logInWithKyc();
        List<Throwable> errors = caught();
        BigDecimal checking = balance(session, "12345678"), savings = balance(session, "12345679");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            type(form, R.id.recipientNameInput, "Anna Berger");
            type(form, R.id.amountInput, "10");
            click(form, R.id.nextButton); // no IBAN: refused on the form
            assertEquals("Please enter the IBAN.", error(form, R.id.accountIdentifierLayout));
            type(form, R.id.accountIdentifierInput, "AT401999900012345679");
            type(form, R.id.amountInput, "0");
            click(form, R.id.nextButton);
            assertEquals("Please enter an amount above 0.", error(form, R.id.amountLayout));
            assertNull(form.viewModel.reloadEvent.getValue()); // neither went to the bank
            type(form, R.id.filteredInput, "Savings");
            type(form, R.id.amountInput, "5000.00"); // over the balance and limit (2450 + 500): the bank refuses the check
            assertNull(error(form, R.id.amountLayout));
            click(form, R.id.nextButton);
            await(() -> form.viewModel.failureEvent.getValue() != null);
            assertEquals("The amount exceeds the available balance", form.viewModel.failureEvent.getValue().label);
            assertSame(form, content(c));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));  // the refusal's bar, readable on its colour
            TextView refusal = c.get().findViewById(com.google.android.material.R.id.snackbar_text);
            assertTrue(refusal.isShown());
            assertEquals("The amount exceeds the available balance", refusal.getText().toString());
            View bar = (View) refusal.getParent().getParent();
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            bar.draw(new android.graphics.Canvas(drawn));  // the text's colour against the bar's, beside the text
            int around = drawn.getPixel(bar.getWidth() - 8, bar.getHeight() / 2);
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(refusal.getCurrentTextColor(), around) >= 4.5);

            type(form, R.id.amountInput, "100.50");
            Fragment result = send(c, form, errors);
            assertTrue(confirmation, confirmation.contains("Anna Berger") && confirmation.contains("100.50") && confirmation.contains("AT40 1999 9000 1234 5679"));
            assertTrue(confirmation, confirmation.contains("|To|Name: Anna Berger|"));  // the recipient under its label
            assertTrue(result instanceof SepaSubmitFragment);
            assertEquals(TransferState.EXECUTED, ((SepaSubmitFragment) result).form.getTransferState());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the refusal's bar from before goes while the result is read
            while (shadowOf(c.get()).getNextStartedActivity() != null) { }  // what the steps before started
            android.widget.Button overview = result.requireView().findViewById(R.id.negative);
            assertEquals("To overview", overview.getText().toString());
            DepotScreensTest.reach(overview);  // scrolled to at 320x470, drawn at its full height
            assertTrue("squeezed: " + overview.getHeight(), overview.getHeight() >= overview.getMinimumHeight());
            at.melnemex.mbanking.entry.LoginScreenTest.png(c.get().getWindow().getDecorView(), "sepa-result");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // the frame that the drawing's paused clock held back
            tap(overview);
            Intent next;
            do next = shadowOf(c.get()).getNextStartedActivity(); while (next != null && !next.hasExtra("compose_direction_bundle"));
            assertEquals(at.melnemex.mbanking.features.activities.FinancialOverviewActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SELF")).setup()) {
            TransferNewFragment form = open(c, errors);
            click(form, R.id.targetAccountView);
            pickAccount(c, "12345679", errors);
            assertEquals("12345679", form.viewModel.recipientAccount.getNumber());
            type(form, R.id.amountInput, "49.50");
            assertTrue(send(c, form, errors) instanceof SelfSubmitFragment);
        }
        assertEquals(checking.subtract(new BigDecimal("150.00")), balance(session, "12345678"));
        assertEquals(savings.add(new BigDecimal("150.00")), balance(session, "12345679"));
        BigDecimal czk = balance(session, "12345680");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);  // from the euro current account to the own Czech one, by its IBAN
            type(form, R.id.recipientNameInput, "Anna Berger");
            type(form, R.id.accountIdentifierInput, "CZ2119990000000012345680");
            type(form, R.id.amountInput, "40.00");
            assertTrue(send(c, form, errors) instanceof SepaSubmitFragment);
        }
        assertEquals(checking.subtract(new BigDecimal("190.00")), balance(session, "12345678"));  // 40.00 EUR debited
        assertEquals(czk.add(new BigDecimal("1005.03")), balance(session, "12345680"));  // credited 40 EUR at 0.0398 EUR a koruna
    }

    /** The Czech form: the account chosen in the picker, a domestic account number with prefix and bank code, the symbols. */
    @Test
    public void aCzechDomesticTransferIsSent() throws Exception {
        SessionManager session = logInWithKyc();
        List<Throwable> errors = caught();
        BigDecimal czk = balance(session, "12345680");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            click(form, R.id.sourceAccountView);
            pickAccount(c, "12345680", errors);
            assertEquals(Country.CZ, form.viewModel.getSelectedCountry());
            click(form, R.id.checkAccountNumber);
            assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.prefixInput).getVisibility());
            type(form, R.id.recipientNameInput, "Bernd Huber");
            type(form, R.id.prefixInput, "19");
            type(form, R.id.accountIdentifierInput, "87654322");
            type(form, R.id.bankIdentifierInput, "1999");
            type(form, R.id.amountInput, "500");
            type(form, R.id.variableSymbolInput, "1234567890");
            click(form, R.id.constantSymbolButton);
            ShadowActivity.IntentForResult symbols = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(ConstantSymbolActivity.class.getName(), symbols.intent.getComponent().getClassName());
            c.pause();  // the picker shows over the form
            try (ActivityController<ConstantSymbolActivity> s = Robolectric.buildActivity(ConstantSymbolActivity.class, symbols.intent).setup()) {
                shadowOf(Looper.getMainLooper()).idle();
                ListView list = s.get().transferFragment.listView.getListView();
                java.util.Set<String> rows = new java.util.HashSet<>();  // each symbol's row told apart by its text
                for (int i = 1; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
                assertEquals(rows.toString(), list.getChildCount() - 1, rows.size());
                assertEquals("0028 - Constant symbol 0028|", texts(list.getChildAt(2)));
                tapRow(list, 2);
                shadowOf(c.get()).receiveResult(symbols.intent, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
            }
            c.resume();
            assertEquals("0028", form.viewModel.constantSymbol);
            assertEquals("0028", shown(form, R.id.constantSymbolButton));
            Fragment result = send(c, form, errors);
            assertTrue(confirmation, confirmation.contains("CZ73 1999 0000 1900 8765 4322") && confirmation.contains("Bernd Huber")
                    && confirmation.contains("|Constant symbol|0028|"));
            assertEquals(TransferState.EXECUTED, ((SepaSubmitFragment) result).form.getTransferState());
        }
        assertEquals(czk.subtract(new BigDecimal("500.00")), balance(session, "12345680"));
    }

    @Test
    public void aTemplateAndAScannedQrCodeFillTheFormAndAreSent() throws Exception {
        SessionManager session = logInWithKyc();
        List<Throwable> errors = caught();
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            click(form, R.id.templateButton);
            ShadowActivity.IntentForResult picker = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(TemplateActivity.class.getName(), picker.intent.getComponent().getClassName());
            c.pause();  // the picker shows over the form
            try (ActivityController<TemplateActivity> t = Robolectric.buildActivity(TemplateActivity.class, picker.intent).setup()) {
                assertNotNull(t.get().templateFragment);
                RecyclerView list = t.get().templateFragment.binding.recyclerView;
                await(() -> !errors.isEmpty() || list.getChildCount() > 0);
                assertEquals(List.of(), errors);
                assertEquals(2, list.getAdapter().getItemCount()); // a section header and the stand-in's one template
                tap(list.getChildAt(1));
                assertTrue(t.get().isFinishing());
                shadowOf(c.get()).receiveResult(picker.intent, shadowOf(t.get()).getResultCode(), shadowOf(t.get()).getResultIntent());
            }
            c.resume();
            assertEquals(List.of(), errors);
            assertEquals("Home Rentals", shown(form, R.id.recipientNameInput));
            assertEquals("AT272011100055555555", shown(form, R.id.accountIdentifierInput));
            assertEquals("Rent", shown(form, R.id.filteredInput));
            assertEquals(new BigDecimal("850.00"), form.viewModel.parseAmount(shown(form, R.id.amountInput)));
            assertTrue(send(c, form, errors) instanceof SepaSubmitFragment);
        }
        BigDecimal czk = balance(session, "12345680");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            click(form, R.id.ibanScanButton); // the IBAN and reference scanners open as well
            assertEquals(IbanScannerActivity.class.getName(), shadowOf(c.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
            click(form, R.id.textScanButton);
            assertEquals(TextScannerActivity.class.getName(), shadowOf(c.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
            click(form, R.id.qrButton);
            ShadowActivity.IntentForResult scanner = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(QrScannerActivity.class.getName(), scanner.intent.getComponent().getClassName());
            // what the scanner reads from a Czech payment code
            QRTransferData scanned = QRCZParser.parse("SPD*1.0*ACC:CZ7319990000190087654322*AM:250.00*CC:CZK*MSG:Rent March*RN:Bernd Huber*X-VS:2024");
            scanned.setType(QRTransferData.QRCodeType.CZ);
            shadowOf(c.get()).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_QRDATA", Parcels.wrap(scanned)));
            assertNull(form.viewModel.infoMessageEvent.getValue()); // the code is taken (CZK is the Czech currency)
            assertEquals("12345680", form.viewModel.selectedAccount.getNumber()); // the Czech account is chosen for it
            // the code's IBAN split into the Czech form's bank code, prefix and number
            assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.prefixInput).getVisibility());
            assertEquals("000019", shown(form, R.id.prefixInput));
            assertEquals("0087654322", shown(form, R.id.accountIdentifierInput));
            assertEquals("1999", shown(form, R.id.bankIdentifierInput));
            assertEquals("Bernd Huber", shown(form, R.id.recipientNameInput));
            assertEquals("2024", shown(form, R.id.variableSymbolInput));
            assertTrue(form.requireView().findViewById(R.id.constantSymbolButton).isShown());  // the code names no constant symbol
            assertEquals(c.get().getString(R.string.transfer_constant_symbol_no_selection), shown(form, R.id.constantSymbolButton));
            assertEquals(new BigDecimal("250.00"), form.viewModel.parseAmount(shown(form, R.id.amountInput)));
            assertTrue(send(c, form, errors) instanceof SepaSubmitFragment);
        }
        assertEquals(czk.subtract(new BigDecimal("250.00")), balance(session, "12345680"));
    }

    /** QR payment data handed to the transfer screen fills its form as a scanned code does. */
    @Test
    public void qrDataHandedToTheTransferScreenFillsTheForm() throws Exception {
        logInWithKyc();
        List<Throwable> errors = caught();
        QRTransferData qr = QRCZParser.parse("SPD*1.0*ACC:CZ7319990000190087654322*AM:250.00*CC:CZK*MSG:Rent March*RN:Bernd Huber*X-VS:2024");
        qr.setType(QRTransferData.QRCodeType.CZ);
        Intent intent = form("SEPA").putExtra("QR_TRANSFER_DATA", Parcels.wrap(qr));
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, intent).setup()) {
            TransferNewFragment form = open(c, errors);
            await(() -> !errors.isEmpty() || "12345680".equals(form.viewModel.selectedAccount.getNumber()));
            assertEquals(List.of(), errors);
            assertEquals("Bernd Huber", shown(form, R.id.recipientNameInput));
            assertEquals("0087654322", shown(form, R.id.accountIdentifierInput));
            assertEquals("1999", shown(form, R.id.bankIdentifierInput));
            assertEquals(new BigDecimal("250.00"), form.viewModel.parseAmount(shown(form, R.id.amountInput)));
        }
    }

    /** A payment link (EAM), as the system hands it to the app: the EAM screen opens its transfer from the Hungarian
     *  settlement account, with the request's amount and reference fixed (no finger can change them); paid from the Czech
     *  account picked instead, it still pays the forints asked, and the bank debits their koruna value; the same link
     *  again is refused as paid. */
    @Test
    public void aPaymentLinkIsPaidOnceInItsCurrency() throws Exception {
        SessionManager session = logInWithKyc();
        List<Throwable> errors = caught();
        BigDecimal huf = balance(session, "199999911234567800000000"), czk = balance(session, "12345680");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, eam(errors, null)).setup()) {
            TransferNewFragment form = open(c, errors);
            await(() -> "HU17199999916666666600000000".equals(shown(form, R.id.accountIdentifierInput)));
            assertEquals("Example Shop", shown(form, R.id.recipientNameInput));
            assertEquals("199999911234567800000000", form.viewModel.selectedAccount.getNumber());
            assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.eamLayout).getVisibility());
            for (int fixed : new int[] {R.id.amountInput, R.id.filteredInput, R.id.textScanButton, R.id.qrButton}) {
                View field = form.requireView().findViewById(fixed);  // shown as the request has it, but not for a finger to change
                assertFalse(field + " can be changed", field.isShown() && field.isEnabled());
            }
            assertTrue(form.requireView().findViewById(R.id.amountInput).isShown());
            assertEquals("4990", shown(form, R.id.amountInput));  // as the form writes forint amounts
            assertEquals("Order 4711", shown(form, R.id.filteredInput));
            click(form, R.id.sourceAccountView);
            pickAccount(c, "12345680", errors);
            assertEquals("12345680", form.viewModel.selectedAccount.getNumber());
            View fixed = form.requireView().findViewById(R.id.amountInput);
            fixed.requestRectangleOnScreen(new android.graphics.Rect(0, 0, fixed.getWidth(), fixed.getHeight()), true);  // scrolled to
            shadowOf(Looper.getMainLooper()).idle();
            at.melnemex.mbanking.entry.LoginScreenTest.png(c.get().getWindow().getDecorView(), "eam-czech-form");
            drawConfirmationAs = "eam-czech-confirmation";
            assertTrue(send(c, form, errors) instanceof SepaSubmitFragment);
            drawConfirmationAs = null;
            while (shadowOf(c.get()).getNextStartedActivity() != null) { }  // what the steps before started (the picker)
            assertTrue(confirmation, confirmation.contains("4,990") && confirmation.contains("HUF") && confirmation.contains("Instant payment"));
        }
        assertEquals(0, huf.compareTo(balance(session, "199999911234567800000000")));
        assertEquals(czk.subtract(new BigDecimal("313.44")), balance(session, "12345680"));  // 4990 HUF at 0.0025 EUR, in koruna at 0.0398 EUR
        assertNull(eam(errors, "The payment request is already paid"));
    }

    /** A payment link's request paid to another account than its creditor's: the bank refuses it as differing. */
    @Test
    public void aPaymentThatDiffersFromItsRequestIsRefused() throws Exception {
        logInWithKyc();
        List<Throwable> errors = caught();
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, eam(errors, null)).setup()) {
            TransferNewFragment form = open(c, errors);
            await(() -> "HU17199999916666666600000000".equals(shown(form, R.id.accountIdentifierInput)));
            type(form, R.id.accountIdentifierInput, "AT272011100055555555");  // another creditor
            click(form, R.id.nextButton);
            await(() -> !errors.isEmpty() || form.viewModel.failureEvent.getValue() != null);
            assertEquals(List.of(), errors);
            assertEquals("The transfer differs from the payment request", form.viewModel.failureEvent.getValue().label);
        }
    }

    /** The Hungarian form, as the user opens it (a new transfer, the Hungarian account picked): its secondary ID type and
     *  category buttons say what they do, and show what was picked in their lists (Phone number; Living, then Rent). */
    @Test
    public void theHungarianFormShowsTheSecondaryIdTypeAndCategoryPicked() throws Exception {
        at.melnemex.mbanking.inbox.PfmScreensTest.activatePfm();  // the categories are the finance manager's
        logInWithKyc();
        List<Throwable> errors = caught();
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            click(form, R.id.sourceAccountView);
            pickAccount(c, "199999911234567800000000", errors);
            assertEquals(Country.HU, form.viewModel.getSelectedCountry());
            assertEquals("Choose the secondary ID type", shown(form, R.id.secondaryIdTypeButton));
            assertEquals("Choose a category", shown(form, R.id.addButton));
            click(form, R.id.secondaryIdTypeButton);
            tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2);
            assertEquals("Phone number", shown(form, R.id.secondaryIdTypeButton));
            click(form, R.id.addButton);
            ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
            c.pause();  // the picker covers the form
            try (ActivityController<PfmCategorySelectionActivity> p = Robolectric.buildActivity(PfmCategorySelectionActivity.class, pick.intent).setup()) {
                RecyclerView rows = p.get().findViewById(R.id.recycler_view);
                await(() -> { DepotScreensTest.show(p.get()); return !errors.isEmpty() || rows.getChildCount() > 0; });  // drawn, with its rows
                assertEquals(List.of(), errors);
                StatementDetailTest.clickRow(p.get(), "Living");
                DepotScreensTest.show(p.get());
                StatementDetailTest.clickRow(p.get(), "Rent");
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(p.get().isFinishing());
                assertEquals(1, shadowOf(p.get()).getResultCode());
                shadowOf(c.get()).receiveResult(pick.intent, shadowOf(p.get()).getResultCode(), shadowOf(p.get()).getResultIntent());
            }
            c.resume();
            DepotScreensTest.show(c.get());  // the binding shows the change at the next frame
            assertEquals(List.of(), errors);
            assertEquals("Rent", shown(form, R.id.categoryButton));
            DepotScreensTest.reach(form.requireView().findViewById(R.id.categoryButton));  // shown in the window
        }
    }

    /** Instant payment, ticked: the current account keeps it at once; the savings account, whose instant payments cost
     *  extra, asks first, and Confirm keeps it ticked. */
    @Test
    public void onlyAnAccountWithAnInstantPaymentFeeAsksFirst() throws Exception {
        logInWithKyc();
        List<Throwable> errors = caught();
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            android.widget.CheckBox instant = form.requireView().findViewById(R.id.instantCheckBox);
            click(form, R.id.instantCheckBox);
            assertNull(c.get().getSupportFragmentManager().findFragmentByTag("IP_ALERT"));
            assertTrue(instant.isChecked());
            click(form, R.id.instantCheckBox);  // off again
            click(form, R.id.sourceAccountView);
            pickAccount(c, "12345679", errors);
            click(form, R.id.instantCheckBox);
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertEquals("Instant payments from this account cost an extra fee. Keep the instant payment?",
                    ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ask.isShowing());
            assertTrue(instant.isChecked());
        }
    }

    /** Opens the payment link as the system does; the EAM screen then opens the transfer form (its intent), or shows the
     *  refusal. */
    private static Intent eam(List<Throwable> errors, String refusal) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://eam?code=4711"))
                .setClass(ApplicationProvider.getApplicationContext(), EamDeepLinkDispatcherActivity.class);  // the manifest's entry for the link
        Intent screen, transfer;
        try (ActivityController<EamDeepLinkDispatcherActivity> d = Robolectric.buildActivity(EamDeepLinkDispatcherActivity.class, link).setup()) {
            screen = shadowOf(d.get()).getNextStartedActivity();
        }
        ShadowChoreographer.setPaused(true);  // the EAM screen's spinner draws frame after frame: frames come as the clock goes on
        try (ActivityController<ComposeScreensContainerActivity> s = Robolectric.buildActivity(ComposeScreensContainerActivity.class, screen).setup()) {
            if (refusal != null) at.melnemex.mbanking.features.depot.DepotScreensTest.showing(s.get(), refusal);  // its dialog
            await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return !errors.isEmpty() || refusal != null || shadowOf(s.get()).peekNextStartedActivity() != null; });
            assertEquals(List.of(), errors);
            transfer = shadowOf(s.get()).getNextStartedActivity();
        }
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // the frame that the paused clock held back
        assertEquals(refusal != null ? null : TransferActivity.class.getName(), transfer == null ? null : transfer.getComponent().getClassName());
        return transfer;
    }

    /** Types into the recipient field of the form, whose window has the focus as on a device: the suggestions open, each
     *  drawn; the user taps the one with the text. */
    private static void suggested(ActivityController<TransferActivity> c, TransferNewFragment form, String typed, String row,
                                  List<Throwable> errors) throws Exception {
        android.widget.AutoCompleteTextView name = form.requireView().findViewById(R.id.recipientNameInput);
        await(() -> !errors.isEmpty() || name.getAdapter() != null);
        assertEquals(List.of(), errors);
        c.windowFocusChanged(true);
        name.requestFocus();
        type(form, R.id.recipientNameInput, typed);
        await(() -> !errors.isEmpty() || name.isPopupShowing());
        assertEquals(List.of(), errors);
        java.lang.reflect.Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView rows = ((android.widget.ListPopupWindow) popup.get(name)).getListView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        assertEquals(row, texts(rows.getChildAt(0)));
        tapRow(rows, 0);
    }

    /** A recipient saved with account number and bank code, picked from the suggestions: the form takes it as an account
     *  number, and the bank pays it to that account's IBAN. */
    @Test
    public void aRecipientSavedWithAccountNumberAndBankCodeIsPaid() throws Exception {
        SessionManager session = logInWithKyc();
        List<Throwable> errors = caught();
        BigDecimal savings = balance(session, "12345679");
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            suggested(c, form, "Berger", "Berger Savings|12345679|", errors);
            assertTrue(((android.widget.Checkable) form.requireView().findViewById(R.id.checkAccountNumber)).isChecked());
            assertEquals("12345679", shown(form, R.id.accountIdentifierInput));
            assertEquals("19999", shown(form, R.id.bankIdentifierInput));
            type(form, R.id.amountInput, "20");
            assertTrue(send(c, form, errors) instanceof SepaSubmitFragment);
            assertTrue(confirmation, confirmation.contains("Berger Savings") && confirmation.contains("AT40 1999 9000 1234 5679"));
        }
        assertEquals(savings.add(new BigDecimal("20.00")), balance(session, "12345679"));
    }

    /** A standing order, as the standing-order list's add button opens the form, to a recipient that the form suggests
     *  (the stand-in's saved recipient at another bank): the bank cannot verify that payee, so the verification screen
     *  shows; its next step opens the signing screen with the order, its amount type the form's default. */
    @Test
    public void aSuggestedRecipientAtAnotherBankGetsAStandingOrderThroughVerificationToSigning() throws Exception {
        logInWithKyc();
        List<Throwable> errors = caught();
        Intent signing;
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("STANDING_ORDER")).setup()) {
            TransferNewFragment form = open(c, errors);
            suggested(c, form, "Home", "Home Rentals|AT272011100055555555|", errors);
            assertEquals("Home Rentals", shown(form, R.id.recipientNameInput));
            assertEquals("AT272011100055555555", shown(form, R.id.accountIdentifierInput));
            type(form, R.id.amountInput, "30");
            click(form, R.id.intervalButton);
            tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 4);
            click(form, R.id.nextButton);  // no amount type chosen
            await(() -> !errors.isEmpty() || content(c) instanceof at.melnemex.mbanking.fragments.transfers.SepaVopFragment);
            assertEquals(List.of(), errors);
            Fragment vop = content(c);
            assertTrue(String.valueOf(vop), vop instanceof at.melnemex.mbanking.fragments.transfers.SepaVopFragment);
            assertTrue(texts(vop.requireView()), texts(vop.requireView()).contains(c.get().getString(R.string.transfer_vopbox_not_applicable)));  // no payee check at another bank
            tap(((at.melnemex.mbanking.fragments.transfers.SepaVopFragment) vop).getPositiveButton());
            await(() -> !errors.isEmpty() || shadowOf(c.get()).peekNextStartedActivityForResult() != null);
            assertEquals(List.of(), errors);
            signing = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        }
        assertEquals(SigningActivity.class.getName(), signing.getComponent().getClassName());
        try (ActivityController<SigningActivity> s = Robolectric.buildActivity(SigningActivity.class, signing).setup()) {
            await(() -> !errors.isEmpty() || texts(s.get().getWindow().getDecorView()).contains("Home Rentals"));
            assertEquals(List.of(), errors);
            String seen = texts(s.get().getWindow().getDecorView());
            assertTrue(seen, seen.contains("Home Rentals") && seen.contains(s.get().getString(R.string.standingorder_amounttype_amount)));
        }
    }

    /** A sent transfer, opened from the transfer states as the user taps it, is repeated: the form opens with its text. */
    @Test
    public void aTransferRepeatedFromItsStateKeepsItsText() throws Exception {
        logInWithKyc();
        List<Throwable> errors = caught();
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, form("SEPA")).setup()) {
            TransferNewFragment form = open(c, errors);
            type(form, R.id.recipientNameInput, "Repeat Partner");
            type(form, R.id.accountIdentifierInput, "AT27 2011 1000 5555 5555");
            type(form, R.id.amountInput, "12");
            type(form, R.id.filteredInput, "Invoice 4711");
            assertTrue(send(c, form, errors) instanceof SepaSubmitFragment);
        }
        Intent detail;
        try (ActivityController<at.melnemex.mbanking.activities.TransferStateActivity> c =
                     Robolectric.buildActivity(at.melnemex.mbanking.activities.TransferStateActivity.class).setup()) {
            await(() -> !errors.isEmpty() || find(c.get().getWindow().getDecorView(), "Repeat Partner") != null);
            assertEquals(List.of(), errors);
            View v = find(c.get().getWindow().getDecorView(), "Repeat Partner");
            assertNotNull(texts(c.get().getWindow().getDecorView()), v);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            tap(v);
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        Intent repeat;
        try (ActivityController<at.melnemex.mbanking.activities.TransferStateDetailActivity> c =
                     Robolectric.buildActivity(at.melnemex.mbanking.activities.TransferStateDetailActivity.class, detail).setup()) {
            await(() -> !errors.isEmpty() || c.get().findViewById(R.id.repeatOrder) != null && c.get().findViewById(R.id.repeatOrder).isShown());
            assertEquals(List.of(), errors);
            String seen = texts(c.get().getWindow().getDecorView());  // the detail shows the transfer
            assertTrue(seen, seen.contains("Repeat Partner") && seen.contains("12.00") && seen.contains("Invoice 4711"));
            tap(c.get().findViewById(R.id.repeatOrder));
            repeat = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(TransferActivity.class.getName(), repeat.getComponent().getClassName());
        try (ActivityController<TransferActivity> c = Robolectric.buildActivity(TransferActivity.class, repeat).setup()) {
            TransferNewFragment form = open(c, errors);
            await(() -> "Repeat Partner".equals(shown(form, R.id.recipientNameInput)));
            assertEquals("Repeat Partner", shown(form, R.id.recipientNameInput));
            assertEquals("Invoice 4711", shown(form, R.id.filteredInput));
        }
    }

    /** The shown text view with exactly this text, or null. */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
    /** The transfer history, opened from the drawer. */
    public static Activity history() throws Exception {
        Activity home = DepotScreensTest.home();
        tap(DepotScreensTest.drawerRow(home, at.melnemex.mbanking.models.DrawerItemIdentifier.TransferState.INSTANCE.getId()));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(at.melnemex.mbanking.activities.TransferStateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(at.melnemex.mbanking.activities.TransferStateActivity.class, next).setup().get();
    }

    /** A finger's swipe across the history's account pager, from right to left: its next page. */
    public static void nextPage(Activity history) {
        android.graphics.Rect box = new android.graphics.Rect();
        history.findViewById(R.id.transferStateViewPager).getGlobalVisibleRect(box);
        DepotScreensTest.swipe(history.getWindow().getDecorView(), box.exactCenterY(), box.right - box.width() * 0.1f, box.right - box.width() * 0.9f);
    }

    /** The transfer history from the drawer: a finger swipes its account pager from the first page to the last, and each
     *  page shows its account's list (its transfers, or the words that it has none); the debit card's page lists the
     *  card's orders at the bank. */
    @Test
    public void theTransferHistorysPagerSwipesThroughEveryAccountsList() throws Exception {
        List<Throwable> errors = caught();
        Activity history = history();
        androidx.viewpager2.widget.ViewPager2 pager = history.findViewById(R.id.transferStateViewPager);
        await(() -> !errors.isEmpty() || pager.getAdapter() != null);
        assertEquals(List.of(), errors);
        List<String> pages = new ArrayList<>();
        for (int page = 0; ; page++) {
            int current = page;
            View list = ((androidx.fragment.app.FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
            await(() -> { DepotScreensTest.show(history); return !errors.isEmpty() || pager.getCurrentItem() == current && !texts(list).isEmpty(); });
            assertEquals(List.of(), errors);
            DepotScreensTest.show(history);
            StringBuilder drawn = new StringBuilder();  // what the page draws: the words of its rows (or the words for none), each shown with a height
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(list));
            while (!views.isEmpty()) {
                View v = views.pop();
                if (v instanceof TextView && v.isShown() && v.getHeight() > 0) drawn.append(((TextView) v).getText()).append('|');
                for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) views.push(((ViewGroup) v).getChildAt(i));
            }
            pages.add(drawn.toString());
            at.melnemex.mbanking.entry.LoginScreenTest.png(history.getWindow().getDecorView(), "transfer-history-" + page);
            if (page == pager.getAdapter().getItemCount() - 1) break;
            nextPage(history);
        }
        assertEquals(pages.toString(), 6, pages.size());  // five accounts and the debit card
        for (String shown : pages.subList(0, 5)) {
            assertTrue(pages.toString(), shown.equals("No orders from this account yet.|") || shown.contains("Submitted on"));
        }
        assertEquals("Friday, 20.11.2026|Limit change|Executed|Anna Berger|AT6719999000123456781|Execution date: Nov 20, 2026|"  // the card's
                + "Wednesday, 02.12.2026|PIN reorder|Executed|Anna Berger|AT6719999000123456781|Execution date: Dec 2, 2026|", pages.get(5));  // orders
    }
}
