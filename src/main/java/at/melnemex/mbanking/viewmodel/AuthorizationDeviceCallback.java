/*
 * Routes RxJava callbacks into an AuthorizationDeviceDetailViewModel, with the int code given at
 * construction deciding what each callback does. Used as an Action, every code clears the loading
 * flag and recomputes the unlock button. Used as a Consumer, the code picks one of three jobs:
 * setting the loading flag, posting a success or failure to one of the model's LiveData results,
 * or starting a device deletion. The deletion branch builds its own chain from this class, using
 * code 5 on subscribe, 7 on success, 8 on error and 6 (through run) after termination.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class AuthorizationDeviceCallback implements Consumer, Action {
    /**
     * Selects the branch taken in accept; run ignores it.
     */
    public final int type;
    public final AuthorizationDeviceDetailViewModel viewModel;

    public AuthorizationDeviceCallback(AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel, int i) {
        this.type = i;
        this.viewModel = authorizationDeviceDetailViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.loading.set(false);
        this.viewModel.updateUnlockEnabled();
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
            case 1:
            case 5:
            case 12:
                // Code 5 is the deletion's doOnSubscribe hook: raising the flag and then
                // recomputing turns unlocking off while the request runs.
                this.viewModel.loading.set(true);
                this.viewModel.updateUnlockEnabled();
                return;
            case 3:
                // The list is posted as it arrives; obj must be a List or the cast throws
                // ClassCastException.
                this.viewModel.message.postValue(Result2.success((List) obj));
                return;
            case 4:
                this.viewModel.message.postValue(Result2.failure((Throwable) obj));
                return;
            case 7:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel = this.viewModel;
                authorizationDeviceDetailViewModel.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                // Code 7 receives the deletion's emitted item but posts the model's current device
                // instead.
                authorizationDeviceDetailViewModel.lockResult.postValue(Result2.success(authorizationDeviceDetailViewModel.device));
                return;
            case 8:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel2 = this.viewModel;
                authorizationDeviceDetailViewModel2.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                authorizationDeviceDetailViewModel2.lockResult.postValue(Result2.failure((Throwable) obj));
                return;
            case 10:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel3 = this.viewModel;
                AuthorizationDevice authorizationDevice = (AuthorizationDevice) obj;
                authorizationDeviceDetailViewModel3.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                // showDevice stores the device and refreshes the bound fields before the success
                // result is posted.
                authorizationDeviceDetailViewModel3.showDevice(authorizationDevice);
                authorizationDeviceDetailViewModel3.deviceResult.postValue(Result2.success(authorizationDevice));
                return;
            case 11:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel4 = this.viewModel;
                authorizationDeviceDetailViewModel4.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                authorizationDeviceDetailViewModel4.deviceResult.postValue(Result2.failure((Throwable) obj));
                return;
            case 14:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel5 = this.viewModel;
                authorizationDeviceDetailViewModel5.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                // As in the lock case, success carries the model's device rather than the emitted
                // value.
                authorizationDeviceDetailViewModel5.unlockResult.postValue(Result2.success(authorizationDeviceDetailViewModel5.device));
                return;
            case 15:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel6 = this.viewModel;
                authorizationDeviceDetailViewModel6.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                authorizationDeviceDetailViewModel6.unlockResult.postValue(Result2.failure((Throwable) obj));
                return;
            default:
                // Any other code treats obj as the current device list and deletes the model's
                // device when more than one device exists.
                List list = (List) obj;
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel7 = this.viewModel;
                authorizationDeviceDetailViewModel7.getClass();
                // the last remaining device is never deleted
                if (list == null || list.size() <= 1) {
                    return;
                }
                // The device is read into a local here, so the delete request uses the device held
                // at this moment.
                AuthorizationDevice authorizationDevice2 = authorizationDeviceDetailViewModel7.device;
                SessionManager sessionManager = (SessionManager) authorizationDeviceDetailViewModel7.session;
                String id = sessionManager.session.sessionId;
                String portalId = sessionManager.getPortalId();
                // Code 5 raises loading on subscribe, code 7 posts success to lockResult, code 8
                // posts the failure there, and code 6 (run) lowers loading after either outcome.
                Disposable subscribe = sessionManager.backendService.deleteAuthorizationDevice(id, authorizationDevice2, portalId).doOnNext(new androidx.camera.camera2.interop.e(14, sessionManager, authorizationDevice2)).doOnSubscribe(new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel7, 5)).doAfterTerminate(new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel7, 6)).subscribe(new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel7, 7), new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel7, 8));
                // Joins the model's other subscriptions in its CompositeDisposable.
                authorizationDeviceDetailViewModel7.disposables.add(subscribe);
                return;
        }
    }
}
