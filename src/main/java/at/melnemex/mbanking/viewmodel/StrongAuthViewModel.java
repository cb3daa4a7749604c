/*
 * Drives strong authentication for a login and for upgrading a running session. authenticate asks
 * the backend for a verification for the selected device and records whether it was a login or an
 * upgrade. When the websocket reports the transaction result ready, handleStateUpdate calls
 * startTransaction, which fetches either the login result or the plain strong-authentication
 * result depending on that recorded type. StrongAuthResultHandler instances, chosen by kind,
 * handle progress, success and failure for every request, and all subscriptions go into
 * disposables. selectedDevice must be set before authenticate, because its id is read there.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.StrongAuthenticationType;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.viewmodel.common.Result2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StrongAuthViewModel extends BaseTransactionViewModel implements TransferDetailContract {
    public static final Logger logger = LoggerFactory.getLogger(StrongAuthViewModel.class);
    public AuthenticationSessionManager authenticationService;
    public ObservableField firstField;
    public SharedPreferencesSettings preferencesHelper;
    public ObservableField secondField;

    @Override
    public final void startTransaction(String str, TransactionType transactionType) {
        logger.getClass();
        // Login results send the value stored under key_device_pairing, or an empty string when
        // nothing is stored, and are mapped through SessionStepFunction kind 16 on the session
        // manager.
        if (TransactionType.STRONG_AUTHENTICATION_LOGIN.equals(transactionType)) {
            String string = this.preferencesHelper.prefs.getString("key_device_pairing", "");
            SessionManager sessionManager = (SessionManager) this.session;
            String str2 = sessionManager.session.sessionId;
            String portalId = sessionManager.getPortalId();
            this.disposables.add(sessionManager.backendService.getStrongAuthenticationLoginResult(str2, str, transactionType, portalId, string).map(new SessionStepFunction(sessionManager, 16)).doOnSubscribe(new StrongAuthResultHandler(this, 0)).doAfterTerminate(new StrongAuthResultHandler(this, 2)).subscribe(new StrongAuthResultHandler(this, 3), new StrongAuthResultHandler(this, 4)));
        } else if (TransactionType.STRONG_AUTHENTICATION.equals(transactionType)) {
            SessionManager sessionManager2 = (SessionManager) this.session;
            String str3 = sessionManager2.session.sessionId;
            String portalId2 = sessionManager2.getPortalId();
            // Both branches share error kind 4; success differs, with kind 3 for login and kind 7
            // here.
            this.disposables.add(sessionManager2.backendService.getStrongAuthenticationResult(str3, str, transactionType, portalId2).map(new SessionCallbackDispatcher(0)).doOnSubscribe(new StrongAuthResultHandler(this, 5)).doAfterTerminate(new StrongAuthResultHandler(this, 6)).subscribe(new StrongAuthResultHandler(this, 7), new StrongAuthResultHandler(this, 4)));
        }
    }

    @Override
    public final void cancel() {
        // Cancelling reloads the signing authorization devices with handler kinds 8 and 9 and
        // leaves running requests in place.
        Disposable subscribe = ((SessionManager) this.session).getSigningAuthorizationDevices().subscribe(new StrongAuthResultHandler(this, 8), new StrongAuthResultHandler(this, 9));
        this.disposables.add(subscribe);
    }

    public StrongAuthViewModel(SessionEntryPoint sessionEntryPoint, WebSocketService webSocketService) {
        super(sessionEntryPoint, webSocketService);
    }

    /** The kind of authentication last requested; decides the result's transaction type. */
    public StrongAuthenticationType authenticationType = StrongAuthenticationType.LOGIN;

    /** Whether the screen's next button may be pressed; off while a request runs. */
    public final ObservableField<Boolean> nextButtonEnabled = new ObservableField<>(true);

    /**
     * Requests a verification code for the selected device; kind 1 shows the code and keeps the
     * transaction id whose websocket result then starts the login or upgrade.
     */
    public final void authenticate(StrongAuthenticationType strongAuthenticationType) {
        logger.getClass();
        this.authenticationType = strongAuthenticationType;
        SessionManager sessionManager = (SessionManager) this.session;
        // The model enum is converted by name into the request enum, so both must declare the same
        // constant names, or valueOf throws IllegalArgumentException.
        at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType type =
                at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType.valueOf(strongAuthenticationType.name());
        // Kind 1 receives the success, while kinds 0, 2 and 4 are the same subscribe,
        // after-terminate and error handlers used for the login result.
        this.disposables.add(sessionManager.backendService.getStrongAuthentication(sessionManager.session.sessionId, this.selectedDevice.id, type, sessionManager.getPortalId()).doOnSubscribe(new StrongAuthResultHandler(this, 0)).doAfterTerminate(new StrongAuthResultHandler(this, 2)).subscribe(new StrongAuthResultHandler(this, 1), new StrongAuthResultHandler(this, 4)));
    }

    /** Upgrades the running session with the given device. */
    public final void upgradeSession(AuthorizationDevice authorizationDevice) {
        // Order matters: the device must be selected before authenticate reads its id.
        selectDevice(authorizationDevice);
        authenticate(StrongAuthenticationType.UPGRADE);
    }

    @Override
    public void startLogin(Activity activity, AuthorizationDevice authorizationDevice, StrongAuthenticationType strongAuthenticationType, ActivityResultLauncher<Intent> launcher) {
        // The superclass step runs first, then the request is sent with the same authentication
        // type.
        super.startLogin(activity, authorizationDevice, strongAuthenticationType, launcher);
        authenticate(strongAuthenticationType);
    }

    /** The devices loaded for a login or upgrade. */
    public final void handleDevicesResponse(List<AuthorizationDevice> list, StrongAuthenticationType strongAuthenticationType) {
        // Recording the type here means a later result-ready event picks the matching transaction
        // type even if authenticate was never called.
        this.authenticationType = strongAuthenticationType;
        setDevices(list);
    }

    public final void handleError(Throwable th) {
        onLoadError(th);
    }

    @Override
    public final void setNextButtonEnabled(boolean enabled) {
        this.nextButtonEnabled.set(enabled);
    }

    /**
     * A websocket "result ready" for the pending transaction loads the login (or upgrade) result;
     * a failure is handed to onError with its message.
     */
    @Override
    public final void handleStateUpdate(Object state, Function1<? super String, Unit> onError) {
        if (!(state instanceof Result2)) {
            return;
        }
        Result2 result = (Result2) state;
        // An error in the Result2 takes precedence over its data. If the throwable has no message,
        // onError is invoked with null.
        if (result.error != null) {
            onError.invoke(result.error.getMessage());
        } else if (result.data instanceof WebSocketTransactionResponseEvent) {
            WebSocketTransactionResponseEvent event = (WebSocketTransactionResponseEvent) result.data;
            // Other notification types are ignored. Example: after upgradeSession the type is
            // UPGRADE, so the result is fetched as STRONG_AUTHENTICATION; any other recorded type,
            // including the initial LOGIN, uses STRONG_AUTHENTICATION_LOGIN.
            if (WebsocketNotificationType.TRANSACTION_RESULT_READY.equals(event.getType())) {
                startTransaction(event.getTransactionId(), StrongAuthenticationType.UPGRADE == this.authenticationType ? TransactionType.STRONG_AUTHENTICATION : TransactionType.STRONG_AUTHENTICATION_LOGIN);
            }
        }
    }
}
