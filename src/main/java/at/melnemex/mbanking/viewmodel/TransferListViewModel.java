/*
 * Loads states for the transfers shown in a list, either from the session's pendingByKey cache or
 * from the backend in pages of 30, and reports progress and errors through TransferListCallback
 * instances bound to this view model. loadTransferStates is the single entry point, and each call
 * first clears disposables so only the newest load can deliver. No field is initialised here, so
 * all must be assigned before the first load or onCleared.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.Transfer;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads transfer states for a transfer list and serves cached states from the session where it
 * can. Progress and errors go through TransferListCallback.
 */
public final class TransferListViewModel extends ViewModel implements PushPermissionContract {

    public static final Logger logger = LoggerFactory.getLogger(TransferListViewModel.class);
    public ObservableField progressVisibility;
    public SessionEntryPoint sessionService;
    public AccountServiceMarker accountService;
    public ElectronicCashAccountFinder transferService;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public ObservableField allowLoadAll;
    public MutableLiveData transfersResult;
    public ObservableField transfersEmpty;
    public MutableLiveData transferError;
    public MutableLiveData actionError;

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public final void loadTransferStates(String lastId, ArrayList ids, boolean all) {
        disposables.clear();
        // A plain load always runs; a load of all runs only when allowLoadAll holds TRUE, although
        // the earlier clear has already cancelled any previous load either way.
        if (!all || all && (Boolean) allowLoadAll.get()) {
            final SessionManager sessionManager = (SessionManager) sessionService;
            final SessionState sessionState = sessionManager.session;
            final List cachedStates = (List) sessionState.pendingByKey.get(lastId);
            final boolean notCached = cachedStates == null;
            String fromId = null;
            io.reactivex.Observable states;
            // Cached states are served directly unless a reload of all states is requested
            requestStates: {
                int limit;
                // Three cases reach the backend: no cache and not all asks for 30 from the start;
                // no cache and all asks for everything loaded so far, rounded up; cache and all
                // asks for 30 after the last transfer in ids. Cache without all is answered from a
                // copy of the cached list.
                if (!notCached || all) {
                    if (notCached && all) {
                        // Rounds up past the current count: 45 ids gives (45 / 30 + 1) * 30 = 60,
                        // and exactly 30 ids also gives 60.
                        limit = (ids.size() / 30 + 1) * 30;
                        fromId = null;
                    } else {
                        if (notCached || !all) {
                            states = !notCached && !all
                                    ? io.reactivex.Observable.just(new ArrayList(cachedStates))
                                    : io.reactivex.Observable.error(new RuntimeException("illegal state"));
                            break requestStates;
                        }
                        // ids must be non-empty and hold Transfer objects here, or this throws.
                        fromId = ((Transfer) ids.get(ids.size() - 1)).getId();
                        limit = 30;
                    }
                } else {
                    limit = 30;
                }
                final String sessionId = sessionState.sessionId;
                final String token = sessionManager.getPortalId();
                states = sessionManager.backendService.getTransferStates(sessionId, lastId, limit, fromId, token)
                        .map(new androidx.camera.core.processing.h_2(sessionManager, lastId, 7, fromId));
            }
            disposables.add(states.doOnSubscribe(new TransferListCallback(this, 4))
                    .doAfterTerminate(new TransferListCallback(this, 5))
                    .subscribe(new androidx.camera.camera2.interop.e(21, this, ids),
                            new TransferListCallback(this, 6)));
        }
    }
}
