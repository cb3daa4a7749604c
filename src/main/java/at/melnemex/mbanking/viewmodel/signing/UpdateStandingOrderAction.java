/*
 * Requests a standing order update from the backend, wiring the same lifecycle hooks as the delete
 * and pause actions in chained form with push callbacks. Type 24 forwards the subscription to a
 * PushSigningCallback made with 0, and 25 and 26 send the result and the error to ones made with 1
 * and 2.
 */
package at.melnemex.mbanking.viewmodel.signing;

import android.content.Context;

import at.melnemex.mbanking.models.Signable;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UpdateStandingOrderAction
        extends StandingOrderSigningViewModel {

    public static final Logger LOG = LoggerFactory.getLogger(UpdateStandingOrderAction.class);

    public UpdateStandingOrderAction(Context context, SessionEntryPoint sessionService, WebSocketServiceImpl backendService) {
        super(context, sessionService, backendService);
    }

    @Override
    public final void process(Signable signable) {
        SessionEntryPoint entryPoint = this.session;
        String id = selectedDevice.id;
        StandingOrder order = (StandingOrder) signable;
        SessionManager sessionManager = (SessionManager) entryPoint;
        String sessionId = sessionManager.session.sessionId;
        String s = sessionManager.getPortalId();
        // Type 23 has no case in SigningDispatcher.run, so its default branch casts the target to
        // UpdateStandingOrderAction and calls onRequestFinished after success or error.
        io.reactivex.Observable<String> l = sessionManager.backendService.updateStandingOrder(sessionId, order, id, s).doAfterTerminate(new SigningDispatcher(this, 23));
        PushSigningCallback subscribeCallback = new PushSigningCallback(this, 0);
        io.reactivex.Observable<String> l1 = l.doOnSubscribe(new SigningDispatcher(subscribeCallback, 24)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        PushSigningCallback successCallback = new PushSigningCallback(this, 1);
        SigningDispatcher l2 = new SigningDispatcher(successCallback, 25);
        PushSigningCallback errorCallback = new PushSigningCallback(this, 2);
        // Type 26 likewise has no case in accept and reaches PushSigningCallback through the
        // default branch.
        Disposable disposable = l1.subscribe(l2, new SigningDispatcher(errorCallback, 26));
        disposables.add(disposable);
    }
}
