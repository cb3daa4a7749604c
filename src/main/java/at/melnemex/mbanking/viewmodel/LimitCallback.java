/*
 * RxJava hooks that drive a KycViewModel while an electronic cash limit loads. run always hides
 * loading, and accept's code chooses between showing loading, showing content with the loaded
 * limit, or posting a failure.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.LimitElectronicCash;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class LimitCallback implements Consumer, Action {
    public final int type;
    public final KycViewModel viewModel;

    public LimitCallback(KycViewModel kycViewModel, int i) {
        this.type = i;
        this.viewModel = kycViewModel;
    }

    @Override
    public final void run() {
        // Hides loading whatever the code, so it fits doAfterTerminate after either success or
        // error.
        this.viewModel.loadingVisibility.set(8);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.viewModel.loadingVisibility.set(0);
                return;
            case 2:
                LimitElectronicCash limitElectronicCash = (LimitElectronicCash) obj;
                KycViewModel kycViewModel = this.viewModel;
                // Content becomes visible only here; after a failure it stays hidden.
                kycViewModel.contentVisibility.set(0);
                kycViewModel.result.postValue(Result2.success(limitElectronicCash));
                return;
            default:
                // Any code other than 0 and 2 treats obj as the error.
                this.viewModel.result.postValue(Result2.failure((Throwable) obj));
                return;
        }
    }
}
