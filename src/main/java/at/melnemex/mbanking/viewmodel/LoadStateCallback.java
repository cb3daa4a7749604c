/*
 * Feeds the progress of a StatementDetailViewModel request into its visible flag and refresh
 * LiveData. It returns Unit so Kotlin code can use it as a lambda. ResetLoadingCallback clears the
 * flag again when the request ends.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin-callable callback for StatementDetailViewModel. Kinds 0 and default mark it visible on
 * subscribe; kind 1 posts the failure to refresh.
 */
public final class LoadStateCallback implements Function1 {
    /**
     * A value passed under the wrong kind fails its cast with ClassCastException.
     */
    public final int kind;
    public final StatementDetailViewModel owner;

    public LoadStateCallback(StatementDetailViewModel transactionViewModel, int kind) {
        this.kind = kind;
        this.owner = transactionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.owner.visible.set(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Throwable error = (Throwable) obj;
                error.getMessage();
                StatementDetailViewModel.logger.getClass();
                // postValue allows this call from a background thread. Observers get the failure
                // Result2 on the main thread.
                this.owner.refresh.postValue(Result2.failure(error));
                return Unit.INSTANCE;
            default:
                Disposable subscription = (Disposable) obj;
                this.owner.visible.set(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
