/*
 * Ends a StatementDetailViewModel request. Kind 1 resets second and limit to 8, clears category,
 * and posts a success to refresh.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;

/**
 * Completion callback for StatementDetailViewModel. Kinds 0 and default clear visible, pairing with
 * the subscribe branches of LoadStateCallback.
 */
public final class ResetLoadingCallback implements Action {
    public final int kind;
    public final StatementDetailViewModel owner;

    public ResetLoadingCallback(StatementDetailViewModel transactionViewModel, int kind) {
        this.kind = kind;
        this.owner = transactionViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.visible.set(Boolean.FALSE);
                return;
            case 1:
                StatementDetailViewModel.logger.getClass();
                StatementDetailViewModel transactionViewModel = this.owner;
                transactionViewModel.second.set(8);
                transactionViewModel.limit.set(8);
                // category is cleared before the refresh is posted, so observers reacting to the
                // refresh see no category.
                transactionViewModel.category = null;
                // Carries Boolean.TRUE. It is the success counterpart of the failure that
                // LoadStateCallback kind 1 posts to the same refresh LiveData.
                transactionViewModel.refresh.postValue(Result2.success(Boolean.TRUE));
                return;
            default:
                this.owner.visible.set(Boolean.FALSE);
                return;
        }
    }
}
