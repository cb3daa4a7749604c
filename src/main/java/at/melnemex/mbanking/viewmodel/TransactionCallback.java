/*
 * Packs several LimitInfoViewModel callbacks into one class, where the kind given at construction
 * chooses what each RxJava interface method does. As a Consumer, kind 0 raises progress, kinds 2
 * and 3 post a TransactionResult or an error on events, and kind 6 posts a LimitOrderResponse's
 * reference on results; every other kind posts a Throwable failure on results. As an Action it
 * lowers progress and also sets completed unless the kind is 1. As a Function it ignores the kind.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.TransactionResult;
import at.melnemex.mbanking.models.eservice.sharedl.LimitOrderResponse;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class TransactionCallback implements Consumer, Action, Function {
    public final int kind;
    public final LimitInfoViewModel owner;

    public TransactionCallback(LimitInfoViewModel owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(final Object value) {
        switch (kind) {
            case 0:
                final LimitInfoViewModel me = owner;
                me.incrementProgress();
                break;

            case 2:
                TransactionResult it2 = (TransactionResult) value;
                final LimitInfoViewModel me2 = owner;
                me2.events.postValue(Result2.success(it2));
                break;
            case 3:
                Throwable it3 = (Throwable) value;
                final LimitInfoViewModel me3 = owner;
                me3.events.postValue(Result2.failure(it3));
                break;
            case 6:
                LimitOrderResponse it5 = (LimitOrderResponse) value;
                final LimitInfoViewModel me5 = owner;
                me5.logger.getClass();
                me5.results.postValue(Result2.success(it5.getTxReference()));
                break;
            // Any kind without its own case ends up here, so the value must be a Throwable or the
            // cast throws.
            default:
                Throwable it6 = (Throwable) value;
                final LimitInfoViewModel me6 = owner;
                me6.logger.getClass();
                me6.results.postValue(Result2.failure(it6));
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                LimitInfoViewModel tvm3 = owner;

                tvm3.decrementProgress();

                break;
            // Every kind except 1 also sets completed, so only kind 1 lowers progress without
            // marking the transaction finished.
            default:

                final BaseTransactionViewModel tvm2 = owner;

                tvm2.decrementProgress();
                tvm2.completed = true;

        }
    }


    /**
     * Whatever the kind, the response's reference becomes transactionId, progress goes up and the
     * account caches are cleared before the same response is returned to the next stage.
     */
    @Override
    public Object apply(final Object value) {
        LimitOrderResponse it6 = (LimitOrderResponse) value;
        final LimitInfoViewModel me6 = owner;
        me6.logger.getClass();
        me6.incrementProgress();
        me6.transactionId = it6.getTxReference();
        SessionManager sessionManager = (SessionManager) me6.session;
        sessionManager.clearAccountCaches();

        return it6;
    }
}
