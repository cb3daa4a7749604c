/*
 * Click handler shared by two views of AddAuthorizationDeviceFragment, told apart by the action
 * code given at construction. Code 0 validates the entered activation code and, if it is not
 * blank, calls the backend to create an authorization device and routes the outcome through
 * AddAuthorizationDeviceCallback; any other code opens the device selection screen with the view
 * model's device list.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.AddAuthorizationDeviceCallback;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;

import io.reactivex.disposables.Disposable;
import org.parceler.Parcels;

public final class AuthorizationDeviceClickListener implements View.OnClickListener {

    /**
     * 0 means create the device; every other value opens device selection.
     */
    public final int action;
    public final AddAuthorizationDeviceFragment fragment;

    public AuthorizationDeviceClickListener(AddAuthorizationDeviceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: // generate
                final AuthorizationDeviceViewModel vm = (AuthorizationDeviceViewModel) fragment.viewModel;
                // The old icon is cleared and the frame shown before validation, so even a
                // rejected input leaves the frame visible.
                fragment.binding.iconView.setImageBitmap(null);
                fragment.binding.frameContainer.setVisibility(View.VISIBLE);

                final String activationCode = vm.activationCode.get();
                // trimToNull turns null, "" and whitespace-only input such as "  " into null, so
                // all of them take the error branch.
                if (org.apache.commons.lang3.StringUtils.trimToNull(activationCode) != null) {
                    // Clears the hint, transaction id and previous code text so results from an
                    // earlier attempt do not remain while this request runs.
                    vm.hintText.set(false);
                    vm.transactionId = null;
                    vm.activationCodeText.set(null);
                    final SessionManager sessionManager = (SessionManager) vm.session;
                    // Callback codes 4, 5 and 6 are used on subscribe, on success and on error; a
                    // missing selectedDevice makes vm.selectedDevice.id throw before the call is
                    // made.
                    Disposable disposable = sessionManager.backendService.createAuthorizationDevice(
                                    sessionManager.session.sessionId,
                                    activationCode,
                                    vm.selectedDevice.id,
                                    sessionManager.getPortalId())
                            .doOnSubscribe(new AddAuthorizationDeviceCallback(vm, 4))
                            .subscribe(
                                    new AddAuthorizationDeviceCallback(vm, 5),
                                    new AddAuthorizationDeviceCallback(vm, 6)
                            );
                    // Stored in the view model's disposables instead of being dropped.
                    vm.disposables.add(disposable);
                } else {
                    vm.hintText.set(true);
                    vm.statusText.set(vm.context.getString(
                                    R.string.authorizationdevice_error_empty_name));

                }
                break;
            default: // selection of device
                final Intent intent = new Intent(fragment.getActivity(), AuthorizationDeviceSelectionActivity.class);
                // The device list is wrapped with Parceler so it can travel in the intent under
                // the key "extra".
                final Parcelable list = Parcels.wrap(
                        ((BaseTransactionViewModel) fragment.viewModel).devices);
                intent.putExtra("extra", list);
                // Request code 1 identifies this result when the selection screen returns to the
                // fragment.
                fragment.startActivityForResult(intent, 1);
                break;
        }
    }
}
