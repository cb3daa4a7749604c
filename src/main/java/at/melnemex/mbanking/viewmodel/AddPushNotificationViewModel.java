/*
 * Screen state for enabling push notifications. It exposes observable fields and single-shot
 * events to the view, and PushConfigCallback instances write into them. On construction it starts
 * a push-settings request through the session service. Callback kinds 6 to 9 track pending
 * requests around that request, and on success subscribe to account state. Every subscription goes
 * into one CompositeDisposable, which onCleared empties.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.atomic.AtomicInteger;

public final class AddPushNotificationViewModel extends ViewModel implements AccountSettingsContract
{
    public static final Logger LOG = LoggerFactory.getLogger(AddPushNotificationViewModel.class);
    /**
     * Each of these visibility fields starts at 8. progressVisibility switches to 0 while
     * pendingRequests is above zero.
     */
    public final ObservableField visibility = new ObservableField<>(8);
    /**
     * Counts in-flight requests, so overlapping requests keep progress shown until the last one
     * ends. AtomicInteger keeps the count consistent if callbacks run on different threads.
     */
    public final AtomicInteger pendingRequests = new AtomicInteger(0);
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final ObservableField switchOn = new ObservableField<>(Boolean.FALSE);
    public final ObservableField warningVisible = new ObservableField<>(8);
    public final ObservableField infoVisible = new ObservableField<>(8);
    public final ObservableField statusText = new ObservableField<>();
    public final MutableLiveData errorMessage = new MutableLiveData<>();
    public final ObservableField progressVisibility = new ObservableField<>(8);
    public final SingleLiveEvent enabledResult = new SingleLiveEvent();
    public final SingleLiveEvent errorText = new SingleLiveEvent();
    public final SingleLiveEvent infoText = new SingleLiveEvent();
    public final SingleLiveEvent syncResult = new SingleLiveEvent();
    /**
     * PushConfigCallback kind 8 casts this to AccountService, so the instance passed in must be an
     * AccountService.
     */
    public final AccountServiceMarker accountService;
    public final Context context;
    public final SessionEntryPoint sessionService;

    public AddPushNotificationViewModel(Context context, AccountServiceMarker accountItemSlot, SessionEntryPoint sessionService) {
        this.sessionService = sessionService;
        this.context = context;
        this.accountService = accountItemSlot;
        // Runs before statusText is set. The callbacks it triggers never read statusText, so this
        // order does not affect them.
        refreshPushStatus();
        this.statusText.set(context.getString(R.string.pushnotifications_list_description_disabled));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear() disposes the held subscriptions but keeps the container usable. This differs
        // from dispose() in PushNotificationListViewModel.
        this.disposables.clear();
    }

    public final void refreshPushStatus() {
        // The cast requires sessionService to be a SessionManager. Kind 6 runs on subscribe, kind
        // 7 after success or error, kind 8 receives the settings and kind 9 the error.
        Disposable subscription = ((SessionManager) this.sessionService).getPushNotificationSettings(true).doOnSubscribe(new PushConfigCallback(this, 6)).doAfterTerminate(new PushConfigCallback(this, 7)).subscribe(new PushConfigCallback(this, 8), new PushConfigCallback(this, 9));
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        // Kept so onCleared can cancel it. PushConfigCallback kind 2 calls this method again,
        // which adds a new subscription each time.
        disposables.add(subscription);
    }
}
