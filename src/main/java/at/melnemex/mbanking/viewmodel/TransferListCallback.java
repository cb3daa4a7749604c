/*
 * Serves as one RxJava callback class for TransferListViewModel, with kind choosing what accept or
 * run does. accept posts loaded transfers or failures wrapped in Result2 to the view model's
 * LiveData, or shows the progress indicator; run always hides it. A callback with kind 4 or any
 * kind not listed in accept casts its argument to Disposable, so it must only be used where RxJava
 * passes one, as in doOnSubscribe.
 */
package at.melnemex.mbanking.viewmodel;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static at.melnemex.mbanking.viewmodel.common.Result2.failure;
import static at.melnemex.mbanking.viewmodel.common.Result2.success;

import at.melnemex.mbanking.models.Transfer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class TransferListCallback implements Consumer, Action {

    public final TransferListViewModel viewModel;
    public final int kind;

    public TransferListCallback(TransferListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                final var transferList = (List<Transfer>) o;
                // The empty flag is set directly, while the result goes through postValue so it
                // may come from a background thread; the list is copied so later changes to the
                // source do not reach observers.
                viewModel.transfersEmpty.set(transferList.isEmpty());
                viewModel.transfersResult.postValue(success(new ArrayList<>(transferList)));
                break;
            case 1:
                final var loadTransfersThrowable = (Throwable) o;
                viewModel.transfersResult.postValue(failure(loadTransfersThrowable));
                break;
            case 2:
                final var confirmPendingTransferThrowable = (Throwable) o;
                viewModel.actionError.postValue(failure(confirmPendingTransferThrowable));
                break;
            case 3:
                final var updateTransferStatesThrowable = (Throwable) o;
                viewModel.actionError.postValue(failure(updateTransferStatesThrowable));
                break;
            case 4:
                final var initDisposable = (Disposable) o;
                viewModel.progressVisibility.set(VISIBLE);
                break;
            case 6:
                final var loadTransfersStatesThrowable = (Throwable) o;
                viewModel.transferError.postValue(failure(loadTransfersStatesThrowable));
                break;
            default:
                final var onboardingDisposable = (Disposable) o;
                viewModel.progressVisibility.set(VISIBLE);
                break;
        }
    }

    @Override
    public void run() {
        // Every kind, 5 or otherwise, hides the progress indicator, so run suits doAfterTerminate
        // for any load.
        switch (kind) {
            case 5:
                viewModel.progressVisibility.set(GONE);
                break;
            default:
                viewModel.progressVisibility.set(GONE);
                break;
        }
    }
}
