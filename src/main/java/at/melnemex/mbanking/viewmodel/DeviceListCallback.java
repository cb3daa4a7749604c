/*
 * RxJava hooks for DeviceListViewModel, with the code given at construction choosing the
 * behaviour. As an Action it hides the progress spinner for every code, and code 1 also forgets
 * the model's device. As a Consumer it shows the spinner, posts a loaded list together with the
 * empty-state visibility, or posts a failure to errorResult or itemsResult.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeviceListCallback implements Consumer, Action {
    public final int type;
    public final DeviceListViewModel viewModel;

    public DeviceListCallback(DeviceListViewModel deviceListViewModel, int i) {
        this.type = i;
        this.viewModel = deviceListViewModel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                this.viewModel.progressVisibility.set(8);
                // Code 1 also clears the model's device after hiding the spinner.
                this.viewModel.device = null;
                return;
            default:
                this.viewModel.progressVisibility.set(8);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
            case 3:
                // Shows the spinner; loadItems uses code 3 as its subscribe hook.
                this.viewModel.progressVisibility.set(0);
                return;
            case 2:
                DeviceListViewModel deviceListViewModel = this.viewModel;
                Throwable th = (Throwable) obj;
                deviceListViewModel.LOG.getClass();
                // Code 2 errors go to errorResult, separate from list-load failures.
                deviceListViewModel.errorResult.postValue(Result2.failure(th));
                return;
            case 5:
                List list = (List) obj;
                DeviceListViewModel deviceListViewModel2 = this.viewModel;
                deviceListViewModel2.LOG.getClass();
                // The empty view is shown (0) for an empty list and hidden (8) otherwise, before
                // the list itself is posted.
                deviceListViewModel2.emptyVisibility.set(Integer.valueOf(list.isEmpty() ? 0 : 8));
                deviceListViewModel2.itemsResult.postValue(Result2.success(list));
                return;
            default:
                DeviceListViewModel deviceListViewModel3 = this.viewModel;
                Throwable th2 = (Throwable) obj;
                deviceListViewModel3.LOG.getClass();
                // Any other code, such as 6 from loadItems, reports a failed load on itemsResult.
                deviceListViewModel3.itemsResult.postValue(Result2.failure(th2));
                return;
        }
    }
}
