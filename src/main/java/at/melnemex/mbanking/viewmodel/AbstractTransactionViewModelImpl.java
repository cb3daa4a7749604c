/*
 * Base view model for screens that run a transaction authorized on a separate device. It loads the
 * user's authorization devices once, selects the default one, and publishes state through
 * LiveData. Subclasses start the actual transaction, set txReference and implement
 * onTransactionResult and onTransactionError. Web socket events arrive in onEvent, which toggles
 * the in-progress flag and forwards activation events and events for the current txReference.
 * session, backendService and webSocketService are public fields that must be set before
 * connectWebSocket or startTransaction is called; onCleared detaches the listener and hands
 * pending subscriptions to disposables.
 */
package at.melnemex.mbanking.viewmodel;

import resource.Resource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import at.melnemex.mbanking.models.AbstractTransactionResult;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.backend.BackendService;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.backend.model.WebSocketDisconnectedEvent;
import at.melnemex.mbanking.services.backend.websocket.model.AbstractWebSocketEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketConnectedEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;

import session.Session;

import cp.a_2;

import dk.d_2;

import ee.b_2;

import java.io.IOException;
import java.util.List;

public abstract class AbstractTransactionViewModelImpl extends ViewModel implements WebSocketService.WebSocketListener, TransactionViewModel{

    private static final b_2 logger = ee.c_2.a(AbstractTransactionViewModelImpl.class);
    /**
     * Set by subclasses once the backend returns a transaction reference, and reported by
     * isTransactionStarted.
     */
    protected boolean transactionStarted = false;
    /**
     * Subscriptions started here and in subclasses are all passed to this holder, and onCleared
     * calls its a() when the view model is cleared.
     */
    protected a_2 disposables = new a_2();

    /**
     * Reference of the transaction this screen waits for; onEvent checks each incoming transaction
     * id against it before forwarding.
     */
    protected String txReference = null;
    public Session session;
    public BackendService backendService;
    public WebSocketService webSocketService;
    protected MutableLiveData<Resource<String>> txReferenceData = new MutableLiveData<>();
    protected MutableLiveData<Boolean> inProgressData = new MutableLiveData<>();

    protected MutableLiveData<Resource<AbstractTransactionResult>> resultData = new MutableLiveData<>();
    /**
     * Stays null until the first successful load, which lets startTransaction republish the cached
     * list instead of loading again.
     */
    private List<AuthorizationDevice> authorizationDevices = null;
    /** The currently selected authorization device. */
    AuthorizationDevice selectedDevice = null;
    MutableLiveData<Resource<List<AuthorizationDevice>>> devicesData = new MutableLiveData<>();

    private MutableLiveData<Resource<WebSocketTransactionResponseEvent>> websocketEventData = new MutableLiveData<>();

    public AbstractTransactionViewModelImpl(){
        // postValue, not setValue, so the constructor may run on any thread; observers receive the
        // initial false later on the main thread.
        this.inProgressData.postValue(false);
    }

    @Override
    public final void connectWebSocket(){
        // The listener is registered before connecting, so events raised while connectWebsocket
        // runs already reach onEvent.
        webSocketService.addWebSocketListener(this);
        webSocketService.connectWebsocket();
    }

    protected abstract void onTransactionResult(AbstractTransactionResult transactionResult);

    @Override
    public final void setSelectedDevice(AuthorizationDevice selectedDevice){
        this.selectedDevice = selectedDevice;
    }

    protected abstract void onTransactionError(final Throwable throwable);

    /**
     * Stores the list, selects the first device flagged as default or else the first one, and
     * publishes the list. For [A, B(default), C(default)] the selection is B; for [A, B] it is A.
     * A null or empty list keeps the previous selection and is still posted as success.
     */
    protected final void setAuthorizationDevices(List<AuthorizationDevice> devices){
        this.authorizationDevices = devices;

        if(null != devices && !devices.isEmpty()){
            selectedDevice = devices.get(0);

            for(AuthorizationDevice device : devices){
                if(device.isDefaultDevice()){
                    selectedDevice = device;
                    break;
                }
            }

            devicesData.postValue(Resource.success(devices));
            return;
        }

        devicesData.postValue(Resource.success(devices));
    }

