/*
 * Serves as one RxJava callback object whose mode picks its behaviour. The same class can
 * therefore act as the map function, the success or error consumer, or the completion action for
 * an order request, and every result lands on the TransactionConfirmViewModel.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.TransactionResult;
import at.melnemex.mbanking.models.eservice.sharedl.AbstractEServiceOrderResponse;
import at.melnemex.mbanking.models.eservice.sharedl.GeoControlOrderResponse;
import at.melnemex.mbanking.viewmodel.common.Resource;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class OrderResultHandler implements Action, Function, Consumer {
    public final int mode;
    public final TransactionConfirmViewModel viewModel;

    public OrderResultHandler(TransactionConfirmViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Ignores mode: stores the order's transaction reference on the view model and passes the same
     * response on; the input must be a GeoControlOrderResponse or the cast fails.
     */
    @Override
    public Object apply(Object o) {
        AbstractEServiceOrderResponse response = (GeoControlOrderResponse) o;
        viewModel.transactionId = response.getTxReference();
        return response;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 2: {
                AbstractEServiceOrderResponse response = (GeoControlOrderResponse) o;
                viewModel.orderResult.postValue(Resource.success(response.getTxReference()));
                return;
            }
            case 3: {
                Throwable result = (Throwable) o;
                viewModel.orderResult.postValue(Resource.failure(result));
                return;
            }
            case 4:
                // subscription started
                viewModel.incrementProgress();
                return;
            case 6: {
                TransactionResult result = (TransactionResult) o;
                viewModel.events.postValue(Result2.success(result));
                return;
            }
            // Any mode not listed treats the value as a Throwable, so such instances fit only
            // error callbacks.
            default: {
                Throwable result = (Throwable) o;
                viewModel.events.postValue(Result2.failure(result));
                return;
            }
        }
    }

    @Override
    public void run() {
        // Mode 0 marks the order completed; every other mode undoes one progress increment.
        switch (mode) {
            case 0:
                viewModel.completed = true;
                return;
            default:
                viewModel.decrementProgress();
                return;
        }
    }
}
