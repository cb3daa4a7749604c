/*
 * Serves as one View.OnClickListener for several screens: the kind fixed at construction picks the
 * branch, and target is cast to the type that branch expects. Kind 0 validates and saves an
 * authorization device name, 1 returns to the electronic cash overview, 2 dismisses an address
 * dialog, 3 resets a masked login form, and any other kind starts a load-more widget loading.
 */
package at.melnemex.mbanking.databinding;

import android.content.Intent;
import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.ElectronicCashOverviewActivity;
import at.melnemex.mbanking.fragments.AddressDialogFragment;
import at.melnemex.mbanking.fragments.ElectronicCashSubmitFragment;
import at.melnemex.mbanking.fragments.LoginFragment;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.LoadMoreWidget;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceCallback;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel;
import at.melnemex.mbanking.viewmodel.ContactContract;

import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Each branch casts this without a check, so a target of another type makes the click throw
     * ClassCastException.
     */
    public Object target;

    public ClickHandler() {
        this.kind = 0;
    }

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AuthorizationDeviceDetailViewModel authorizationDeviceDetailViewModel = (AuthorizationDeviceDetailViewModel) ((ContactContract) target);
                // StringUtils.length counts null as 0, so both a null and an empty name take the
                // error path below.
                if (StringUtils.length((CharSequence) authorizationDeviceDetailViewModel.name.get()) > 0) {
                    authorizationDeviceDetailViewModel.nameInvalid.set(Boolean.FALSE);
                    // The name is copied into the device first, so the device object sent in the
                    // request already carries the edited name.
                    authorizationDeviceDetailViewModel.device.name = (String) authorizationDeviceDetailViewModel.name.get();
                    AuthorizationDevice device = authorizationDeviceDetailViewModel.device;
                    SessionManager sessionService = (SessionManager) authorizationDeviceDetailViewModel.session;
                    String sessionId = sessionService.sessionData.sessionId;
                    String sessionToken = sessionService.getPortalId();
                    // The request is sent with the session id and portal id, flatMapped through
                    // SessionStepFunction, and reports subscription, termination, success and
                    // error through AuthorizationDeviceCallback instances with codes 0, 9, 10 and
                    // 11; the Disposable is kept in the model's disposables.
                    Disposable disposable = sessionService.backendService.updateAuthorizationDevice(sessionId, device, sessionToken).flatMap(new SessionStepFunction(sessionService, 0)).doOnSubscribe(new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel, 0)).doAfterTerminate(new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel, 9)).subscribe(new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel, 10), new AuthorizationDeviceCallback(authorizationDeviceDetailViewModel, 11));
                    authorizationDeviceDetailViewModel.disposables.add(disposable);
                    return;
                }
                // An empty name marks the field invalid and shows the empty-name error string, and
                // no request is sent.
                authorizationDeviceDetailViewModel.nameInvalid.set(Boolean.TRUE);
                authorizationDeviceDetailViewModel.nameError.set(authorizationDeviceDetailViewModel.context.getString(R.string.authorizationdevice_error_empty_name));
                return;
            case 1:
                ElectronicCashSubmitFragment electronicCashSubmitFragment = (ElectronicCashSubmitFragment) target;
                Intent intent = new Intent(electronicCashSubmitFragment.getActivity(), ElectronicCashOverviewActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000), so activities above an
                // existing overview are cleared, and finish then closes the current host activity
                // too.
                intent.addFlags(67108864);
                electronicCashSubmitFragment.startActivity(intent);
                electronicCashSubmitFragment.getActivity().finish();
                return;
            case 2:
                ((AddressDialogFragment) target).dismiss();
                return;
            case 3:
                LoginFragment loginFragment = (LoginFragment) target;
                // A masked stored user is cleared so that a new one can be entered
                if (!loginFragment.binding.loginForm.saveNumberCheckbox.isChecked() && loginFragment.binding.loginForm.bankingNumberInput.getText().toString().contains("•")) {
                    loginFragment.binding.loginForm.bankingNumberInput.setText("");
                    loginFragment.binding.loginForm.bankingNumberInput.setEnabled(true);
                    loginFragment.binding.loginForm.pinInput.setText("");
                    loginFragment.binding.loginForm.pinInput.setEnabled(true);
                    loginFragment.binding.loginForm.bankingNumberInput.requestFocus();
                    return;
                }
                return;
            default:
                LoadMoreWidget loadMoreWidget = (LoadMoreWidget) target;
                // 0 is View.VISIBLE, so a visible progress bar means loading is under way and
                // further clicks are ignored.
                if (loadMoreWidget.progressBar.getVisibility() != 0) {
                    loadMoreWidget.setLoading(true);
                    return;
                }
                return;
        }
    }
}
