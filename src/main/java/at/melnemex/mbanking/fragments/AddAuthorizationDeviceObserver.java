/*
 * Handles observed Result2 values for the add-device fragment, with caseId choosing one of four
 * handlers. Id 0 shows the decoded QR image or an error state. Id 1 sets up the confirm button
 * from the device list. Id 2 reacts to websocket transaction events, and any other id reports
 * failures in a toast. Each handler acts on kind 1, the branch that reads status.data, or kind 2,
 * the failure branch, and returns with no effect for any other kind. All handlers work on the same
 * fragment binding and viewModel. Case 1 casts viewModel to BaseTransactionViewModel and case 2 to
 * AuthorizationDeviceViewModel, so the instance must be of the type each case expects.
 */
package at.melnemex.mbanking.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

import org.slf4j.Logger;

public final class AddAuthorizationDeviceObserver implements Observer {
    /**
     * Fixed at construction, so one instance always runs the same handler; any value other than 0,
     * 1 or 2 falls through to the default failure handler.
     */
    public final int caseId;
    public final AddAuthorizationDeviceFragment fragment;

    public AddAuthorizationDeviceObserver(AddAuthorizationDeviceFragment addAuthorizationDeviceFragment, int i) {
        this.caseId = i;
        this.fragment = addAuthorizationDeviceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddAuthorizationDeviceFragment addAuthorizationDeviceFragment = this.fragment;
        int i = this.caseId;
        // Throws ClassCastException if the observed value is not a Result2, and each case casts
        // status.data again to its own payload type.
        Result2 status = (Result2) obj;
        switch (i) {
            case 0:
                Logger log = AddAuthorizationDeviceFragment.LOG;
                addAuthorizationDeviceFragment.getClass();
                // getQrCode() must be non-null because its length is read. BitmapFactory returns
                // null for bytes it cannot decode, and that null simply leaves the icon empty.
                if (MonthHelpers.isEqual(1, status.kind)) {
                    AuthorizationDeviceActivationCode authorizationDeviceActivationCode = (AuthorizationDeviceActivationCode) status.data;
                    AddAuthorizationDeviceFragment.LOG.getClass();
                    authorizationDeviceActivationCode.getActivationCode();
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(authorizationDeviceActivationCode.getQrCode(), 0, authorizationDeviceActivationCode.getQrCode().length);
                    addAuthorizationDeviceFragment.binding.iconView.setImageBitmap(decodeByteArray);
                    // Once the code is shown, the confirm, cancel, status, hint and input views
                    // are hidden and the input error is cleared. labelView is left untouched.
                    addAuthorizationDeviceFragment.binding.confirmButton.setVisibility(View.GONE);
                    addAuthorizationDeviceFragment.binding.cancelButton.setVisibility(View.GONE);
                    addAuthorizationDeviceFragment.binding.statusView.setVisibility(View.GONE);
                    addAuthorizationDeviceFragment.binding.hintView.setVisibility(View.GONE);
                    addAuthorizationDeviceFragment.binding.inputLayout.setErrorEnabled(false);
                    addAuthorizationDeviceFragment.binding.inputText.setVisibility(View.GONE);
                    return;
                } else if (MonthHelpers.isEqual(2, status.kind)) {
                    AddAuthorizationDeviceFragment.LOG.getClass();
                    addAuthorizationDeviceFragment.binding.iconView.setImageBitmap(null);
                    addAuthorizationDeviceFragment.binding.labelView.setText(R.string.alert_generic_unknown_error);
                    addAuthorizationDeviceFragment.binding.confirmButton.setVisibility(View.VISIBLE);
                    addAuthorizationDeviceFragment.binding.cancelButton.setVisibility(View.VISIBLE);
                    addAuthorizationDeviceFragment.binding.statusView.setVisibility(View.VISIBLE);
                    addAuthorizationDeviceFragment.binding.hintView.setVisibility(View.VISIBLE);
                    addAuthorizationDeviceFragment.binding.inputLayout.setErrorEnabled(false);
                    addAuthorizationDeviceFragment.binding.inputText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 1:
                Logger selectionLog = AddAuthorizationDeviceFragment.LOG;
                addAuthorizationDeviceFragment.getClass();
                if (MonthHelpers.isEqual(1, status.kind)) {
                    AddAuthorizationDeviceFragment.LOG.getClass();
                    // The confirm button depends on the device count. More than one device enables
                    // it and attaches a click listener, and exactly one disables it and removes
                    // the listener. Zero only changes its text and leaves the enabled state and
                    // listener as they were. For example, 3 devices give an enabled button and 1
                    // device a disabled one.
                    addAuthorizationDeviceFragment.binding.confirmButton.setVisibility(View.VISIBLE);
                    AuthorizationDevice authorizationDevice = ((BaseTransactionViewModel) addAuthorizationDeviceFragment.viewModel).selectedDevice;
                    if (((BaseTransactionViewModel) addAuthorizationDeviceFragment.viewModel).devices.size() > 1) {
                        addAuthorizationDeviceFragment.binding.confirmButton.setEnabled(true);
                        addAuthorizationDeviceFragment.binding.confirmButton.setOnClickListener(new AuthorizationDeviceClickListener(addAuthorizationDeviceFragment, 1));
                    } else if (((BaseTransactionViewModel) addAuthorizationDeviceFragment.viewModel).devices.size() == 1) {
                        addAuthorizationDeviceFragment.binding.confirmButton.setEnabled(false);
                        addAuthorizationDeviceFragment.binding.confirmButton.setOnClickListener(null);
                    } else if (((BaseTransactionViewModel) addAuthorizationDeviceFragment.viewModel).devices.size() == 0) {
                        addAuthorizationDeviceFragment.binding.confirmButton.setText(R.string.authorizationdevice_no_device_available);
                    }
                    // selectedDevice is read before the size checks. When it is null nothing is
                    // shown, but the button setup above still applies.
                    if (authorizationDevice != null) {
                        addAuthorizationDeviceFragment.showDevice(authorizationDevice);
                        return;
                    }
                    return;
                } else if (MonthHelpers.isEqual(2, status.kind)) {
                    AddAuthorizationDeviceFragment.LOG.getClass();
                    io.github.muddz.styleabletoast.StyleableToast.makeText(addAuthorizationDeviceFragment.requireContext(), addAuthorizationDeviceFragment.getString(R.string.alert_generic_unknown_error), 1, R.style.stylabletoast_error).show();
                    addAuthorizationDeviceFragment.getActivity().finish();
                    return;
                } else {
                    return;
                }
            case 2:
                Logger eventLog = AddAuthorizationDeviceFragment.LOG;
                addAuthorizationDeviceFragment.getClass();
                if (MonthHelpers.isEqual(1, status.kind)) {
                    AddAuthorizationDeviceFragment.LOG.getClass();
                    // A result-ready event starts the event's transaction as ADD_NEW_DEVICE. Each
                    // comparison puts the constant first, so a null event type matches no branch
                    // and is ignored without throwing.
                    WebsocketNotificationType websocketNotificationType = WebsocketNotificationType.TRANSACTION_RESULT_READY;
                    WebSocketTransactionResponseEvent webSocketTransactionResponseEvent = (WebSocketTransactionResponseEvent) status.data;
                    if (websocketNotificationType.equals(webSocketTransactionResponseEvent.getType())) {
                        ((AuthorizationDeviceViewModel) addAuthorizationDeviceFragment.viewModel).startTransaction(webSocketTransactionResponseEvent.getTransactionId(), TransactionType.ADD_NEW_DEVICE);
                        return;
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED.equals(webSocketTransactionResponseEvent.getType())) {
                        io.github.muddz.styleabletoast.StyleableToast.makeText(addAuthorizationDeviceFragment.requireContext(), addAuthorizationDeviceFragment.getString(R.string.authorizationdevice_add_canceled), 1, R.style.stylabletoast_info).show();
                        addAuthorizationDeviceFragment.getActivity().finish();
                        return;
                    } else if (WebsocketNotificationType.TRANSACTION_INPROGRESS.equals(webSocketTransactionResponseEvent.getType())) {
                        return;
                    } else {
                        // Result code 2 is set before finish() so it reaches whoever started the
                        // activity; a success toast follows.
                        if (WebsocketNotificationType.DEVICE_ACTIVATION.equals(webSocketTransactionResponseEvent.getType())) {
                            addAuthorizationDeviceFragment.getActivity().setResult(2);
                            io.github.muddz.styleabletoast.StyleableToast.makeText(addAuthorizationDeviceFragment.requireContext(), addAuthorizationDeviceFragment.getString(R.string.authorizationdevice_add_success), 1, R.style.stylabletoast_info).show();
                            addAuthorizationDeviceFragment.getActivity().finish();
                            return;
                        }
                        return;
                    }
                } else if (!MonthHelpers.isEqual(2, status.kind)) {
                    return;
                } else {
                    AddAuthorizationDeviceFragment.LOG.getClass();
                    addAuthorizationDeviceFragment.binding.iconView.setImageBitmap(null);
                    AuthorizationDeviceViewModel authorizationDeviceViewModel = (AuthorizationDeviceViewModel) addAuthorizationDeviceFragment.viewModel;
                    authorizationDeviceViewModel.activationCodeText.set(addAuthorizationDeviceFragment.getString(R.string.alert_generic_unknown_error));
                    return;
                }
            default:
                Logger errorLog = AddAuthorizationDeviceFragment.LOG;
                addAuthorizationDeviceFragment.getClass();
                if (MonthHelpers.isEqual(2, status.kind)) {
                    // Uses the ResultException's own message when ErrorUtils can turn status.error
                    // into one, and otherwise the generic error text.
                    ResultException asServiceException = ErrorUtils.asServiceException(status.error);
                    if (asServiceException != null) {
                        MonthHelpers.showToast(addAuthorizationDeviceFragment.requireContext(), 1, R.style.stylabletoast_error, asServiceException.result.getMessage());
                    } else {
                        MonthHelpers.showToast(addAuthorizationDeviceFragment.requireContext(), 1, R.style.stylabletoast_error, addAuthorizationDeviceFragment.getString(R.string.alert_generic_unknown_error));
                    }
                    // The cancel button is re-enabled after every failure, whichever message was
                    // shown. Kind 1 results do nothing in this handler.
                    addAuthorizationDeviceFragment.binding.cancelButton.setEnabled(true);
                    return;
                }
                MonthHelpers.isEqual(1, status.kind);
                return;
        }
    }
}
