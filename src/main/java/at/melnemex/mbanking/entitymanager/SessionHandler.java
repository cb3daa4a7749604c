/*
 * Applies each batch of server responses to the client's in-memory session. A login with result
 * code 0 creates a new Session and stores the customer. Later responses fill templates, balances,
 * account lists, depot, transfer and order-state data on that session, and a logout drops it. The
 * single apply method checks the combined response for each typed part in a fixed order, so one
 * batch can both log in and load data in the same pass. Most data is written only when
 * hasActiveSession finds a session with a login and an authentication method. The session id and
 * login also go to the injected BankingSessionService, which is cleared whenever a session is
 * created or dropped.
 */
package at.melnemex.mbanking.entitymanager;

import banking.BankingSessionService;

import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.AccountBalance;
import at.melnemex.mbanking.models.AccountHandler;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.BasicAccount;
import at.melnemex.mbanking.models.EServiceOrderStateAccountListHandler;
import at.melnemex.mbanking.models.ElectronicCashAccountHandler;
import at.melnemex.mbanking.models.Session;
import at.melnemex.mbanking.service.request.AServiceRequest;
import at.melnemex.mbanking.service.request.EServiceOrderStateRequest;
import at.melnemex.mbanking.service.request.GetSecuritiesRequest;
import at.melnemex.mbanking.service.request.TransferStateRequest;
import at.melnemex.mbanking.service.responses.AdviserResponse;
import at.melnemex.mbanking.service.responses.BalanceResponse;
import at.melnemex.mbanking.service.responses.EServiceOrderStateResponse;
import at.melnemex.mbanking.service.responses.GetAccountsResponse;
import at.melnemex.mbanking.service.responses.GetEServiceOrderStateAccountListResponse;
import at.melnemex.mbanking.service.responses.GetElectronicCashAccountsResponse;
import at.melnemex.mbanking.service.responses.GetSecuritiesResponse;
import at.melnemex.mbanking.service.responses.LoginResponse;
import at.melnemex.mbanking.service.responses.LogoutResponse;
import at.melnemex.mbanking.service.responses.PingResponse;
import at.melnemex.mbanking.service.responses.ServiceResponse;
import at.melnemex.mbanking.service.responses.TemplateResponse;
import at.melnemex.mbanking.service.responses.TransferResponse;
import at.melnemex.mbanking.service.responses.TransferStateResponse;

import injection.Injector;

import java.util.ArrayList;

/**
 * Holds a login state and the current session as well as the account list
 *
 * @see Session
 * @see AccountHandler
 */
public class SessionHandler
{
    /**
     * Fifteen minutes in milliseconds: 15 * 60 * 1000 = 900000.
     */
    protected static final long SESSION_TIMEOUT_MS = 15 * 60 * 1000;
    public static final String TAG = "SessionHandler";

    /**
     * Package-private so the members injector in this package can assign it. It is null until the
     * injector call in the constructor runs.
     */
    BankingSessionService bankingSessionService;

    /**
     * Current Session. Created on a successful login response and destroyed on a logout response
     */
    private Session session = null;

    /**
     * Injection runs inside the constructor, so bankingSessionService is set before any apply or
     * createNewSession call on the new instance.
     */
    public SessionHandler()
    {
        // inject this
        Injector.getComponent().inject(this);
    }



