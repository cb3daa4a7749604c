/*
 * Callback for AddPushNotificationViewModel covering several requests. Subscribe kinds 0 and 6
 * raise the owner's pendingRequests, and every run() lowers it. Progress shows as 0 while the
 * count stays above zero, otherwise 8. Kind 2 re-reads settings and posts any info message, kinds
 * 3 and 5 report errors, and kind 4 reports enabling success. Kind 8 subscribes to account state
 * for the received settings, and unlisted kinds post a failure Result2 to errorMessage.
 */
package at.melnemex.mbanking.viewmodel;

import android.os.Build;

import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.models.PushNotificationConfiguration;
import at.melnemex.mbanking.models.PushNotificationState;
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class PushConfigCallback implements Consumer, Action {
    public final int kind;
    public final AddPushNotificationViewModel owner;

    public PushConfigCallback(AddPushNotificationViewModel addPushNotificationViewModel, int kind) {
        this.kind = kind;
        this.owner = addPushNotificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
            case 6:
                Disposable disposable = (Disposable) obj;
                // Example: two subscriptions take the count to 2. The first completion leaves 1,
                // so progress stays 0; the second leaves 0 and sets 8.
                int visibility = this.owner.pendingRequests.incrementAndGet() > 0 ? 0 : 8;
                AddPushNotificationViewModel.LOG.getClass();
                this.owner.progressVisibility.set(visibility);
                return;
            case 2:
                PushNotificationState state = (PushNotificationState) obj;
                AddPushNotificationViewModel addPushNotificationViewModel = this.owner;
                // Starts a new settings request through kinds 6 to 9 before the message is
                // checked, so settings reload even when no info text is present.
                addPushNotificationViewModel.refreshPushStatus();
                // isNotBlank rejects null, empty and whitespace-only text, so only real text
                // reaches infoText.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(state.getInfoMessage())) {
                    addPushNotificationViewModel.infoText.postValue(state.getInfoMessage());
                    return;
                }
                return;
            case 3:
                Throwable error = (Throwable) obj;
                AddPushNotificationViewModel errorViewModel = this.owner;
                // Translates the error using the owner's context, and the switch is set back to
                // off after the failure.
                String errorMessage = ErrorUtils.getErrorMessage(errorViewModel.context, error);
                errorViewModel.errorText.postValue(errorMessage);
                errorViewModel.switchOn.set(Boolean.FALSE);
                return;
            case 4:
                PushNotificationConfiguration configuration = (PushNotificationConfiguration) obj;
                this.owner.enabledResult.postValue(Boolean.TRUE);
                return;
            case 5:
                Throwable enableError = (Throwable) obj;
                AddPushNotificationViewModel enableViewModel = this.owner;
                enableViewModel.getClass();
                AddPushNotificationViewModel.LOG.getClass();
                enableViewModel.enabledResult.postValue(Boolean.FALSE);
                return;
            case 8:
                PushNotificationSettings settings = (PushNotificationSettings) obj;
                AddPushNotificationViewModel settingsViewModel = this.owner;
                // The subscription is stored in disposables so that onCleared ends it.
                // SessionCallbackDispatcher receives the errors from observeState.
                Disposable subscription = ((AccountService) settingsViewModel.accountService).observeState().subscribe(new androidx.camera.camera2.interop.e(17, settingsViewModel, settings), new SessionCallbackDispatcher(17));
                io.reactivex.disposables.CompositeDisposable disposables = settingsViewModel.disposables;
                disposables.add(subscription);
                // syncResult is posted only on API level 33 or higher. On older devices this
                // branch posts nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    settingsViewModel.syncResult.postValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                Throwable throwable = (Throwable) obj;
                AddPushNotificationViewModel failedViewModel = this.owner;
                failedViewModel.getClass();
                AddPushNotificationViewModel.LOG.getClass();
                // The error from kind 9 in refreshPushStatus ends up here, wrapped in a failure
                // Result2.
                failedViewModel.errorMessage.postValue(Result2.failure(throwable));
                return;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                // Each completion must follow one increment from kind 0 or 6. An extra decrement
                // leaves the count below zero, so a later request lifts it only to 0 and progress
                // stays 8.
                int visibility = this.owner.pendingRequests.decrementAndGet() > 0 ? 0 : 8;
                AddPushNotificationViewModel.LOG.getClass();
                this.owner.progressVisibility.set(visibility);
                return;
            default:
                int remainingVisibility = this.owner.pendingRequests.decrementAndGet() > 0 ? 0 : 8;
                AddPushNotificationViewModel.LOG.getClass();
                this.owner.progressVisibility.set(remainingVisibility);
                return;
        }
    }
}
