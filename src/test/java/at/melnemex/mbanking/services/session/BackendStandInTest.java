package at.melnemex.mbanking.services.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.StandInRunner;
import static at.melnemex.mbanking.StandInRunner.await;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.Signature;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.exception.ResultException;
import io.reactivex.Observable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The app's object graph against stubs/backend: a wrong PIN, login as LoginFragment does it, the
 *  account list as the account screens load it (observeState), one transfer through SessionManager. */
@RunWith(StandInRunner.class)
public class BackendStandInTest {

    private static BigDecimal balance(List<Account> accounts, String number) {
        for (Account a : accounts) if (a.getNumber().equals(number)) return a.getBalance().getAmount();
        throw new AssertionError("no account " + number + " in " + accounts.size() + " accounts");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loginAccountsTransferAndWrongPin() throws Exception {
        AppComponent component = StandInRunner.component();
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
        assertEquals(new BigDecimal("2450.00"), balance((List<Account>) before, "12345678"));
        assertEquals(new BigDecimal("10000.00"), balance((List<Account>) before, "12345679"));

        TransferData transfer = new TransferData();
        transfer.setSettlementAccount("12345678");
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
        assertEquals(new BigDecimal("2349.50"), balance(after, "12345678"));
        assertEquals(new BigDecimal("10100.50"), balance(after, "12345679"));
    }
}
