/*
 * Holds the LiveData that AccountListCallback fills with a success or failure Result2, together
 * with the disposables for its requests.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PushNotificationListViewModel extends ViewModel implements SessionContract {
    public static final Logger LOG = LoggerFactory.getLogger(PushNotificationListViewModel.class);
    public io.reactivex.disposables.CompositeDisposable disposables;
    public MutableLiveData resultLiveData;
    public SessionEntryPoint sessionService;

    @Override
    public final void onCleared() {
        super.onCleared();
        // Unlike clear(), dispose() leaves the container disposed, so a later add is disposed at
        // once. disposables must be assigned before onCleared runs.
        this.disposables.dispose();
    }
}