    /**
     * The responses represent the server response to the corresponding request from the same index. (i.e. index 0 with
     * index 0, index 1 with index 1 and so forth.
     *
     * @param response
     *      a ServiceResponse from the server response
     * @param requests
     *      the corresponding requests
     *
     * i.e. Login stores the session-id, Get-Accounts saves the account list ...
     */
    public void apply(ServiceResponse response, AServiceRequest[] requests) throws Exception
    {

        // Each section below asks the combined response for one typed part and skips it when that
        // part is null, so one batch may carry any mix of responses.
        if (response.getTypedResponse(PingResponse.class) != null)
        {
            PingResponse pingResp = (PingResponse) response.getTypedResponse(PingResponse.class);
            pingResp.getPayload();
        }


        // a successful login contains a current session-id and the user credentials
        if (response.getTypedResponse(LoginResponse.class) != null)
        {
            LoginResponse loginResponse = ((LoginResponse) response.getTypedResponse(LoginResponse.class));

            // Result code 0 is the only case that creates a session; any other code leaves the
            // current session as it was.
            if (loginResponse.getResult().getCode() == 0)
            {
                new StringBuilder("SessionHandler address instance while applying: ").append(this);

                // The session must be created before setLogin, because createNewSession replaces
                // the session field and would drop a login set earlier.
                createNewSession(response.getSessionId());
                new StringBuilder("Session instance while applying: ").append(getSession());

                // Setting the login is what makes hasActiveSession true, as long as the customer
                // carries an authentication method. The sections below depend on this within the
                // same pass.
                this.session.setLogin(loginResponse.getCustomer());

                bankingSessionService.storeLogin(loginResponse.getCustomer());
                new StringBuilder("session user (auth method): ").append(this.session.getLogin().getAuthenticationMethod()
                        .getMethodName());
            }
        }


        // templates
        if (response.getTypedResponse(TemplateResponse.class) != null)
        {
            TemplateResponse templates = (TemplateResponse) response.getTypedResponse(TemplateResponse.class);
            // Requires an existing session: unlike most later sections, this one does not check
            // hasActiveSession, so it relies on a session from an earlier login or from the login
            // section above.
            getSession().setTemplates(templates.getTemplates());
        }

        // transfer template
        if (response.getTypedResponse(TransferResponse.class) != null)
        {
            // nothing is applied for transfer responses
        }

        // account infos
        if (response.getTypedResponse(BalanceResponse.class) != null)
        {
            BalanceResponse balance = (BalanceResponse) response.getTypedResponse(BalanceResponse.class);

            // apply account balances
            if (this.hasActiveSession())
            {
                // Walks the accounts the session already holds and updates only those whose number
                // appears in the balance response; accounts missing from it keep their old values.
                for (AAccount account : session.getUnsafeAccountHandler().getAccountList())
                {
                    AccountBalance accountBalance = balance.getAccountBalanceByAccountNumber(account.getNumber());

                    if (accountBalance != null)
                    {
                        // The cast expects every account in the session's list to be a
                        // BasicAccount.
                        BasicAccount acc = (BasicAccount)account;
                        // The available amount is optional in the response. When it is absent, the
                        // previous available amount is kept, while the balance is still replaced.
                        if (accountBalance.getAmoutAvailable() != null)
                        {
                            // New amounts reuse the currency code of the stored account, so the
                            // response supplies only the numeric values.
                            acc.setAmountAvailable(new Amount(accountBalance.getAmoutAvailable(), acc.getAmountAvailable().getCurrencyCode()));
                        }
                        acc.setBalance(new Amount(accountBalance.getBalance(), acc.getBalance().getCurrencyCode()));
                    }
                }
                this.session.unstaleizeAccountHandler();
            }
        }

        // logout response
        if (response.getTypedResponse(LogoutResponse.class) != null)
        {
            // Logout is handled after templates and balances, so in a batch that also logs out,
            // the account, depot, transfer, order and adviser sections below find no active
            // session and store nothing.
            clearSession();
        }

        if (response.getTypedResponse(GetAccountsResponse.class) != null)
        {
            if(hasActiveSession())
            {
                GetAccountsResponse accountsResponse = (GetAccountsResponse) response
                        .getTypedResponse(GetAccountsResponse.class);

                // A null account list in the response gives a null account handler, not an empty
                // one; an empty list still gives a handler with no accounts.
                ArrayList<AAccount> accountList = null;
                if (accountsResponse.getAccounts() != null)
                {
                    accountList = new ArrayList<>();
                    for (AAccount account : accountsResponse.getAccounts())
                    {
                        // Flags each regular account as not an electronic cash account, which
                        // separates these from the electronic cash accounts loaded below, which
                        // are flagged true.
                        account.setElectronicCashAccount(false);
                        accountList.add(account);
                    }
                }

                if (accountList != null)
                {
                    getSession().setAccountHandler(new AccountHandler(accountList));
                }
                else
                {
                    getSession().setAccountHandler(null);
                }

            }
        }

        if (response.getTypedResponse(GetEServiceOrderStateAccountListResponse.class)!= null)
        {
            if(hasActiveSession())
            {
                GetEServiceOrderStateAccountListResponse eServiceOrderStateAccountListResponse = (GetEServiceOrderStateAccountListResponse) response
                        .getTypedResponse(GetEServiceOrderStateAccountListResponse.class);

                // As with the other account lists, a null list from the server clears the handler
                // rather than keeping the old one.
                if (eServiceOrderStateAccountListResponse.getEServiceOrderStateAccounts() != null)
                {
                    getSession().seteServiceElectronicCashAccountListHandler( new EServiceOrderStateAccountListHandler(eServiceOrderStateAccountListResponse.getEServiceOrderStateAccounts()));
                }
                else
                {
                    // no accounts in the response: set accountListHandler to null
                    getSession().seteServiceElectronicCashAccountListHandler(null);
                }
            }
        }

        if (response.getTypedResponse(GetElectronicCashAccountsResponse.class) != null)
        {
            if(hasActiveSession())
            {

                GetElectronicCashAccountsResponse electronicCashAccountResponse = (GetElectronicCashAccountsResponse)response
                        .getTypedResponse(GetElectronicCashAccountsResponse.class);

                // Null stays null here, so a response without electronic cash accounts sets a null
                // handler below.
                ArrayList<AAccount> accountList = null;
                if (electronicCashAccountResponse.getElectronicCashAccounts() != null)
                {
                    // Set discriminator -> is electronicCashAccount
                    accountList = new ArrayList<>();
                    for (AAccount account : electronicCashAccountResponse.getElectronicCashAccounts())
                    {
                        account.setElectronicCashAccount(true);
                        accountList.add(account);
                    }
                }


                if (accountList != null)
                {
                    getSession().setElectronicCashAccountHandler(new ElectronicCashAccountHandler(accountList));
                }
                else
                {
                    getSession().setElectronicCashAccountHandler(null);
                }

            }
        }


        // handle security deposits
        if (response.getTypedResponse(GetSecuritiesResponse.class) != null)
        {
            // Depot data needs the account handler, because the currency is taken from the
            // matching stored account.
            if(this.hasActiveSession() && getSession().getAccountHandler() != null)
            {
                GetSecuritiesResponse securitiesResponse = (GetSecuritiesResponse)response.getTypedResponse(
                        GetSecuritiesResponse.class);

                // find accountnumber
                GetSecuritiesRequest securitiesRequest = (GetSecuritiesRequest)requests[
                        response.getResponseIndex(securitiesResponse)];

                // The account number comes from the request at the same index as this response.
                // The cast above expects that request to be a GetSecuritiesRequest.
                String accountNumber = securitiesRequest.getAccountNumber();
                final AccountHandler accountHandler = getSession().getAccountHandler();
                // The depot values use the currency code of that account's balance, looked up by
                // number or IBAN.
                final String currencyCode = accountHandler.getAccountByNumberOrIban(accountNumber).getBalance()
                        .getCurrencyCode();

                // Stored under the account number from the request, so each securities request in
                // a batch sets the entry for its own account.
                getSession().setDepotInformation(accountNumber,
                        securitiesResponse.getDepotInformation(currencyCode, accountHandler));
            }
        }


        // handle transfer-states (Aufträge)
        if (response.getTypedResponse(TransferStateResponse.class) != null)
        {
            if(this.hasActiveSession() && getSession().getAccountHandler() != null)
            {
                TransferStateResponse transferStateRespons = (TransferStateResponse)response
                        .getTypedResponse(TransferStateResponse.class);

                // find request at the response's index
                int requestIndex = response.getResponseIndex(transferStateRespons);
                Class<? extends AServiceRequest> classToTest = TransferStateRequest.class;
                // The request at the response's index is checked by class before the cast below;
                // if the check fails, the transfer states are not stored.
                if (requests[requestIndex].getClass().isAssignableFrom(classToTest))
                {
                    TransferStateRequest transferStateRequest = (TransferStateRequest)requests[requestIndex];

                    String accountNumber = transferStateRequest.getAccountNumber();
                    // isPartialTransfer is true exactly when the request carried a from-row id,
                    // and it is passed on with the transfers for that account.
                    boolean isPartialTransfer = transferStateRequest.getFromRowId() != null;

                    session.setDefaultTransfersForAccount(accountNumber, transferStateRespons.getTransfers(),
                            isPartialTransfer);
                }
            }
        }

        // handle eService-states for Electronic Cash
        if (response.getTypedResponse(EServiceOrderStateResponse.class) != null)
        {
            if(this.hasActiveSession())
            {
                EServiceOrderStateResponse eServiceOrderStateResponse = (EServiceOrderStateResponse)response
                        .getTypedResponse(EServiceOrderStateResponse.class);

                // find request at the response's index
                int requestIndex = response.getResponseIndex(eServiceOrderStateResponse);
                Class<? extends AServiceRequest> classToTest = EServiceOrderStateRequest.class;
                if (requests[requestIndex].getClass().isAssignableFrom(classToTest))
                {
                    EServiceOrderStateRequest eServiceOrderStateRequest = (EServiceOrderStateRequest)requests[
                            requestIndex];

                    String accountNumber = eServiceOrderStateRequest.getAccountNumber();
                    // Order states are stored per account number and card index, both read from
                    // the request at the response's index.
                    String cardIndex = eServiceOrderStateRequest.getCardIndex();


                    session.setEServiceOrderStatesForElectronicCashCard(accountNumber, cardIndex,
                            eServiceOrderStateResponse.getOrders());
                }
            }
        }

        // handle adviser
        if (response.getTypedResponse(AdviserResponse.class) != null)
        {
            if(this.hasActiveSession())
            {
                AdviserResponse adviserResponse = (AdviserResponse) response
                        .getTypedResponse(AdviserResponse.class);

                // hasActiveSession guarantees a non-null login here; the adviser object nested in
                // the response is stored on that login.
                session.getLogin().setAdviser(adviserResponse.getAdviser().getAdviser());
            }



        }

    }

    /**
     * called on logout
     */
    synchronized protected void clearSession()
    {
        // null session and clear stored session data
        session = null;
        bankingSessionService.clearSessionData();
    }

    /**
     * Creates a new Session with the given session-id and stores the session-id
     *
     * @param sessionId
     *      the session-id sent by the server
     */
    public Session createNewSession(String sessionId)
    {
        // Replaces any previous session together with everything stored on it.
        session = new Session(sessionId);
        // Stored data is cleared before the new id is stored, so the clear cannot remove the new
        // session id.
        bankingSessionService.clearSessionData();
        bankingSessionService.storeSessionId((sessionId));

        return session;
    }


    public Session getSession()
    {
        // May return null before a login or after a logout; most sections of apply check
        // hasActiveSession before using it.
        return this.session;
    }

    /**
     * Checks if a session with a logged in user exists
     *
     * @return if there exists currently a valid session
     */
    synchronized public boolean hasActiveSession()
    {
        // Active needs all three: a session, a login on it, and an authentication method on that
        // login. A session created before setLogin therefore counts as inactive.
        boolean res = this.session != null && session.getLogin() != null
                && session.getLogin().getAuthenticationMethod() != null;
        return
                res;
    }

}
