/*
 * Handles the two buttons of a confirmation about an authorization device, and kind chooses the
 * behavior. For kind 0, the primary action deletes the device held in the fragment's view model
 * through the backend, and the secondary action clears that selection. For other kinds, the
 * primary action only refreshes the list and the secondary action does nothing.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.DeviceListViewModel;
import at.melnemex.mbanking.viewmodel.DeviceListCallback;
import io.reactivex.disposables.Disposable;

public final class AuthorizationDeleteCallback implements ActionCallbacks {
    public final int kind;
    public final AuthorizationDeviceListFragment fragment;

    public AuthorizationDeleteCallback(AuthorizationDeviceListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    private void noOp() {

    }

    @Override
    public void onPrimaryAction() {
        switch (kind) {
            case 0: {
                DeviceListViewModel viewModel = this.fragment.viewModel;
                AuthorizationDevice device = viewModel.device;
                // Nothing is sent when no device is selected, for example after the secondary
                // action has already cleared it.
                if (device != null) {
                    SessionManager sessionService = (SessionManager) viewModel.session;
                    String userId = sessionService.session.sessionId;
                    String sessionToken = sessionService.getPortalId();
                    // The request carries the session's sessionId and portal id.
                    // DeviceListCallback 0 runs on subscribe, 1 runs after either success or
                    // error, and 2 receives the error.
                    Disposable disposable = sessionService.backendService.deleteAuthorizationDevice(userId, device, sessionToken)
                            .doOnNext(new androidx.camera.camera2.interop.e(14, sessionService, device))
                            .doOnSubscribe(new DeviceListCallback(viewModel, 0))
                            .doAfterTerminate(new DeviceListCallback(viewModel, 1))
                            .subscribe(new androidx.camera.camera2.interop.e(16, viewModel, device),
                                    new DeviceListCallback(viewModel, 2));
                    // The subscription is kept with the view model's other subscriptions instead
                    // of being dropped.
                    viewModel.disposables.add(disposable);
                }
                return;
            }
            default:
                this.fragment.adapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void onSecondaryAction() {
        switch (kind) {
            case 0:
                // The selection is cleared first so that the redraw which follows runs without it.
                this.fragment.viewModel.device = null;
                this.fragment.adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
