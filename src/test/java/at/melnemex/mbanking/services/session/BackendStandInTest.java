package at.melnemex.mbanking.services.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.DravolioApp;
import at.melnemex.mbanking.AppClassesRunner;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.Signature;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.exception.ResultException;
import backend.BankServer;
import io.reactivex.Observable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** The app's object graph against stubs/backend: a wrong PIN, login as LoginFragment does it, the
 *  account list as the account screens load it (observeState), one transfer through SessionManager. */
@RunWith(BackendStandInTest.StandInRunner.class)
public class BackendStandInTest {

    /** Starts the stand-in and sets backend.url before this test's own sandbox (no BuildConfig of an
     *  earlier test) loads BuildConfig; the sandbox shares the stand-in's package with the runner. */
    public static class StandInRunner extends RobolectricTestRunner {
        private final BankServer server;

        public StandInRunner(Class<?> testClass) throws InitializationError, java.io.IOException {
            super(testClass);
            server = BankServer.start(0);
            System.setProperty("backend.url", server.getBackendUrl());
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return AppClassesRunner.withAppClasses(new InstrumentationConfiguration.Builder(
                    super.createClassLoaderConfig(method)).doNotAcquirePackage("backend").build());
        }

        @Override
        public void run(RunNotifier notifier) {
            try { super.run(notifier); } finally { server.stop(); }
        }
    }

    /** Subscribes and idles the main looper (the app observes on it) until a value or an error. */
    private static Object await(Observable<?> source) throws InterruptedException {
        AtomicReference<Object> box = new AtomicReference<>();
        source.subscribe(v -> box.compareAndSet(null, v), e -> box.compareAndSet(null, e));
        for (int i = 0; i < 600 && box.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer from the stand-in", box.get());
        return box.get();
    }

    private static BigDecimal balance(List<Account> accounts, String number) {
        for (Account a : accounts) if (a.getNumber().equals(number)) return a.getBalance().getAmount();
        throw new AssertionError("no account " + number + " in " + accounts.size() + " accounts");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loginAccountsTransferAndWrongPin() throws Exception {
        AppComponent component = (AppComponent) ((DravolioApp) ApplicationProvider.getApplicationContext()).generatedComponent();
        SessionManager session = (SessionManager) component.sessionManagerProvider.get();
        AccountService accounts = (AccountService) component.accountServiceProvider.get();
        List<String> rootIndicators = new ArrayList<>(); // LoginFragment: RootCheckViewModel's list

        Object refused = await(session.backendService.login("10000001", "11111", null, 0, "DEV1", rootIndicators)
                .flatMap(new SessionStepFunction(session, 3)));
        assertTrue("wrong PIN: " + refused, refused instanceof ResultException);
        assertEquals(Integer.valueOf(Result.CODE_LOGIN_FAILED), ((ResultException) refused).result.getCode());
        assertFalse(session.isLoggedIn());

        Object login = await(session.backendService.login("10000001", "24680", null, 0, "DEV1", rootIndicators)
                .flatMap(new SessionStepFunction(session, 3)));
        assertTrue("login: " + login, login instanceof Login);
        assertTrue(session.isLoggedIn());
        assertEquals("P1", session.getPortalId());

        Object before = await(accounts.observeState());
        assertTrue("accounts: " + before, before instanceof List);
        assertEquals(new BigDecimal("2450.00"), balance((List<Account>) before, "00012345678"));
        assertEquals(new BigDecimal("10000.00"), balance((List<Account>) before, "00012345679"));

        TransferData transfer = new TransferData();
        transfer.setSettlementAccount("00012345678");
        transfer.setAccountIdentifier("AT401999900012345679");
        transfer.setRecipient("Anna Berger");
        Amount amount = new Amount();
        amount.setAmount(new BigDecimal("100.50"));
        amount.setCurrencyCode("EUR");
        transfer.setAmount(amount);
        transfer.setExecutionDate(Calendar.getInstance());
        transfer.setReasonOfPayment("Savings");
        transfer.setSignature(new Signature("135790"));
        Object answer = await(session.sendTransfer(transfer));
        assertTrue("transfer: " + answer, answer instanceof TransferData);
        assertNotNull(((TransferData) answer).getTxReference());

        session.clearAccountCaches();
        List<Account> after = (List<Account>) await(accounts.observeState());
        assertEquals(new BigDecimal("2349.50"), balance(after, "00012345678"));
        assertEquals(new BigDecimal("10100.50"), balance(after, "00012345679"));
    }
}
