/*
 * Handles the RxJava callbacks of an authorization device list request for a
 * BaseTransactionViewModel, with the role picked by kind. Kind 0, as the subscribe hook, raises
 * the owner's progress count, and run lowers it. Kind 2 passes the loaded list to setDevices, and
 * any other Consumer kind hands the throwable to onLoadError.
 */
package at.melnemex.mbanking.viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListCallback implements Consumer, Action {
    public final int kind;
    public final BaseTransactionViewModel owner;

    public ListCallback(BaseTransactionViewModel baseTransactionViewModel, int i) {
        this.kind = i;
        this.owner = baseTransactionViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            case 2:
                this.owner.setDevices((List) obj);
                return;
            default:
                this.owner.onLoadError((Throwable) obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.owner.decrementProgress();
    }
}
