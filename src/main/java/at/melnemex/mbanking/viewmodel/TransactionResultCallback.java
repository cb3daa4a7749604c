/*
 * Handles the RxJava callbacks of a TransactionViewModel request by kind. Kind 0, as the subscribe
 * hook, raises the owner's progress count, and run lowers it. Kind 2 receives a TransactionResult
 * and every other Consumer kind receives a Throwable, but both return without changing the owner,
 * so neither the result nor the error reaches the view model's state.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.TransactionResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class TransactionResultCallback implements Consumer, Action {
    public final int kind;
    public final TransactionViewModel owner;

    public TransactionResultCallback(TransactionViewModel transactionViewModel, int i) {
        this.kind = i;
        this.owner = transactionViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            case 2:
                TransactionResult transactionResult = (TransactionResult) obj;
                this.owner.getClass();
                return;
            default:
                Throwable th = (Throwable) obj;
                this.owner.getClass();
                return;
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.owner.decrementProgress();
    }
}
