/*
 * Base for view models that run a transaction with an authorization device. It loads or replays
 * the list of signing devices, picks the device to use, and listens on a WebSocket for transaction
 * events. Activation events and events for the current transactionId go to activationResult, while
 * in-progress and result-ready events move a pending counter that drives the spinner.
 * startListening and stopListening bracket the socket listener. Each RxJava subscription made here
 * goes into disposables, so onCleared can dispose them together.
 */
package at.melnemex.mbanking.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.StrongAuthenticationType;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.backend.model.WebSocketDisconnectedEvent;
import at.melnemex.mbanking.services.backend.websocket.model.AbstractWebSocketEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketConnectedEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseTransactionViewModel extends ViewModel implements TransactionActions, WebSocketService.WebSocketListener {
    public static final Logger LOG = LoggerFactory.getLogger(BaseTransactionViewModel.class);
    /**
     * Null until setDevices runs; cancel uses null to choose between reloading and replaying.
     */
    public List<AuthorizationDevice> devices = null;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData devicesResult = new MutableLiveData();
    public final MutableLiveData activationResult = new MutableLiveData();
    public boolean inProgress = false;
    /**
     * Number of in-progress events not yet matched by a result-ready event; never below 0.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Starts at 8, so the spinner stays hidden until the first in-progress event.
     */
    public final ObservableField<Integer> progressVisibility = new ObservableField<>(8);
    public final MutableLiveData results = new MutableLiveData();
    public final MutableLiveData events = new MutableLiveData();
    /**
     * Event ids are compared with null-safe equality, so a null id here matches an event with a
     * null id.
     */
    public String transactionId = null;
    public AuthorizationDevice selectedDevice = null;
    /** Set once a transaction's request has completed. */
    public boolean completed = false;
    public SessionEntryPoint session;
    public WebSocketService webSocketService;

    public BaseTransactionViewModel(SessionEntryPoint sessionEntryPoint, WebSocketService webSocketService) {
        this.session = sessionEntryPoint;
        this.webSocketService = webSocketService;
    }

    @Override
    public void selectDevice(AuthorizationDevice authorizationDevice) {
        this.selectedDevice = authorizationDevice;
    }

    @Override
    public void cancel() {
        // When the list is already known, it is posted again instead of being requested from the
        // backend.
        List list = this.devices;
        Logger logger = LOG;
        if (list != null) {
            logger.getClass();
            this.devicesResult.postValue(Result2.success(this.devices));
        } else {
            logger.getClass();
            // The retry policy comes from SessionCallbackDispatcher code 11. ListCallback codes 0
            // to 3 sit, in that order, on subscribe, after termination, on items and on errors.
            Disposable subscribe = ((SessionManager) this.session).getSigningAuthorizationDevices().retryWhen(new SessionCallbackDispatcher(11)).doOnSubscribe(new ListCallback(this, 0)).doAfterTerminate(new ListCallback(this, 1)).subscribe(new ListCallback(this, 2), new ListCallback(this, 3));
            this.disposables.add(subscribe);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LOG.getClass();
        // Disposing stops the callbacks of any request still running from reaching this cleared
        // model.
        this.disposables.dispose();
    }

    @Override
    public final void onEvent(AbstractWebSocketEvent abstractWebSocketEvent) {
        LOG.getClass();
        // Connected and disconnected events are dropped first, even a type that also extends the
        // transaction response event; any other event that is not a transaction response is
        // ignored as well.
        if (!WebSocketConnectedEvent.class.isAssignableFrom(abstractWebSocketEvent.getClass()) && !WebSocketDisconnectedEvent.class.isAssignableFrom(abstractWebSocketEvent.getClass()) && WebSocketTransactionResponseEvent.class.isAssignableFrom(abstractWebSocketEvent.getClass())) {
            WebSocketTransactionResponseEvent webSocketTransactionResponseEvent = (WebSocketTransactionResponseEvent) abstractWebSocketEvent;
            // Activation events are posted whatever their transaction id and do not touch the
            // progress count.
            if (WebsocketNotificationType.DEVICE_ACTIVATION.equals(webSocketTransactionResponseEvent.getType())) {
                this.activationResult.postValue(Result2.success(webSocketTransactionResponseEvent));
                return;
            }
            // Progress counting happens before the id check, so in-progress and result-ready
            // events of any transaction move the spinner.
            if (WebsocketNotificationType.TRANSACTION_INPROGRESS.equals(webSocketTransactionResponseEvent.getType())) {
                incrementProgress();
            } else if (WebsocketNotificationType.TRANSACTION_RESULT_READY.equals(webSocketTransactionResponseEvent.getType())) {
                decrementProgress();
            }
            // only events of the pending transaction are passed on
            if (StringUtils.equals(this.transactionId, webSocketTransactionResponseEvent.getTransactionId())) {
                // For example, with transactionId "A", an event for "B" only changes the count,
                // while an event for "A" is also posted.
                this.activationResult.postValue(Result2.success(webSocketTransactionResponseEvent));
            } else {
                webSocketTransactionResponseEvent.getTransactionId();
            }
        }
    }

    public final void startListening() {
        LOG.getClass();
        // The listener is added before connecting; stopListening removes it before disconnecting.
        this.webSocketService.addWebSocketListener(this);
        this.webSocketService.connectWebsocket();
    }

    public final void decrementProgress() {
        // The spinner is shown (0) while the count is above 0 and hidden (8) otherwise. For
        // example, two in-progress events then one result-ready leave 1, so it stays shown.
        // The count stops at 0: a result whose start this model did not hear leaves it at 0.
        int i = this.pendingCount.updateAndGet(n -> Math.max(n - 1, 0)) > 0 ? 0 : 8;
        LOG.getClass();
        this.progressVisibility.set(Integer.valueOf(i));
    }

    public final void stopListening() {
        this.webSocketService.removeWebSocketListener(this);
        this.webSocketService.disconnectWebsocket();
    }

    public final void incrementProgress() {
        // After an increment the count is at least 1, so the spinner is shown.
        int i = this.pendingCount.incrementAndGet() > 0 ? 0 : 8;
        LOG.getClass();
        this.progressVisibility.set(Integer.valueOf(i));
    }

    public void onLoadError(Throwable th) {
        // Failures go to the same LiveData as the device list, wrapped in a failed Result2.
        this.devicesResult.postValue(Result2.failure(th));
    }

    public void setDevices(List<AuthorizationDevice> list) {
        this.devices = list;
        // A null or empty list leaves the previous selection unchanged, and the list is still
        // posted.
        if (list != null && !list.isEmpty()) {
            // The first device is the fallback, replaced by the first device flagged as default;
            // with A, B (default), C (default) the choice is B.
            selectDevice(list.get(0));
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AuthorizationDevice next = (AuthorizationDevice) it.next();
                if (next.isDefaultDevice()) {
                    selectDevice(next);
                    break;
                }
            }
        }
        this.devicesResult.postValue(Result2.success(list));
    }

    public AuthorizationDevice getSelectedDevice() {
        return this.selectedDevice;
    }

    /** The results of the transactions this model loads, under the name the screens observe. */
    public final MutableLiveData getStateResult() {
        return this.results;
    }

    /**
     * Starts a login with the chosen device; subclasses that request the authentication add it.
     */
    public void startLogin(Activity activity, AuthorizationDevice authorizationDevice, StrongAuthenticationType strongAuthenticationType, ActivityResultLauncher<Intent> launcher) {
        selectDevice(authorizationDevice);
    }

    /** A failed result is reported to onError with the screen's error text. */
    public void handleStateUpdate(Object state, String errorText, Function1<? super String, Unit> onError) {
        // Anything that is not a Result2, or a Result2 without an error, is ignored, so successes
        // need no handling here.
        if (state instanceof Result2 && ((Result2) state).error != null) {
            onError.invoke(errorText);
        }
    }
}
