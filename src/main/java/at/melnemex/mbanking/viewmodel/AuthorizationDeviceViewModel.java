package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds a new authorization device: the name entered goes to the backend, which answers with an
 * activation code (posted to result); once the order is signed, the transaction result is loaded
 * into results.
 */
public final class AuthorizationDeviceViewModel extends BaseTransactionViewModel implements AuthorizationDeviceContract {
    public static final Logger LOG = LoggerFactory.getLogger(AuthorizationDeviceViewModel.class);
    public ObservableField<Integer> activationCodeVisibility;
    /** The name the user enters for the new device. */
    public ObservableField<String> activationCode;
    public ObservableField<String> activationCodeText;
    public MutableLiveData result;
    public ObservableField<Boolean> hintText;
    public ObservableField<Boolean> submitEnabled;
    public ObservableField<String> statusText;
    public ObservableField<Integer> errorText;
    public ObservableField<Integer> qrCodeVisibility;
    public Context context;

    public AuthorizationDeviceViewModel(SessionEntryPoint sessionEntryPoint, WebSocketService webSocketService) {
        super(sessionEntryPoint, webSocketService);
    }

    @Override
    public final void startTransaction(String transactionId, TransactionType transactionType) {
        SessionManager sessionManager = (SessionManager) this.session;
        this.disposables.add(sessionManager.backendService.getCreateAuthorizationDeviceTransactionResult(sessionManager.session.sessionId, transactionId, transactionType, sessionManager.getPortalId())
                .subscribe(new AddAuthorizationDeviceCallback(this, 0), new AddAuthorizationDeviceCallback(this, 1)));
    }

    /**
     * Submit needs a name and a selected signing device.
     */
    public final void updateSubmitState() {
        this.submitEnabled.set(StringUtils.isNotBlank(this.activationCode.get()) && this.selectedDevice != null);
    }
}
