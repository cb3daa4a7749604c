/*
 * Asks the backend to pause a standing order, following the same steps as the delete action but
 * with TAN callbacks. process reads the ids from the session, calls pauseStandingOrder, and hands
 * each Rx hook to a SigningDispatcher. Type 19 runs this object's onRequestFinished, and 20, 21
 * and 22 reach TanSigningCallback instances made with 0, 1 and 2.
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
 * Handler for Standing Order Pausing
 * Pauses given SO
 * Derived from: StandingOrderSigningViewModel
 * */
public final class PauseStandingOrderAction extends StandingOrderSigningViewModel {

    public static final Logger LOG = LoggerFactory.getLogger(PauseStandingOrderAction.class);

    public PauseStandingOrderAction(Context context, SessionEntryPoint sessionService, WebSocketServiceImpl backendService) {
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
        io.reactivex.Observable<String> l = sessionManager.backendService.pauseStandingOrder(sessionId, order, id, s);
        SigningDispatcher afterTerminate = new SigningDispatcher(this, 19);
        // doAfterTerminate runs after either success or error, so onRequestFinished is reached on
        // both paths, but not when the subscription is disposed first.
        l = l.doAfterTerminate(afterTerminate);
        TanSigningCallback subscribeCallback = new TanSigningCallback(this, 0);
        l = l.doOnSubscribe(new SigningDispatcher(subscribeCallback, 20));
        // observeOn comes after doAfterTerminate and doOnSubscribe, so only the success and error
        // consumers are moved to the main thread.
        l = l.observeOn(AndroidSchedulers.mainThread());
        l = l.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        TanSigningCallback successCallback = new TanSigningCallback(this, 1);
        SigningDispatcher onSuccess = new SigningDispatcher(successCallback, 21);
        TanSigningCallback errorCallback = new TanSigningCallback(this, 2);
        SigningDispatcher onError = new SigningDispatcher(errorCallback, 22);
        Disposable disposable = l.subscribe(onSuccess, onError);
        disposables.add(disposable);
    }
}
