/*
 * Provides the shared state and actions for agreement screens on top of BaseTransactionViewModel:
 * the agreement type being handled, accepted and declined flags, a progress value, the visibility
 * of the skip control and a one-shot result signal. startTransaction fetches the agreement result
 * through the session's backend, with AgreementCallback handling progress, success and failure.
 * skipAgreement drops the type from the login's pending list without sending a request.
 * setAgreementType has to run before either of them, since both read agreementType.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.models.AgreementType;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseAgreementViewModel extends BaseTransactionViewModel {
    public static final Logger logger = LoggerFactory.getLogger(BaseAgreementViewModel.class);
    public final ObservableField acceptedField;
    public AgreementType agreementType;
    public final ObservableField declinedField;
    public final ObservableField progressField;
    public final SingleLiveEvent resultSignal;
    public final ObservableField skippableVisibility;

    public BaseAgreementViewModel(SessionEntryPoint sessionEntryPoint, WebSocketServiceImpl webSocketServiceImpl) {
        super(sessionEntryPoint, webSocketServiceImpl);
        Boolean bool = Boolean.FALSE;
        this.acceptedField = new ObservableField(bool);
        this.declinedField = new ObservableField(bool);
        this.skippableVisibility = new ObservableField();
        this.progressField = new ObservableField(0);
        this.resultSignal = new SingleLiveEvent();
    }

    @Override
    public final void startTransaction(String str, TransactionType transactionType) {
        // Session id and portal id come from the current SessionManager, and the subscription is
        // added to disposables together with the other requests.
        SessionManager sessionManager = (SessionManager) this.session;
        String str2 = sessionManager.session.sessionId;
        String portalId = sessionManager.getPortalId();
        this.disposables.add(sessionManager.backendService.getContactDataAgreementResult(str2, str, transactionType, portalId).doOnSubscribe(new AgreementCallback(this, 0)).doAfterTerminate(new AgreementCallback(this, 1)).subscribe(new AgreementCallback(this, 2), new AgreementCallback(this, 3)));
    }

    public final void skipAgreement() {
        // Does nothing for a non-skippable type or when there is no login, and also while a
        // request is pending, so a skip cannot overlap a submission still in flight.
        if (this.agreementType.isSkippable() && ((SessionManager) this.session).session.login != null) {
            if (this.pendingCount.get() != 0) {
                return;
            }
            ((SessionManager) this.session).session.login.getAgreementTypes().remove(this.agreementType);
            this.resultSignal.setValue(Boolean.TRUE);
        }
    }

    public final void setAgreementType(AgreementType agreementType) {
        this.agreementType = agreementType;
        ObservableField observableField = this.skippableVisibility;
        // 8 hides the skip control and 0 shows it, matching Android's View.GONE and View.VISIBLE.
        int i = 8;
        if (agreementType.isSkippable()) {
            i = 0;
        }
        observableField.set(Integer.valueOf(i));
    }
}
