/*
 * Drives adding a new authorization device in two stages. createAuthorizationDevice asks the
 * backend for an activation code and a QR code, publishes both and shows a message with the code.
 * activate registers the device under the entered name, authorized by the selected existing
 * device, and stores the returned transaction reference so the base class forwards web socket
 * events for it. busy, the connection state, the selected device and any received activation data
 * together decide activateEnabled, which is recomputed after each of these changes.
 */
package at.melnemex.mbanking.viewmodel;

import resource.Resource;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AbstractTransactionResult;
import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode;
import at.melnemex.mbanking.models.CreateAuthorizationDeviceTransactionResult;
import at.melnemex.mbanking.models.TransactionType;

import dk.d_2;

import ee.b_2;

import injection.Injector;

public class AddAuthorizationDeviceViewModelImpl extends AbstractTransactionViewModelImpl implements AddAuthorizationDeviceViewModel{

    private static final b_2 logger = ee.c_2.a(AddAuthorizationDeviceViewModelImpl.class);

    /**
     * Used to format the activation code message, so it must be set before a create result
     * arrives.
     */
    public Context context;

    // Fields declaration //
    ObservableField<Boolean> busy                       = new ObservableField<>(false);
    private ObservableField<String> deviceName                 = new ObservableField<>();
    private ObservableField<String> activationCodeMessage      = new ObservableField<>();
    private MutableLiveData<Resource<AuthorizationDeviceActivationCode>> activationCodeData = new MutableLiveData<>();
    private ObservableField<Boolean> canSubmit                 = new ObservableField<>(false);
    private ObservableField<Boolean> activateEnabled           = new ObservableField<>(false);
    /**
     * Last create result; once it holds a QR code, activateEnabled stays false.
     */
    private CreateAuthorizationDeviceTransactionResult createResult;

    public AddAuthorizationDeviceViewModelImpl(){
        super();
        Injector.getComponent().inject(this);
    }

    @Override
    protected final void onTransactionResult(final AbstractTransactionResult transactionResult){ // is TransactionResult(CreateAuthorizationDeviceTransactionResult)
        // busy is cleared and the enabled state recomputed before the cast and checks, so the
        // screen unlocks even when the result is incomplete.
        busy.set(false);
        updateActivateEnabled();

        // Class.cast throws ClassCastException if the backend hands back another result type.
        createResult = (CreateAuthorizationDeviceTransactionResult) CreateAuthorizationDeviceTransactionResult.class.cast(transactionResult);

        // An error is posted instead of the code whenever the QR code is null or the activation
        // code check on d_2.b fails; no message is shown then.
        if(null == d_2.b(createResult.getActivationCode()) || null == createResult.getQrCode()){
            // abort; error: not complete.
            activationCodeData.postValue(Resource.error(new Exception("QR code or activation code null")));
            return;
        }

        // show the activation code message
        activationCodeMessage.set(context.getString(R.string.authorizationdevice_add_activationcode, createResult.getActivationCode()));

        // publish the activation code
        AuthorizationDeviceActivationCode result = new AuthorizationDeviceActivationCode();
        result.setQrCode(createResult.getQrCode());
        result.setActivationCode(createResult.getActivationCode());
        activationCodeData.postValue(Resource.success(result));

        // Recomputed now that createResult holds a QR code, which switches activation off.
        updateActivateEnabled();
    }

    @Override
    public final void createAuthorizationDevice(@NonNull String name, @NonNull TransactionType authorizationType){
        // Locks the screen before subscribing, so a second create cannot be triggered while the
        // first is pending.
        busy.set(true);
        updateActivateEnabled();

        disposables.a(backendService.getCreateAuthorizationDeviceTransactionResult(session.getSessionId(), name, authorizationType)
            .a((cr.d_2<AbstractTransactionResult>) this::onTransactionResult, (cr.d_2<Throwable>) this::onTransactionError));
    }

    @Override
    protected final void onTransactionError(final Throwable throwable){
        busy.set(false);
        updateActivateEnabled();
    }

    @Override
    public final  void activate(){
        if(null == d_2.b(deviceName.get())){
            canSubmit.set(true);
            return;
        }
        canSubmit.set(false);
        // Reset before the request, so events for an earlier transaction stop matching while the
        // new one is pending.
        txReference = null;
        activationCodeMessage.set((String) null);

        // selectedDevice must be set here; a null selection throws NullPointerException.
        // ActivateSubscribeHandler is handed this instance when the subscription starts.
        disposables.a(backendService.createAuthorizationDevice(session.getSessionId(), deviceName.get(), selectedDevice.getId())
            .b(new ActivateSubscribeHandler(this))
            .a(
                    (cr.d_2<AuthorizationDeviceActivationCode>) AuthorizationDeviceActivationCode -> {
                        d_2.b(AuthorizationDeviceActivationCode.getActivationCode());
                        // Storing the reference lets onEvent in the base class forward web socket
                        // events for this transaction.
                        txReference = AuthorizationDeviceActivationCode.getTxReference();
                        transactionStarted = true;

                        txReferenceData.postValue(Resource.success(AuthorizationDeviceActivationCode.getTxReference()));
                        busy.set(false);
                        updateActivateEnabled();
                    },
                    (cr.d_2<Throwable>) throwable -> {
                        // Failures go to the same LiveData as the reference, so one observer sees
                        // both outcomes.
                        txReferenceData.postValue(Resource.error(throwable));
                        busy.set(false);
                        updateActivateEnabled();
                    }
            )
        );
    }

    @Override public final ObservableField<String>                                                getActivationCodeMessage    (){ return activationCodeMessage;  }
    @Override public final MutableLiveData<Resource<AuthorizationDeviceActivationCode>> getActivationCodeData       (){ return activationCodeData;     }
    /**
     * Recomputes first, so a binding that reads the field gets the current connection and
     * selection state.
     */
    @Override public final ObservableField<Boolean>                                               getActivateEnabled          (){ updateActivateEnabled(); return activateEnabled;         }

    @Override public final ObservableField<String>                                                getDeviceName               (){ return deviceName;             }
    @Override public final ObservableField<Boolean>                                               getCanSubmit                (){ return canSubmit;              }
    @Override public final ObservableField<Boolean>                                               getBusy                     (){ return busy;                   }

    /**
     * True only when idle, connected, a device is selected and no QR code has been received.
     * Example: busy false, socket connected, device chosen, createResult null gives true; once a
     * result with a QR code arrives it turns false.
     */
    final void updateActivateEnabled(){
        boolean locked                   = busy                        .get();
        boolean websocketEstablished     = webSocketService.isConnected();
        boolean hasAuthorizationDevice   = null != selectedDevice;
        boolean hasActivationData        = null != createResult && null != createResult.getQrCode();

        activateEnabled.set(!locked && websocketEstablished && hasAuthorizationDevice && !hasActivationData);
    }
}
