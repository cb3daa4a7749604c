/*
 * Observes values for an EboxAgreementFragment, with one class serving four roles picked by the
 * mode given to the constructor. Mode 0 expects a Boolean, while modes 1, 2 and the default expect
 * Result2 values. Each branch casts the value to its own type, so each mode must observe data of
 * the matching type. Depending on the mode, it closes the host activity, starts or reports the
 * agreement transaction from websocket events, or sets up the authorization device button once
 * kind 1 arrives.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.EboxAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

@SuppressWarnings("unchecked")
public final class TransactionObserver implements Observer {
    public final EboxAgreementFragment fragment;
    /**
     * Picks the branch in onChanged: 0, 1 or 2, and any other value takes the default branch.
     */
    public final int mode;

    public TransactionObserver(EboxAgreementFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        final EboxAgreementFragment fragment = this.fragment;
        switch(mode) {
            case 0: {
                EboxAgreementFragment f = fragment;
                Boolean status = (Boolean) value;

                // Only true finishes the activity; false leaves the screen open.
                if(status == true) {
                    f.getActivity().finish();
                }
            } break;
            case 1: {
                Result2<?> transactionResult = (Result2<?>) value;

                // Kinds 2 and 1 both finish the activity; any other kind is ignored.
                if (MonthHelpers.isEqual(2, transactionResult.kind)) {
                    fragment.getActivity().finish();
                } else if (MonthHelpers.isEqual(1, transactionResult.kind)) {
                    fragment.getActivity().finish();
                }
            } break;
            case 2: {
                EboxAgreementFragment f = fragment;
                Result2<WebSocketTransactionResponseEvent> transactionResult = (Result2<WebSocketTransactionResponseEvent>) value;
                if (MonthHelpers.isEqual(1, transactionResult.kind)) {
                    // Only kind 1 events are handled. A ready result starts the transaction with
                    // its id as an agreement, a cancel shows a long error toast, and any other
                    // type does nothing.
                    if (WebsocketNotificationType.TRANSACTION_RESULT_READY.equals(transactionResult.data.getType())) {
                        ((BaseAgreementViewModel) f.viewModel).startTransaction(transactionResult.data.getTransactionId(), TransactionType.AGREEMENT);
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED.equals(transactionResult.data.getType())
                    ){
                        MonthHelpers.showToast(f.requireContext(),
                                Toast.LENGTH_LONG, R.style.stylabletoast_error, f.getString(R.string.agreement_ebox_canceled));
                    }
                }
            } break;
            // Default mode: on kind 1 it starts listening and sets up the device button according
            // to how many devices the view model holds.
            default: {
                Result2<?> transactionResult = (Result2<?>) value;

                if (MonthHelpers.isEqual(1, transactionResult.kind)) {
                    ((EboxAgreementViewModel) fragment.viewModel).startListening();
                    fragment.binding.authorizationDeviceButton.setVisibility(View.VISIBLE);
                    EboxAgreementViewModel viewModel = (EboxAgreementViewModel) fragment.viewModel;
                    // Read once here and applied after the count checks below.
                    AuthorizationDevice chosenDevice = viewModel.selectedDevice;
                    // With three devices, the button opens the selection screen with the wrapped
                    // device list and the fragment's request code. With one device it is disabled
                    // and its listener removed. With none it shows the no-device text.
                    if (viewModel.devices.size() > 1) {
                        fragment.binding.authorizationDeviceButton.setEnabled(true);
                        fragment.binding.authorizationDeviceButton.setOnClickListener(v -> {
                            fragment.startActivityForResult(new android.content.Intent(fragment.getContext(), at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity.class).putExtra("extra", org.parceler.Parcels.wrap(viewModel.devices)), fragment.requestCode);
                        });
                    } else if (((EboxAgreementViewModel) fragment.viewModel).devices.size() == 1) {
                        fragment.binding.authorizationDeviceButton.setEnabled(false);
                        fragment.binding.authorizationDeviceButton.setOnClickListener(null);
                    } else if (((EboxAgreementViewModel) fragment.viewModel).devices.size() == 0) {
                        fragment.binding.authorizationDeviceButton.setText(R.string.authorizationdevice_no_device_available);
                    }
                    // A chosen device is selected in the view model, and its name replaces any
                    // button text set above, including the no-device text.
                    if(null != chosenDevice) {
                        ((BaseTransactionViewModel) fragment.viewModel).selectDevice(chosenDevice);

                        fragment.binding.authorizationDeviceButton.setText(chosenDevice.name);
                    }
                }
            } break;
        }
    }
}
