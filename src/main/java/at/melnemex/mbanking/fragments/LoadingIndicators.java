/*
 * Reacts to LiveData updates on the agreement-affirmation screen, with kind choosing one of five
 * handlers on the shared AffirmationAgreementFragment. Kind 0 rebuilds the list of agreement
 * documents. Kind 1 closes the activity for a result of kind 1 or 2. Kind 2 turns a websocket
 * event into starting the transaction or a canceled notice. Kind 3 sets up the
 * authorization-device button from the device result, and any other kind closes the activity on
 * true. The fragment's single viewModel is cast to BaseAgreementViewModel,
 * BaseTransactionViewModel and AuthorizationViewModel, so it must be an instance of all three.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.databinding.AgreementBinding;
import at.melnemex.mbanking.models.AffirmationAgreement;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.viewmodel.AuthorizationViewModel;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

import org.slf4j.Logger;

public final class LoadingIndicators implements Observer {
    /**
     * Handler selector for onChanged; values above 3, and negatives, reach the default Boolean
     * branch.
     */
    public final int kind;
    public final AffirmationAgreementFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        AffirmationAgreementFragment affirmationAgreementFragment = this.fragment;
        switch (i) {
            case 0:
                AffirmationAgreement affirmationAgreement = (AffirmationAgreement) obj;
                // The container is emptied first so a new agreement replaces the old document rows
                // rather than adding to them.
                affirmationAgreementFragment.binding.documentsContainer.removeAllViews();
                for (AgreementDocument agreementDocument : affirmationAgreement.getDocuments()) {
                    AgreementBinding agreementBinding = (AgreementBinding) DataBindingUtil.inflate(affirmationAgreementFragment.getLayoutInflater(), R.layout.agreement_document, null, false);
                    agreementBinding.setDocument(agreementDocument);
                    affirmationAgreementFragment.binding.documentsContainer.addView(agreementBinding.getRoot());
                    // Each row gets its own listener capturing its document, so a tap acts on that
                    // document only.
                    agreementBinding.getRoot().setOnClickListener(new ClickActionListener(8, affirmationAgreementFragment, agreementDocument));
                }
                // Scrolls back to the top after rebuilding, so a new agreement is shown from its
                // start.
                affirmationAgreementFragment.binding.scrollView.scrollTo(0, 0);
                return;
            case 1:
                Result2 result2 = (Result2) obj;
                Logger resultLog = AffirmationAgreementFragment.LOG;
                affirmationAgreementFragment.getClass();
                // Result kinds 2 and 1 both finish the activity; a kind matching neither leaves
                // the screen open.
                if (MonthHelpers.isEqual(2, result2.kind)) {
                    resultLog.getClass();
                    affirmationAgreementFragment.getActivity().finish();
                    return;
                } else if (MonthHelpers.isEqual(1, result2.kind)) {
                    resultLog.getClass();
                    affirmationAgreementFragment.getActivity().finish();
                    return;
                } else {
                    return;
                }
            case 2:
                Result2 eventResult = (Result2) obj;
                Logger eventLog = AffirmationAgreementFragment.LOG;
                affirmationAgreementFragment.getClass();
                if (MonthHelpers.isEqual(1, eventResult.kind)) {
                    WebsocketNotificationType websocketNotificationType = WebsocketNotificationType.TRANSACTION_RESULT_READY;
                    WebSocketTransactionResponseEvent webSocketTransactionResponseEvent = (WebSocketTransactionResponseEvent) eventResult.data;
                    // Only TRANSACTION_RESULT_READY and TRANSACTION_CANCELED are acted on; other
                    // event types, and results of a kind other than 1, are ignored. A ready event
                    // starts the transaction under its id with type AGREEMENT.
                    if (websocketNotificationType.equals(webSocketTransactionResponseEvent.getType())) {
                        ((BaseAgreementViewModel) affirmationAgreementFragment.viewModel).startTransaction(webSocketTransactionResponseEvent.getTransactionId(), TransactionType.AGREEMENT);
                        return;
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED.equals(webSocketTransactionResponseEvent.getType())) {
                        MonthHelpers.showToast(affirmationAgreementFragment.requireContext(), 1, R.style.stylabletoast_info, affirmationAgreementFragment.getString(R.string.agreement_affirmation_canceled));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Result2 deviceResult = (Result2) obj;
                // The button is re-enabled on every device result, errors included, before the
                // branches below may disable it again.
                affirmationAgreementFragment.binding.selectDeviceButton.setEnabled(true);
                Logger deviceLog = AffirmationAgreementFragment.LOG;
                if (MonthHelpers.isEqual(1, deviceResult.kind)) {
                    ((BaseTransactionViewModel) affirmationAgreementFragment.viewModel).startListening();
                    deviceLog.getClass();
                    affirmationAgreementFragment.binding.selectDeviceButton.setVisibility(View.VISIBLE);
                    // The selected device is read before the branches so it can be applied after
                    // the button has been configured by device count.
                    AuthorizationDevice authorizationDevice = ((BaseTransactionViewModel) affirmationAgreementFragment.viewModel).selectedDevice;
                    // Device count decides the button. With two or more it opens
                    // AuthorizationDeviceSelectionActivity for a result under deviceRequestCode,
                    // passing the list wrapped with Parcels. With exactly one it is disabled with
                    // no listener. With none it shows the no-device text but stays enabled with
                    // its old listener.
                    if (((BaseTransactionViewModel) affirmationAgreementFragment.viewModel).devices.size() > 1) {
                        affirmationAgreementFragment.binding.selectDeviceButton.setEnabled(true);
                        affirmationAgreementFragment.binding.selectDeviceButton.setOnClickListener(v -> affirmationAgreementFragment.startActivityForResult(new android.content.Intent(affirmationAgreementFragment.getContext(), at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity.class).putExtra("extra", org.parceler.Parcels.wrap(((BaseTransactionViewModel) affirmationAgreementFragment.viewModel).devices)), affirmationAgreementFragment.deviceRequestCode));
                    } else if (((BaseTransactionViewModel) affirmationAgreementFragment.viewModel).devices.size() == 1) {
                        affirmationAgreementFragment.binding.selectDeviceButton.setEnabled(false);
                        affirmationAgreementFragment.binding.selectDeviceButton.setOnClickListener(null);
                    } else if (((BaseTransactionViewModel) affirmationAgreementFragment.viewModel).devices.size() == 0) {
                        affirmationAgreementFragment.binding.selectDeviceButton.setText(R.string.authorizationdevice_no_device_available);
                    }
                    // Applied last, so a selected device's name replaces any text set above; with
                    // zero devices and a selected device, for example, the label shows the device
                    // name, not the no-device message.
                    if (authorizationDevice != null) {
                        deviceLog.getClass();
                        ((AuthorizationViewModel) affirmationAgreementFragment.viewModel).selectDevice(authorizationDevice);
                        affirmationAgreementFragment.binding.selectDeviceButton.setText(authorizationDevice.name);
                        return;
                    }
                    return;
                } else if (MonthHelpers.isEqual(2, deviceResult.kind)) {
                    deviceLog.getClass();
                    return;
                } else {
                    return;
                }
            default:
                // Unboxing throws NullPointerException if a null Boolean is posted; false leaves
                // the screen open.
                Boolean bool = (Boolean) obj;
                Logger closeLog = AffirmationAgreementFragment.LOG;
                affirmationAgreementFragment.getClass();
                if (bool.booleanValue()) {
                    affirmationAgreementFragment.getActivity().finish();
                    return;
                }
                return;
        }
    }

    /**
     * kind is fixed at construction, so one instance always serves the same handler.
     */
    public LoadingIndicators(AffirmationAgreementFragment affirmationAgreementFragment, int i) {
        this.kind = i;
        this.fragment = affirmationAgreementFragment;
    }
}