    @Override
    public final  MutableLiveData<Boolean>  getInProgressData(){
        return inProgressData;
    }

    @Override public final  AuthorizationDevice        getSelectedDevice              ()      { return selectedDevice; }
    @Override public final  MutableLiveData<Resource<List<AuthorizationDevice>>>   getDevicesData() { return devicesData; }
    @Override public final  List<AuthorizationDevice> getAuthorizationDevices() { return authorizationDevices; }
    @Override public final  MutableLiveData<Resource<String>>               getTxReferenceData             ()      { return txReferenceData; }
    @Override public final  MutableLiveData<Resource<WebSocketTransactionResponseEvent>> getWebsocketEventData()  { return websocketEventData; }
    @Override public final  MutableLiveData<Resource<AbstractTransactionResult>>         getResultData  ()      { return resultData; }
    @Override public final boolean                 isTransactionStarted         ()      { Boolean.valueOf(transactionStarted); return transactionStarted; }

    @Override
    public void startTransaction(){
        // Once devices have been loaded, later calls reuse and republish them without calling the
        // session again.
        if(null != authorizationDevices){
            devicesData.postValue(Resource.success(authorizationDevices));
            return;
        }

        // Successful loads go to setAuthorizationDevices, which also picks the selected device;
        // failures go to LoadDevicesErrorConsumer.
        cm.f_2 devicesSource = session.loadAuthorizationDevices();
        // IOExceptions get a null item from the handler, every other error is passed on
        cr.e_2 retryHandler = (cr.e_2<cm.f_2, cm.g_2>) errors -> errors.a((cr.e_2<Throwable, cm.g_2>) error -> {
                if(error instanceof IOException){
                    return cm.f_2.b((Object) null);
                }
                return cm.f_2.b(error);
            }, Integer.MAX_VALUE);
        ct.b_2.a(retryHandler, "handler is null");
        disposables.a(dc.a_2.a(new cx.r_2(devicesSource, new cx.m_2.b_2(retryHandler)))
            .a((cr.d_2<List<AuthorizationDevice>>) this::setAuthorizationDevices, new LoadDevicesErrorConsumer(this)));
    }

    @Override
    protected void onCleared(){
        super.onCleared();
        // The listener is removed before disconnectWebsocket, so an event raised by the disconnect
        // is not handled by this cleared view model.
        webSocketService.removeWebSocketListener(this);
        webSocketService.disconnectWebsocket();
        disposables.a();
    }

    @Override
    public void onEvent(final AbstractWebSocketEvent event){
        // Connection and disconnection events are accepted and ignored; isAssignableFrom also
        // matches subclasses of each event class.
        if     (    WebSocketConnectedEvent.class    .isAssignableFrom(event.getClass())){}
        else if(    WebSocketDisconnectedEvent.class .isAssignableFrom(event.getClass())){}
        else if(WebSocketTransactionResponseEvent.class.isAssignableFrom(event.getClass())){

            // if the event is an activation event, wrap it and post it
            if(WebsocketNotificationType.DEVICE_ACTIVATION.equals(((WebSocketTransactionResponseEvent) event).getType())){
                // Activation events are posted whatever txReference holds.
                websocketEventData.postValue(Resource.success((WebSocketTransactionResponseEvent) event));

            }else{

                // The in-progress flag is switched for every transaction response, before the
                // transaction id is compared: true on TRANSACTION_INPROGRESS, false on
                // TRANSACTION_RESULT_READY.
                if     (WebsocketNotificationType.TRANSACTION_INPROGRESS   .equals(((WebSocketTransactionResponseEvent) event).getType())){ inProgressData.postValue(true ); }
                else if(WebsocketNotificationType.TRANSACTION_RESULT_READY .equals(((WebSocketTransactionResponseEvent) event).getType())){ inProgressData.postValue(false); }

                if(!d_2.a(txReference, ((WebSocketTransactionResponseEvent) event).getTransactionId())){
                    // events of another transaction are dropped
                    ((WebSocketTransactionResponseEvent) event).getTransactionId();
                }else{
                    websocketEventData.postValue(Resource.success((WebSocketTransactionResponseEvent) event));
                }
            }

        }
    }
}
