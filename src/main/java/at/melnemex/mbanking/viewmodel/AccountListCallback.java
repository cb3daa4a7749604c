/*
 * Routes the result of a list request into the owning PushNotificationListViewModel. Kind 0 takes
 * the value as the list and posts a success Result2 to resultLiveData. Every other kind takes it
 * as a Throwable and posts a failure Result2 to the same LiveData.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AccountListCallback implements Consumer {
    /**
     * Only 0 is the success path. Any other value sends accept to the error branch, which expects
     * a Throwable.
     */
    public final int kind;
    public final PushNotificationListViewModel owner;

    public AccountListCallback(
            PushNotificationListViewModel pushNotificationListViewModel, int kind) {
        this.kind = kind;
        this.owner = pushNotificationListViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                PushNotificationListViewModel pushNotificationListViewModel = this.owner;
                pushNotificationListViewModel.getClass();
                PushNotificationListViewModel.LOG.getClass();
                // postValue may be called from any thread, and observers receive the Result2 later
                // on the main thread.
                pushNotificationListViewModel.resultLiveData.postValue(Result2.success(list));
                return;
            default:
                // If a value other than a Throwable reaches this branch, the cast throws
                // ClassCastException.
                Throwable throwable = (Throwable) obj;
                PushNotificationListViewModel failedViewModel = this.owner;
                failedViewModel.getClass();
                PushNotificationListViewModel.LOG.getClass();
                failedViewModel.resultLiveData.postValue(Result2.failure(throwable));
                return;
        }
    }
}
