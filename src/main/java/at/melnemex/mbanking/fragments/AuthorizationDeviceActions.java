/*
 * Confirmation callbacks for the authorization device detail screen. actionId 0 asks the session
 * for the authorization devices, and any other actionId marks the fragment's device LOCKED and
 * sends it to the backend. Both paths start RxJava chains on the fragment's view model and add the
 * resulting Disposable to its disposables. ButtonClickListener creates instances with ids 0 and 1
 * and sets them as a MessageDialogFragment listener.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceState;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceCallback;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;

import com.google.android.material.button.MaterialButton;

import io.reactivex.disposables.Disposable;

public final class AuthorizationDeviceActions implements ActionCallbacks {

    /**
     * Picks the onPrimaryAction branch: 0 runs the device request, and every other value runs the
     * lock path.
     */
    public final int actionId;
    public final AuthorizationDeviceDetailFragment fragment;

    public AuthorizationDeviceActions(AuthorizationDeviceDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    private final void cancelLockAction() {}

    private final void confirmDeleteAction() {}

    @Override
    public final void onPrimaryAction() {
        switch (this.actionId)
        {
            case 0:
            {
                AuthorizationDeviceDetailFragment detailFragment = this.fragment;
                AuthorizationDeviceDetailViewModel viewModel = detailFragment.viewModel;
                MaterialButton deleteButton = detailFragment.binding.firstButton;
                AuthorizationDeviceDetailViewModel viewModelImpl = viewModel;
                // getClass() here only throws NullPointerException when the view model is null.
                viewModelImpl.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                // Calls getAuthorizationDevices(false) on the session cast to SessionManager.
                // Results go to AuthorizationDeviceCallback with code 16, and errors go to
                // SessionCallbackDispatcher with code 13.
                Disposable disposable = ((SessionManager) viewModelImpl.session).getAuthorizationDevices(false)
                        .subscribe(new AuthorizationDeviceCallback(viewModelImpl, 16),
                        new SessionCallbackDispatcher(13));
                viewModelImpl.disposables.add(disposable);
                return;
            }
            default:
            {
                AuthorizationDeviceDetailFragment detailFragment = this.fragment;
                AuthorizationDeviceDetailViewModel viewModel = detailFragment.viewModel;
                MaterialButton lockButton = detailFragment.binding.secondButton;
                AuthorizationDeviceDetailViewModel viewModelImpl = viewModel;
                viewModelImpl.getClass();
                AuthorizationDeviceDetailViewModel.LOG.getClass();
                AuthorizationDevice device = viewModelImpl.device;
                // The device object is set to LOCKED before the request, so the device passed to
                // changeAuthorizationDeviceState already carries the new state.
                device.state = AuthorizationDeviceState.LOCKED;
                SessionManager sessionManager = (SessionManager) viewModelImpl.session;
                // The session's sessionId and the manager's portal id become the first and third
                // arguments of changeAuthorizationDeviceState.
                String userId = sessionManager.session.sessionId;
                String authToken = sessionManager.getPortalId();
                // The response passes through SessionStepFunction with code 15. Callback 12 runs
                // on subscribe, 13 after termination, 14 on success and 15 on error.
                Disposable disposable = sessionManager.backendService.changeAuthorizationDeviceState(userId, device, authToken)
                        .flatMap(new SessionStepFunction(sessionManager, 15))
                        .doOnSubscribe(new AuthorizationDeviceCallback(viewModelImpl, 12))
                        .doAfterTerminate(new AuthorizationDeviceCallback(viewModelImpl, 13))
                        .subscribe(new AuthorizationDeviceCallback(viewModelImpl, 14),
                        new AuthorizationDeviceCallback(viewModelImpl, 15));
                // The Disposable is stored in the view model's disposables, which keeps a handle
                // to the running request after this handler returns.
                viewModelImpl.disposables.add(disposable);
                return;
            }
        }
    }

    @Override
    public final void onSecondaryAction() {
        switch (this.actionId)
        {
            case 0:
            case 1:
            default: return;
        }
    }
}
