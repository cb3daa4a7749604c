package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;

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
        if (TransactionType.STRONG_AUTHENTICATION_LOGIN.equals(transactionType)) {
            // An absent pairing value is sent as an empty string.
            String string = this.preferencesHelper.prefs.getString("key_device_pairing", "");
            SessionManager sessionManager = (SessionManager) this.session;
            String str2 = sessionManager.session.sessionId;
            String portalId = sessionManager.getPortalId();
            // Both branches share error handler kind 4 but use different kinds for the other
            // hooks. These numbers must match the branches in StrongAuthResultHandler.
            this.disposables.add(sessionManager.backendService.getStrongAuthenticationLoginResult(str2, str, transactionType, portalId, string).map(new SessionStepFunction(sessionManager, 16)).doOnSubscribe(new StrongAuthResultHandler(this, 0)).doAfterTerminate(new StrongAuthResultHandler(this, 2)).subscribe(new StrongAuthResultHandler(this, 3), new StrongAuthResultHandler(this, 4)));
        } else if (TransactionType.STRONG_AUTHENTICATION.equals(transactionType)) {
            SessionManager sessionManager2 = (SessionManager) this.session;
            String str3 = sessionManager2.session.sessionId;
            String portalId2 = sessionManager2.getPortalId();
            this.disposables.add(sessionManager2.backendService.getStrongAuthenticationResult(str3, str, transactionType, portalId2).map(new SessionCallbackDispatcher(0)).doOnSubscribe(new StrongAuthResultHandler(this, 5)).doAfterTerminate(new StrongAuthResultHandler(this, 6)).subscribe(new StrongAuthResultHandler(this, 7), new StrongAuthResultHandler(this, 4)));
        }
    }

    @Override
    public final void cancel() {
        Disposable subscribe = ((SessionManager) this.session).getSigningAuthorizationDevices().subscribe(new StrongAuthResultHandler(this, 8), new StrongAuthResultHandler(this, 9));
        this.disposables.add(subscribe);
    }

    public StrongAuthViewModel(SessionEntryPoint sessionEntryPoint, WebSocketService webSocketService) {
        super(sessionEntryPoint, webSocketService);
    }
}
