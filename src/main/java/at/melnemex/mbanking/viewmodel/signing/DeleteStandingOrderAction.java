/*
 * Requests deletion of a standing order from the backend held by the session and routes the
 * request's lifecycle into signing callbacks. process gathers the selected device id, session id
 * and portal id and builds the backend Observable. It wraps each Rx hook in a SigningDispatcher
 * whose type picks the target: 15 calls this object's onRequestFinished, while 16, 17 and 18 reach
 * OtpSigningCallback instances built with 0, 1 and 2. The subscription is stored in disposables.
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

/*
 * Handler for Standing Order Deletion
 * Deletes given SO
 * Derived from: StandingOrderSigningViewModel
 * */
public final class DeleteStandingOrderAction
        extends StandingOrderSigningViewModel {

    public static final Logger LOG = LoggerFactory.getLogger(DeleteStandingOrderAction.class);

    public DeleteStandingOrderAction(Context context, SessionEntryPoint sessionService, WebSocketServiceImpl backendService) {
        super(context, sessionService, backendService);
    }

    @Override
    public final void process(Signable signable) {
        SessionEntryPoint entryPoint = this.session;
        // selectedDevice must be set before process runs; a null one throws NullPointerException
        // before any request is made.
        String id = selectedDevice.id;
        // The signable must be a StandingOrder and the session a SessionManager, or these casts
        // throw ClassCastException.
        StandingOrder order = (StandingOrder) signable;
        SessionManager sessionManager = (SessionManager) entryPoint;
        String sessionId = sessionManager.session.sessionId;
        String s = sessionManager.getPortalId();
        io.reactivex.Observable<String> l = sessionManager.backendService.deleteStandingOrder(sessionId, order, id, s);
        SigningDispatcher afterTerminate = new SigningDispatcher(this, 15);
        l = l.doAfterTerminate(afterTerminate);
        OtpSigningCallback subscribeCallback = new OtpSigningCallback(this, 0);
        l = l.doOnSubscribe(new SigningDispatcher(subscribeCallback, 16));
        l = l.observeOn(AndroidSchedulers.mainThread());
        l = l.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        OtpSigningCallback successCallback = new OtpSigningCallback(this, 1);
        SigningDispatcher onSuccess = new SigningDispatcher(successCallback, 17);
        OtpSigningCallback errorCallback = new OtpSigningCallback(this, 2);
        SigningDispatcher onError = new SigningDispatcher(errorCallback, 18);
        Disposable disposable = l.subscribe(onSuccess, onError);
        disposables.add(disposable);
    }
}
