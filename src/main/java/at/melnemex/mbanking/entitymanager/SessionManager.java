/*
 * Coordinates the banking data requests that screens make. Each add method registers a listener
 * under a request identifier, and most of them first answer from the session cache. Otherwise a
 * method starts one RequestTask per identifier. When a task's callback fires, it removes the
 * identifier from runningTasks, then either publishes the error or calls a publish method. That
 * method gives every listener under the identifier the Result and the data read back from the
 * session. The listeners and runningTasks maps are the shared state: a call whose identifier is
 * busy only adds its listener and waits for the task already running.
 */
package at.melnemex.mbanking.entitymanager;

import banking.BankingSessionService;

import task.RequestTask;

import android.support.annotation.NonNull;

import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.models.AEServiceOrderState;
import at.melnemex.mbanking.models.AccountHandler;
import at.melnemex.mbanking.models.DepotInformation;
import at.melnemex.mbanking.models.EServiceOrderStateAccountListHandler;
import at.melnemex.mbanking.models.ElectronicCashAccountHandler;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.Template;
import at.melnemex.mbanking.models.Transfer;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.request.AServiceRequest;
import at.melnemex.mbanking.service.request.BalanceRequest;
import at.melnemex.mbanking.service.request.CheckIbanRequest;
import at.melnemex.mbanking.service.request.EServiceOrderStateRequest;
import at.melnemex.mbanking.service.request.GetAccountsRequest;
import at.melnemex.mbanking.service.request.GetEServiceOrderStateAccountListRequest;
import at.melnemex.mbanking.service.request.GetElectronicCashAccountsRequest;
import at.melnemex.mbanking.service.request.GetSecuritiesRequest;
import at.melnemex.mbanking.service.request.LoginRequest;
import at.melnemex.mbanking.service.request.TemplateRequest;
import at.melnemex.mbanking.service.request.TransferRequest;
import at.melnemex.mbanking.service.request.TransferStateRequest;
import at.melnemex.mbanking.service.responses.BalanceResponse;
import at.melnemex.mbanking.service.responses.CheckBankIdentifierResponse;
import at.melnemex.mbanking.service.responses.CheckIbanResponse;
import at.melnemex.mbanking.service.responses.EServiceOrderStateResponse;
import at.melnemex.mbanking.service.responses.GetAccountsResponse;
import at.melnemex.mbanking.service.responses.GetEServiceOrderStateAccountListResponse;
import at.melnemex.mbanking.service.responses.GetElectronicCashAccountsResponse;
import at.melnemex.mbanking.service.responses.GetSecuritiesResponse;
import at.melnemex.mbanking.service.responses.LoginResponse;
import at.melnemex.mbanking.service.responses.ServiceResponse;
import at.melnemex.mbanking.service.responses.TemplateResponse;
import at.melnemex.mbanking.service.responses.TransferResponse;
import at.melnemex.mbanking.service.responses.TransferStateResponse;

import task.TaskOutcome;

import injection.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unused")
public class SessionManager {

    protected static final String TAG = "SessionManager";

    /**
     * Set by the members injector during the constructor's inject call, not by the constructor
     * itself. It is package-private, so that injector in the same package can assign it. Only
     * invalidateCacheAfterSepaTransfer reads it here.
     */
    BankingSessionService bankingSessionService;
    /**
     * Maps a request identifier to the listeners waiting for that request's data. The map is
     * concurrent, but the ArrayLists inside are not, so add, clone and remove still lock the map
     * and each list. A list is created on first use and stays, perhaps empty, until clearSession
     * clears the map.
     */
    protected final Map<String, ArrayList<BaseListener<?>>> listeners;
    /**
     * Maps an identifier to its in-flight task; a key that is present means a request for it is
     * running. Every request callback below removes its key before publishing. This is a plain
     * HashMap, so addTask and isTaskRunning wrap access in synchronized blocks on it.
     */
    protected final Map<String, RequestTask> runningTasks;
    protected final SessionHandler sessionHandler;

    /**
     * Injection runs first, so bankingSessionService is set before any method can use it; both
     * maps start empty.
     */
    public SessionManager(final SessionHandler sessionHandler) {
        Injector.getComponent().inject(this);
        this.sessionHandler = sessionHandler;
        this.listeners = new ConcurrentHashMap<>();
        this.runningTasks = new HashMap<>();
    }

