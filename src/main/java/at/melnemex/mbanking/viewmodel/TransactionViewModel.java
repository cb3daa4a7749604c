/*
 * Concrete transaction view model that fetches a transaction's result through the session. It
 * reuses the base class's device handling, WebSocket events and disposables.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TransactionViewModel extends BaseTransactionViewModel {
    public static final Logger LOG5 = LoggerFactory.getLogger(TransactionViewModel.class);

    public TransactionViewModel(SessionEntryPoint sessionEntryPoint, WebSocketService webSocketService) {
        super(sessionEntryPoint, webSocketService);
    }

    @Override
    public final void startTransaction(String str, TransactionType transactionType) {
        LOG5.getClass();
        // TransactionResultCallback codes 0 to 3 sit on subscribe, after termination, on the
        // result and on errors. The subscription joins the base class's disposables, so onCleared
        // disposes it.
        Disposable subscribe = ((SessionManager) this.session).getTransactionResult(str, transactionType).doOnSubscribe(new TransactionResultCallback(this, 0)).doAfterTerminate(new TransactionResultCallback(this, 1)).subscribe(new TransactionResultCallback(this, 2), new TransactionResultCallback(this, 3));
        this.disposables.add(subscribe);
    }
}
