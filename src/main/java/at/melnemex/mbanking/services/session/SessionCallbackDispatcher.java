/*
 * Groups small RxJava and task callbacks in one class and picks the behaviour from the kind given
 * at construction. apply maps values, accept observes values or errors, and onFailure handles
 * failed scanner tasks. The caller must pass a kind that fits the interface it uses, because apply
 * throws for kinds it does not map and the other two methods fall to a default branch.
 * SessionStepFunction uses kinds 4 to 6 as error observers, and kind 11 creates its own kind 12
 * instance.
 */
package at.melnemex.mbanking.services.session;


import at.melnemex.mbanking.models.StrongAuthenticationResult;
import at.melnemex.mbanking.uielements.AbstractScannerView;
import at.melnemex.mbanking.uielements.IbanScannerView;
import at.melnemex.mbanking.uielements.TextScannerView;
import at.melnemex.mbanking.viewmodel.TransactionConfirmViewModel;
import at.melnemex.mbanking.viewmodel.StrongAuthViewModel;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel;
import at.melnemex.mbanking.viewmodel.LimitInfoViewModel;
import at.melnemex.mbanking.viewmodel.LogoutViewModel;
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import org.slf4j.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SessionCallbackDispatcher implements Function, Consumer, OnFailureListener, com.huawei.hmf.tasks.OnFailureListener {
    /**
     * Selects the branch in every method and never changes after construction.
     */
    public final int kind;

    public SessionCallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * apply handles kinds 0–3, 11 and 12; any other kind is not a mapping.
     */
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Only casts; an input of another type fails here with a ClassCastException.
                return (StrongAuthenticationResult) obj;
            case 1:
                return Observable.just((List) obj);
            case 2:
                Logger sessionLog = SessionManager.LOG;
                // Ignores its input and maps every value to an empty string.
                return "";
            case 3:
                List list = (List) obj;
                SessionManager.LOG.getClass();
                // Emits a copy of the list, so later changes to the source list do not reach
                // subscribers.
                return Observable.just(new ArrayList(list));
            case 11:
                // Maps each throwable through kind 12, so IOExceptions come out as items and any
                // other throwable ends the stream with that same error.
                return ((Observable) obj).flatMap(new SessionCallbackDispatcher(12));
            case 12:
                // Example: a SocketTimeoutException is an IOException and is emitted as an item;
                // an IllegalStateException becomes Observable.error.
                Throwable th = (Throwable) obj;
                // A value triggers a retry; null is not allowed as an item.
                return th instanceof IOException ? Observable.just(th) : Observable.error(th);
            default:
                // Kinds meant for accept or onFailure end up here if passed to apply.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }

    /**
     * No branch changes any state; each only reads a logger or a constant, so every kind acts as a
     * pure observer.
     */
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                SessionManager.LOG.getClass();
                return;
            case 5:
                SessionManager.LOG.getClass();
                return;
            case 6:
                SessionManager.LOG.getClass();
                return;
            case 13:
                Logger deviceDetailLog = AuthorizationDeviceDetailViewModel.LOG;
                return;
            case 14:
                Logger confirmLog = TransactionConfirmViewModel.LOG;
                return;
            case 15:
                int i = LimitInfoViewModel.DEFAULT_KIND;
                return;
            case 16:
                Logger logoutLog = LogoutViewModel.log;
                return;
            case 17:
                AddPushNotificationViewModel.LOG.getClass();
                return;
            case 18:
                StrongAuthViewModel.logger.getClass();
                return;
            default:
                Logger strongAuthLog = StrongAuthViewModel.logger;
                return;
        }
    }

    /**
     * Covers both the Google and the Huawei failure listener, so one instance serves either task
     * API. Every branch resets the shared AbstractScannerView.processing flag, so a failed task
     * never leaves it set.
     */
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 7:
                IbanScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
            case 8:
                IbanScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
            case 9:
                Logger textScannerLog = TextScannerView.LOGGER;
                exception.getMessage();
                TextScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
            default:
                Logger scannerLog = TextScannerView.LOGGER;
                exception.getMessage();
                TextScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
        }
    }
}
