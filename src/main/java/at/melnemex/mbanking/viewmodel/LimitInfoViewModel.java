/*
 * Fetches a transaction result through the session manager and reports it to the screen, with a
 * TransactionCallback kind for each step. Subscribing raises progress (kind 0) and termination
 * lowers it (kind 1). The outcome is posted on events as a success (kind 2) or a failure (kind 3),
 * and the subscription is kept in disposables.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LimitInfoViewModel extends BaseTransactionViewModel implements AccountBalanceEditor {
    /**
     * Kind passed to the doOnSubscribe callback, which only increments progress.
     */
    public static final int DEFAULT_KIND = 0;
    public Logger logger = LoggerFactory.getLogger(LimitInfoViewModel.class);

    public LimitInfoViewModel(SessionEntryPoint sessionService, WebSocketService webSocketService) {
        super(sessionService, webSocketService);
    }

    @Override
    public final void startTransaction(final String transactionId, final TransactionType type) {
        this.logger.getClass();

        SessionManager sessionManager = (SessionManager) this.session;

        final var transaction = sessionManager.getTransactionResult(transactionId, type);

        final var doOnSubscribe = transaction.doOnSubscribe(new TransactionCallback(this, DEFAULT_KIND));

        // doAfterTerminate runs after either success or error, so the progress raised on subscribe
        // is lowered in both cases.
        final var afterTerminate = doOnSubscribe.doAfterTerminate(new TransactionCallback(this, 1));

        final Disposable subscription = afterTerminate.subscribe(new TransactionCallback(this, 2), new TransactionCallback(this, 3));

        this.disposables.add(subscription);

    }

}
