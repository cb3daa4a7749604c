package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Consumer;

/**
 * Rx callbacks of AuthorizationDeviceViewModel; kind picks the hook: 0 and 1 the transaction
 * result, 4 the start of the create request, 5 its activation code and 6 its error.
 */
public final class AddAuthorizationDeviceCallback implements Consumer {
    public final int kind;
    public final AuthorizationDeviceViewModel viewModel;

    public AddAuthorizationDeviceCallback(AuthorizationDeviceViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.results.postValue(Result2.success(obj));
                return;
            case 1:
                this.viewModel.results.postValue(Result2.failure((Throwable) obj));
                return;
            case 4:
                this.viewModel.submitEnabled.set(false);
                return;
            case 5:
                // Only websocket events of this order reach activationResult.
                AuthorizationDeviceActivationCode code = (AuthorizationDeviceActivationCode) obj;
                this.viewModel.transactionId = code.getTxReference();
                this.viewModel.result.postValue(Result2.success(code));
                return;
            default:
                this.viewModel.result.postValue(Result2.failure((Throwable) obj));
                this.viewModel.submitEnabled.set(true);
        }
    }
}