    /**
     * One callback shape serves every kind of data. Calls arrive as (null, null, data) when served
     * from the session cache, (result, null, data) after a successful request, and (null, error,
     * null) on failure.
     */
    public static interface BaseListener<T> {
        void onData(Result result, Exception exception, T response);
    }

    /**
     * Serves the depot data of one account. The listener is registered before the cache check, so
     * even after a cache hit it stays subscribed and also receives later publishes under this
     * identifier.
     */
    public void addDepotInformationHandler(final GetSecuritiesRequest req,
                                           final BaseListener<DepotInformation> listener) {
        final String id = req.getRequestIdentifier();
        final String accountNumber = req.getAccountNumber();
        this.addBaseListener(id, listener);
        // With no session this yields null, which falls through to a request rather than returning
        // early.
        final DepotInformation depotInformation = (this.sessionHandler.getSession() != null) ? this.sessionHandler
                .getSession().getDepotInformation(accountNumber) : null;
        if (depotInformation != null) {
            listener.onData(null, null, depotInformation);
        } else if (!this.isTaskRunning(id)) {
            final RequestTask task = new RequestTask(
                    MelneMexApp.getInstance(), MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            // The key is removed before publishing on both paths, so a call made
                            // from inside a listener can start a fresh task.
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                // Errors reach every listener registered under the identifier,
                                // and always the listener whose call started the task.
                                publishError(id, listener, outcome.error);
                            } else {
                                // The outcome is read as the response type this request expects;
                                // its getResult is the Result passed to every listener.
                                GetSecuritiesResponse response = outcome.response.getTypedResponse(GetSecuritiesResponse.class);
                                // The captured account number selects which depot entry the
                                // publisher reads back from the session.
                                publishDepotInformation(id, response.getResult(), accountNumber);
                            }
                        }

                    });
            // The task is registered before execute, so a call arriving while it runs sees the
            // identifier as busy.
            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * Without an active session, the listener is not registered and is never called.
     */
    public void addAccountHandlerListener(final BaseListener<AccountHandler> listener) {
        if (!this.sessionHandler.hasActiveSession()) {
            return;
        }
        // Create the actual request
        final GetAccountsRequest req = new GetAccountsRequest();
        // The identifier is taken from a freshly built request, so every call of this method
        // shares one key and one task.
        final String id = req.getRequestIdentifier();

        // Add the given listener
        this.addBaseListener(id, listener);

        // Check if cached data is available
        final AccountHandler handler = this.sessionHandler.getSession().getAccountHandler();
        // On a cached hit the listener is answered synchronously, on the caller's thread, and no
        // request is sent.
        if (handler != null) {
            listener.onData(null, null, handler);
        } else if (!this.isTaskRunning(id)) {
            // Otherwise execute the given request
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final GetAccountsResponse response = outcome.response
                                        .getTypedResponse(GetAccountsResponse.class);
                                // Listeners get the session's AccountHandler, not an object built
                                // from the response.
                                publishAccountHandler(id, response.getResult());
                            }
                        }

                    });

            this.addTask(id, task);
            task.execute(req);
        }
    }

    public synchronized void addBaseListener(final String key, final BaseListener<?> listener) {
        ArrayList<BaseListener<?>> currentListeners;
        synchronized (this.listeners) {
            currentListeners = this.listeners.get(key);
            if (currentListeners == null) {
                this.listeners.put(key, currentListeners = new ArrayList<>());
            }
            synchronized (currentListeners) {
                if (!currentListeners.contains(listener)) {
                    currentListeners.add(listener);
                }
            }
        }
    }

    /**
     * Checks either an IBAN or a bank identifier. A CheckIbanRequest has its outcome read as a
     * CheckIbanResponse, and any other request as a CheckBankIdentifierResponse. Nothing is
     * cached, so each call that does not join a running task sends a request.
     */
    public void addCheckIbanBlzHandler(final AServiceRequest req,
                                       final BaseListener<Boolean> listener) {
        final String id = req.getRequestIdentifier();
        // The type is fixed now because the callback runs later and needs it to choose the
        // response class.
        final boolean isIban = req instanceof CheckIbanRequest;

        this.addBaseListener(id, listener);
        if (this.isTaskRunning(id)) {
            return;
        } else {
            // Execute the given request
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                CheckIbanResponse ibanResponse = null;
                                CheckBankIdentifierResponse identifierResponse = null;
                                // The 0 is overwritten in both branches; it only gives the
                                // variable a definite value.
                                int resultCode = 0;
                                if (isIban) {
                                    ibanResponse = outcome.response.getTypedResponse(CheckIbanResponse.class);
                                    resultCode = ibanResponse.getResult().getCode();
                                } else {
                                    identifierResponse = outcome.response.getTypedResponse(CheckBankIdentifierResponse.class);
                                    resultCode = identifierResponse.getResult().getCode();
                                }
                                // Maps the service code to validity: 0 gives true, 1 gives false,
                                // and any other code, say 2, leaves null, which listeners receive
                                // as is.
                                Boolean valid = null;
                                if (resultCode == 0) {
                                    valid = true;
                                } else if (resultCode == 1) {
                                    valid = false;
                                }
                                // The ternary uses whichever response was parsed; the other one
                                // stays null.
                                publishCheckResponse(id, isIban ? ibanResponse.getResult() : identifierResponse.getResult(), valid);
                            }
                        }
                    });

            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * Loads an account's transfer list in pages of 30. A cached list is returned directly unless
     * loadMore asks for the next page. The identifier comes from the account number alone, so
     * first loads and page loads for one account share one task and one listener list.
     */
    public void addDefaultTransfersHandler(final String accountNumber,
                                           final BaseListener<Transfer[]> listener,
                                           final boolean loadMore) {
        final Transfer[] defaultTransfers = (this.sessionHandler.getSession() != null) ?
                this.sessionHandler.getSession().getDefaultTransfersForAccount(accountNumber) : null;
        final String id = TransferStateRequest.getRequestIdentifier(accountNumber);
        this.addBaseListener(id, listener);
        // A cached empty array still counts as an existing entry; only null means nothing was
        // loaded.
        final boolean entryExists = defaultTransfers != null;
        if (entryExists && !loadMore) {
            listener.onData(null, null, defaultTransfers);
        } else if (!this.isTaskRunning(id)) {
            final TransferStateRequest req;
            // The outer if already answered the case of cached data without loadMore, so this
            // point is reached only with nothing cached or with loadMore set. Nothing cached sends
            // a null cursor; for example, a cached list plus loadMore sends the last cached
            // transfer id as the cursor.
            if (!entryExists) {
                req = new TransferStateRequest(accountNumber, null, 30);
            } else if (loadMore) {
                String lastid = this.sessionHandler.getSession().getLastTransferIdForAccount(accountNumber);
                req = new TransferStateRequest(accountNumber, lastid, 30);
            } else {
                throw new RuntimeException(String.format("Invalid cache/paging state when (re-)loading more statements.\n" +
                        "accountNumber %s\n" +
                        "loadmore: %b"
                        , accountNumber, loadMore));
            }
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final TransferStateResponse response = outcome.response.getTypedResponse(TransferStateResponse.class);
                                // Listeners get the account's transfers as the session holds them
                                // at publish time, together with the response's Result.
                                publishDefaultTransfers(id, response.getResult(), accountNumber);
                            }
                        }
                    });

            this.addTask(id, task);
            task.execute(req);

        }
    }

    /**
     * Same flow as addAccountHandlerListener: it returns silently without a session, answers from
     * cache, and otherwise runs one shared request.
     */
    public void addEServiceOrderStateAccountListHandler(final BaseListener<EServiceOrderStateAccountListHandler> listener) {
        if (!this.sessionHandler.hasActiveSession()) {
            return;
        }
        // Create the actual request
        final GetEServiceOrderStateAccountListRequest req = new GetEServiceOrderStateAccountListRequest();
        final String id = req.getRequestIdentifier();

        // Add the given listener
        this.addBaseListener(id, listener);

        // Check if cached data is available
        final EServiceOrderStateAccountListHandler handler = this.sessionHandler.getSession().getEServiceOrderStateAccountListHandler();
        if (handler != null) {
            listener.onData(null, null, handler);
        } else if (!this.isTaskRunning(id)) {
            // Otherwise execute the given request
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final GetEServiceOrderStateAccountListResponse response = outcome.response
                                        .getTypedResponse(GetEServiceOrderStateAccountListResponse.class);
                                publishEServiceOrderStateAccountListHandler(id, response.getResult());
                            }
                        }

                    });

            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * Order states are cached per account and per card, so the identifier appends both. For
     * example, account "A" and card "1" give the request identifier followed by "#A#1", so two
     * cards on one account get separate tasks and listener lists.
     */
    public void addEServiceOrderStateHandler(@NonNull String cardIndex,
                                             @NonNull String accountNumber,
                                             @NonNull final BaseListener<List<AEServiceOrderState>> listener) {
        if (!this.sessionHandler.hasActiveSession()) {
            return;
        }
        // Create the actual request
        final EServiceOrderStateRequest req = new EServiceOrderStateRequest();
        req.setCardIndex(cardIndex);
        req.setAccountNumber(accountNumber);
        final String id = req.getRequestIdentifier() + "#" + accountNumber + "#" + cardIndex;

        // Add the given listener
        this.addBaseListener(id, listener);

        // Check if cached data is available
        final List<AEServiceOrderState> handler = this.sessionHandler.getSession().getEServiceOrderStatesForElectronicCashCard(accountNumber, cardIndex);
        if (handler != null) {
            listener.onData(null, null, handler);
        } else if (!this.isTaskRunning(id)) {
            // Otherwise execute the given request
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final EServiceOrderStateResponse response = outcome.response
                                        .getTypedResponse(EServiceOrderStateResponse.class);
                                // The account and card select the session entry that the publisher
                                // reads back for every listener.
                                publishEServiceOrderStateHandler(id, response.getResult(), accountNumber, cardIndex);
                            }
                        }

                    });

            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * Same flow as addAccountHandlerListener, for electronic cash accounts: it returns silently
     * without a session and otherwise serves from cache or runs one request.
     */
    public void addElectronicCashAccountHandlerListener(final BaseListener<ElectronicCashAccountHandler> listener) {
        if (!this.sessionHandler.hasActiveSession()) {
            return;
        }
        // Create the actual request
        final GetElectronicCashAccountsRequest req = new GetElectronicCashAccountsRequest();
        final String id = req.getRequestIdentifier();

        // Add the given listener
        this.addBaseListener(id, listener);

        // Check if cached data is available
        final ElectronicCashAccountHandler handler = this.sessionHandler.getSession().getElectronicCashAccountHandler();
        if (handler != null) {
            listener.onData(null, null, handler);
        } else if (!this.isTaskRunning(id)) {
            // Otherwise execute the given request
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final GetElectronicCashAccountsResponse response = outcome.response
                                        .getTypedResponse(GetElectronicCashAccountsResponse.class);
                                publishElectronicCashAccountHandler(id, response.getResult());
                            }
                        }

                    });

            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * There is no cache check here: a balance request is sent unless one is already running. The
     * outcome is published through publishAccountHandler, so listeners receive the session's
     * AccountHandler.
     */
    public void addGetBalanceListener(final BaseListener<AccountHandler> listener) {
        if (!this.sessionHandler.hasActiveSession()) {
            return;
        }
        // Create the actual request
        final BalanceRequest req = new BalanceRequest();
        final String id = req.getRequestIdentifier();

        // Add the given listener
        this.addBaseListener(id, listener);

        // Calls made while a balance task runs only add their listener and share its outcome.
        if (!this.isTaskRunning(id)) {
            // Otherwise execute the given request
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final BalanceResponse response = outcome.response
                                        .getTypedResponse(BalanceResponse.class);
                                publishAccountHandler(id, response.getResult());
                            }
                        }

                    });

            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * A Login already in the session answers at once. Otherwise the task is given two requests,
     * and its single callback reads the outcome as a LoginResponse.
     */
    public void addLoginHandler(final LoginRequest req,
                                final BaseListener<Login> listener) {
        String id = req.getRequestIdentifier();
        this.addBaseListener(id, listener);
        // With no session, getSession is null and the login request goes out.
        Login login = (this.sessionHandler.getSession() != null) ? this.sessionHandler.getSession().getLogin() : null;
        if (login != null) {
            listener.onData(null, null, login);
        } else if (!this.isTaskRunning(id)) {
            RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                LoginResponse response = outcome.response.getTypedResponse(LoginResponse.class);
                                publishLoginInformation(id, response.getResult());
                            }
                        }
                    });
            this.addTask(id, task);
            // a login fetches the accounts too
            task.execute(req, new GetAccountsRequest());
        }
    }

    /**
     * Submits a transfer and never answers from cache. On success each listener gets a
     * four-element String[]: transaction reference, transfer state document URL, IBAN and BIC, in
     * that order.
     */
    public void addSepaTransferHandler(final TransferRequest req,
                                       final BaseListener<String[]> listener) {
        String id = req.getRequestIdentifier();
        this.addBaseListener(id, listener);
        // A second submission with the same identifier while one is running does not send again;
        // its listener shares the first outcome.
        if (!this.isTaskRunning(id)) {
            RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {
                        @Override
                        public void onServiceResult(TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                TransferResponse response = outcome.response.getTypedResponse(TransferResponse.class);
                                publishSepaTransferResponse(id, response.getResult(), response.getTxReference(),
                                        response.getTransferStateDocUrl(),
                                        response.getAccountIdentifierAsIban(),
                                        response.getBankIdentifierAsBic());
                            }
                        }
                    }
            );
            this.addTask(id, task);
            task.execute(req);
        }
    }

    /**
     * A put under a busy key would replace the stored task; the add methods check isTaskRunning
     * before calling this.
     */
    protected RequestTask addTask(final String key, final RequestTask task) {
        synchronized (this.runningTasks) {
            this.runningTasks.put(key, task);
        }
        return task;
    }

    /**
     * Templates are keyed by one static identifier. A call for another account made while a
     * template task runs only registers its listener and receives that task's result.
     */
    public void addTemplateHandler(String accountNumber, BaseListener<Template[]> listener) {
        final String id = TemplateRequest.getStaticRequestIdentifier();

        // Add the given listener
        this.addBaseListener(id, listener);

        // Otherwise execute the given request
        if (!this.isTaskRunning(id)) {
            final RequestTask task = new RequestTask(MelneMexApp.getInstance(),
                    MelneMexApp.getInstance().serviceClient, this.sessionHandler,
                    new RequestTask.ResultCallback() {

                        @Override
                        public void onServiceResult(final TaskOutcome<ServiceResponse> outcome) {
                            runningTasks.remove(id);
                            if (outcome.hasError()) {
                                publishError(id, listener, outcome.error);
                            } else {
                                final TemplateResponse response = outcome.response
                                        .getTypedResponse(TemplateResponse.class);
                                publishTemplates(id, response.getResult());
                            }
                        }
                    });

            this.addTask(id, task);
            // The account number goes only into this request, not into the identifier used to
            // deduplicate.
            task.execute(new TemplateRequest(accountNumber));
        }

    }

    /**
     * Drops the cached session data and every listener subscription. A callback still pending then
     * finds no list for its key; publishError still notifies the listener that started the task.
     */
    public void clearSession() {
        this.sessionHandler.clearSession();
        // Entries in runningTasks are left alone and are removed by their own callbacks.
        this.listeners.clear();
    }

    /**
     * Returns a shallow copy of the key's list, so listeners can subscribe or unsubscribe during
     * delivery without disturbing the loop. The key must already have a list. Callers reach this
     * after addBaseListener for the same key, and publishError and publishLoginInformation test
     * containsKey first.
     */
    protected synchronized ArrayList<BaseListener<?>> cloneListener(final String key) {
        synchronized (this.listeners) {
            final ArrayList<BaseListener<?>> clone = this.listeners.get(key);
            synchronized (clone) {
                return (ArrayList<BaseListener<?>>) clone.clone();
            }
        }
    }

    /**
     * Does nothing without an active session.
     */
    public void invalidateCacheAfterEService() {
        if (this.sessionHandler.hasActiveSession()) {
            this.sessionHandler.getSession().invalidateAfterEService();
        }
    }


    /**
     * Does nothing without an active session. Otherwise it invalidates the session's own cache and
     * also nulls the banking session service's cached data.
     */
    public void invalidateCacheAfterSepaTransfer() {
        if (this.sessionHandler.hasActiveSession()) {
            this.sessionHandler.getSession().invalidateAfterSepaTransfer();
            bankingSessionService.getSessionCache().cachedData = null;
        }
    }

    /**
     * True from addTask until the callback removes the key, or until killTask removes it after a
     * successful cancel.
     */
    protected boolean isTaskRunning(final String key) {
        synchronized (this.runningTasks) {
            return this.runningTasks.containsKey(key);
        }
    }

    /**
     * Returns false with no active session; otherwise the session decides.
     */
    public boolean isUserInactivityLogoutNecessary() {
        if (this.sessionHandler.hasActiveSession()) {
            return sessionHandler.getSession().isUserInactivityLogoutNecessary();
        }
        return false;
    }

    /**
     * Removes the entry only when cancel returns true, so a task that refuses cancellation stays
     * registered and isTaskRunning keeps reporting it. It expects a task to be registered under
     * key.
     */
    @SuppressWarnings("unused")
    protected void killTask(final String key) {
        if (this.runningTasks.get(key).cancel(true)) {
            this.runningTasks.remove(key);
        }
    }

    /**
     * Shared by the account and balance requests. Every listener under key receives the Result and
     * the session's current AccountHandler, and nothing is sent without an active session.
     */
    protected synchronized void publishAccountHandler(final String key, final Result result) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone = this.cloneListener(key);
            // The loop runs over the copy, so a listener that removes itself here does not skip
            // the next one.
            for (final BaseListener<?> listener : clone) {
                ((BaseListener<AccountHandler>) listener).onData(result, null,
                        this.sessionHandler.getSession().getAccountHandler());
            }
        }
    }

    /**
     * success may be null when the service code was neither 0 nor 1.
     */
    protected synchronized void publishCheckResponse(final String key,
                                                     final Result result, Boolean success) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone;
            synchronized (this.listeners) {
                clone = this.cloneListener(key);
                synchronized (clone) {
                    for (final BaseListener<?> listener : clone) {
                        ((BaseListener<Boolean>) listener).onData(result, null, success);
                    }
                }
            }
        }
    }

    /**
     * The session is read inside the loop, so each listener gets the transfers as stored at the
     * moment of its own call.
     */
    protected synchronized void publishDefaultTransfers(String key, Result result, String accountNumber) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone = this.cloneListener(key);
            synchronized (clone) {
                for (final BaseListener<?> listener : clone) {
                    Transfer[] defaultTransfers = this.sessionHandler.getSession().getDefaultTransfersForAccount(accountNumber);
                    ((BaseListener<Transfer[]>) listener).onData(result, null, defaultTransfers);
                }
            }
        }
    }

    /**
     * Reads the account's depot entry from the session for each listener; there is no delivery
     * without an active session.
     */
    protected synchronized void publishDepotInformation(String key, Result result, String accountNumber) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone = this.cloneListener(key);
            synchronized (clone) {
                for (final BaseListener<?> listener : clone) {
                    DepotInformation depotInformation = this.sessionHandler.getSession().getDepotInformation(accountNumber);
                    ((BaseListener<DepotInformation>) listener).onData(result, null, depotInformation);
                }
            }
        }
    }

    /**
     * Errors go to every listener under key whether or not a session is active, as (null, error,
     * null).
     */
    private synchronized void publishError(final String key, final BaseListener<?> starter, final Exception error) {
        final List<BaseListener<?>> clone;
        synchronized (this.listeners) {
            // An absent key (for example after clearSession) gives an empty list instead of a
            // copy.
            clone = this.listeners.containsKey(key) ? this.cloneListener(key) : new ArrayList<BaseListener<?>>();
        }
        // Covers a starter that was never registered, whose key was cleared, or that was removed.
        // The contains check uses equals, so the starter is not notified twice.
        if (!clone.contains(starter)) {
            clone.add(starter);
        }
        for (final BaseListener<?> listener : clone) {
            listener.onData(null, error, null);
        }
    }

    /**
     * Passes the session's account-list handler, as read at publish time, to each listener under
     * key.
     */
    private synchronized void publishEServiceOrderStateAccountListHandler(final String key, final Result result) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone = this.cloneListener(key);
            for (final BaseListener<?> listener : clone) {
                ((BaseListener<EServiceOrderStateAccountListHandler>) listener).onData(result, null,
                        this.sessionHandler.getSession().getEServiceOrderStateAccountListHandler());
            }
        }
    }

    /**
     * Passes each listener the session's order states for this account and card.
     */
    private void publishEServiceOrderStateHandler(final String key, final Result result, String accountNumber, String cardIndex) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone = this.cloneListener(key);
            for (final BaseListener<?> listener : clone) {
                ((BaseListener<List<AEServiceOrderState>>) listener).onData(result, null,
                        this.sessionHandler.getSession().getEServiceOrderStatesForElectronicCashCard(accountNumber, cardIndex));
            }
        }
    }

    /**
     * Passes the session's electronic cash account handler to every listener under key.
     */
    private synchronized void publishElectronicCashAccountHandler(final String key, final Result result) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone = this.cloneListener(key);
            for (final BaseListener<?> listener : clone) {
                ((BaseListener<ElectronicCashAccountHandler>) listener).onData(result, null,
                        this.sessionHandler.getSession().getElectronicCashAccountHandler());
            }
        }
    }

    /**
     * Iterates a copy of the registered list, and delivers nothing once the list has been dropped.
     * When there is no active session it
     * still notifies listeners, with a null Login, where the other publish methods deliver
     * nothing.
     */
    protected synchronized void publishLoginInformation(String key, Result result) {
        synchronized (this.listeners) {
            if (!this.listeners.containsKey(key)) {
                return;
            }
            final List<BaseListener<?>> clone = this.cloneListener(key);
            synchronized (clone) {
                for (final BaseListener<?> listener : clone) {
                    // This is checked per listener, so a session that ends partway through
                    // delivery gives the remaining listeners a null Login.
                    Login loginObj = (this.sessionHandler.hasActiveSession()) ?
                            this.sessionHandler.getSession().getLogin() : null;
                    ((BaseListener<Login>) listener).onData(result, null, loginObj);
                }
            }
        }
    }

    /**
     * There is no delivery without an active session; a failed transfer goes through publishError
     * instead.
     */
    protected synchronized void publishSepaTransferResponse(final String key,
                                                            final Result result,
                                                            String txReference,
                                                            String htmlUrl,
                                                            String iban,
                                                            String bic) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone;
            synchronized (this.listeners) {
                clone = this.cloneListener(key);
                synchronized (clone) {
                    // A new array is built for each listener, so one listener changing its copy
                    // does not affect another.
                    for (final BaseListener<?> listener : clone) {
                        ((BaseListener<String[]>) listener).onData(result, null, new String[]{txReference, htmlUrl, iban, bic});
                    }
                }
            }
        }
    }

    /**
     * Every listener receives the session's templates together with the Result; the account the
     * request was made for plays no part here.
     */
    protected synchronized void publishTemplates(String id, Result result) {
        if (this.sessionHandler.hasActiveSession()) {
            final List<BaseListener<?>> clone;
            synchronized (this.listeners) {
                clone = this.cloneListener(id);
                synchronized (clone) {
                    for (final BaseListener<?> listener : clone) {
                        ((BaseListener<Template[]>) listener).onData(result, null, this.sessionHandler.getSession().getTemplates());
                    }
                }
            }
        }
    }

    /**
     * Removes the listener from every key's list and leaves emptied lists in place. Matching uses
     * equals, and addBaseListener keeps at most one equal entry per list, so one remove per list
     * is enough.
     */
    protected synchronized void removeListener(final BaseListener<?> listener) {
        synchronized (this.listeners) {
            for (final Map.Entry<String, ArrayList<BaseListener<?>>> entry : this.listeners.entrySet()) {
                final ArrayList<BaseListener<?>> remove = entry.getValue();
                synchronized (remove) {
                    remove.remove(listener);
                }
            }
        }
    }

    /**
     * With one argument, Java picks the single-parameter overload over this varargs one, so this
     * loop does not recurse. An empty call removes nothing.
     */
    public synchronized void removeListener(final BaseListener<?>... listeners) {
        for (final BaseListener<?> listener : listeners) {
            this.removeListener(listener);
        }
    }
}
