/*
 * Loads the user's authorization devices for a list screen. loadItems subscribes to the session's
 * device request. DeviceListCallback instances turn the request's subscribe, termination, items
 * and errors into spinner and empty-view visibility plus LiveData results. The subscription is
 * kept so onCleared can dispose it.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceListViewModel extends ViewModel {
    public final MutableLiveData errorResult = new MutableLiveData();
    public final MutableLiveData itemsResult = new MutableLiveData();
    public final Logger LOG = LoggerFactory.getLogger(DeviceListViewModel.class);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ObservableField<Integer> progressVisibility = new ObservableField<>(8);
    public final SessionEntryPoint session;
    public final ObservableField<Integer> emptyVisibility = new ObservableField<>(8);
    /**
     * A DeviceListCallback with code 1 sets this back to null.
     */
    public AuthorizationDevice device;

    public DeviceListViewModel(SessionEntryPoint sessionEntryPoint) {
        this.session = sessionEntryPoint;
    }

    /**
     * The flag goes unchanged to getAuthorizationDevices. Each call starts another request and
     * adds its subscription.
     */
    public final void loadItems(boolean z) {
        this.LOG.getClass();
        Disposable subscribe = ((SessionManager) this.session).getAuthorizationDevices(z).doOnSubscribe(new DeviceListCallback(this, 3)).doAfterTerminate(new DeviceListCallback(this, 4)).subscribe(new DeviceListCallback(this, 5), new DeviceListCallback(this, 6));
        this.disposables.add(subscribe);
    }

    @Override
    protected void onCleared() {
        // Disposing first keeps pending callbacks from updating the fields of a model that is
        // being cleared.
        this.disposables.dispose();
        super.onCleared();
    }
}
