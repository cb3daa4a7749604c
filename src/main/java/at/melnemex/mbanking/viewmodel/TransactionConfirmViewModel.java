package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TransactionConfirmViewModel extends BaseTransactionViewModel implements TransferListContract {
    public static final Logger logger = LoggerFactory.getLogger(TransactionConfirmViewModel.class);
    public static final Logger LOG = logger;
    /** The order's reference once it is placed (OrderResultHandler modes 2 and 3). */
    public final MutableLiveData orderResult = new MutableLiveData();

    @Override
    public final void startTransaction(String str, TransactionType transactionType) {
        logger.getClass();
        // The kind given to each OrderResultHandler decides its role here: subscribe hook,
        // after-terminate hook, success, then error. doAfterTerminate does not run if the
        // subscription is disposed before it ends.
        Disposable subscribe = ((SessionManager) this.session).getTransactionResult(str, transactionType).doOnSubscribe(new OrderResultHandler(this, 4)).doAfterTerminate(new OrderResultHandler(this, 5)).subscribe(new OrderResultHandler(this, 6), new OrderResultHandler(this, 7));
        this.disposables.add(subscribe);
    }

    public TransactionConfirmViewModel(SessionEntryPoint sessionEntryPoint, WebSocketService webSocketService) {
        super(sessionEntryPoint, webSocketService);
    }
}
