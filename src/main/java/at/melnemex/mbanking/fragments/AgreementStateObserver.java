/*
 * One Observer class serves several LiveData streams of the agreement screen, and the int given at
 * construction picks which handler gets each change and what type the value is cast to. Every
 * handler reads or writes the fragment's binding and view model, so it may only run while the
 * fragment's view exists. The device handler calls startListening on the view model. A
 * TRANSACTION_RESULT_READY socket event then calls startTransaction, and a transaction result of
 * kind 1 or 2 finishes the activity. The agreement handler rebuilds the list of document rows.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.databinding.AgreementBinding;
import at.melnemex.mbanking.models.AffirmationNetigateAgreement;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.viewmodel.AgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

public final class AgreementStateObserver implements Observer {

    public final NetigateAgreementFragment fragment;

    /**
     * Selects the handler: 0 is the close flag, 1 the agreement, 2 the transaction result, 3 the
     * socket event, and any other value the device list; a kind that does not match the stream's
     * value type fails with a ClassCastException in onChanged.
     */
    public final int kind;

    public AgreementStateObserver(NetigateAgreementFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {

            case 0 -> {
                onCloseRequested((Boolean) obj);
            }
            case 1 -> {
                onAgreementLoaded((AffirmationNetigateAgreement) obj);
            }
            case 2 -> {
                onTransactionResult((Result2) obj);
            }
            case 3 -> {
                onTransactionEvent((Result2) obj);
            }
            default -> {
                onDevicesLoaded((Result2) obj);
            }
        }
    }

    private void onCloseRequested(Boolean bool) {

        NetigateAgreementFragment.logger.getClass();
        // The Boolean is unboxed here, so a null value throws a NullPointerException; false leaves
        // the screen open.
        if (bool) {
            fragment.getActivity().finish();
        }


    }

    private void onAgreementLoaded(AffirmationNetigateAgreement agreement) {

        // Clearing first keeps repeated emissions from stacking duplicate rows; an agreement with
        // no documents leaves the container empty.
        fragment.binding.documentsContainer.removeAllViews();

        for (final AgreementDocument document : agreement.getDocuments()) {

            // Inflated with no parent and attachToRoot false, then added by hand on the next
            // lines; the click listener built with code 9 gets the fragment and this row's
            // document.
            final AgreementBinding itemBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.agreement_document, null, false);
            itemBinding.setDocument(document);
            fragment.binding.documentsContainer.addView(itemBinding.getRoot());

            itemBinding.getRoot().setOnClickListener(new at.melnemex.mbanking.activities.signing.ClickActionListener(9, fragment, document));
        }

        // Scrolls back to the top so a refreshed list starts at its first document.
        fragment.binding.scrollView.scrollTo(0, 0);


    }

    private void onTransactionResult(Result2 transactionResult) {

        NetigateAgreementFragment.logger.getClass();
        // Kind 2 and kind 1 both close the activity; any other kind leaves the screen open.
        if (MonthHelpers.isEqual(2, transactionResult.kind)) {

            NetigateAgreementFragment.logger.getClass();
            fragment.getActivity().finish();

        } else if (MonthHelpers.isEqual(1, transactionResult.kind)) {

            NetigateAgreementFragment.logger.getClass();
            fragment.getActivity().finish();

        }


    }

    private void onTransactionEvent(Result2 transactionResult) {

        NetigateAgreementFragment.logger.getClass();
        // Only kind 1 results are read, and their data is cast to
        // WebSocketTransactionResponseEvent. TRANSACTION_RESULT_READY makes the view model start
        // the transaction with that id as an AGREEMENT, TRANSACTION_CANCELED only shows a toast
        // and keeps the screen open, and any other type is ignored.
        if (MonthHelpers.isEqual(1, transactionResult.kind)) {

            if (WebsocketNotificationType.TRANSACTION_RESULT_READY.equals(((WebSocketTransactionResponseEvent) transactionResult.data).getType())) {

                ((BaseAgreementViewModel) fragment.viewModel).startTransaction(((WebSocketTransactionResponseEvent) transactionResult.data).getTransactionId(), TransactionType.AGREEMENT);

            } else if (WebsocketNotificationType.TRANSACTION_CANCELED.equals(((WebSocketTransactionResponseEvent) transactionResult.data).getType())) {

                MonthHelpers.showToast(fragment.requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_info, fragment.getString(R.string.agreement_affirmation_canceled));

            }
        }


    }

    private void onDevicesLoaded(Result2 viewModelState) {

        // Runs on every emission before the kind check, so even a kind 2 state leaves the button
        // enabled.
        fragment.binding.authorizationDeviceButton.setEnabled(true);

        // startListening opens the socket stream whose events reach onTransactionEvent through the
        // kind 3 observer.
        if (MonthHelpers.isEqual(1, viewModelState.kind)) {

            ((BaseTransactionViewModel) fragment.viewModel).startListening();
            NetigateAgreementFragment.logger.getClass();
            fragment.binding.authorizationDeviceButton.setVisibility(View.VISIBLE);
            AuthorizationDevice currentlySelectedDevice = ((BaseTransactionViewModel) fragment.viewModel).selectedDevice;
            // The device count decides the button. With more than one device a tap opens the
            // selection activity with the Parcels-wrapped list under "extra" and the fragment's
            // requestCode. With exactly one the button is disabled, and with none it shows the
            // no-device text. For example, 3 devices give an enabled chooser, while 1 device gives
            // a disabled button.
            if (((BaseTransactionViewModel) fragment.viewModel).devices.size() > 1) {
                fragment.binding.authorizationDeviceButton.setEnabled(true);
                fragment.binding.authorizationDeviceButton.setOnClickListener(v -> fragment.startActivityForResult(new android.content.Intent(fragment.getContext(), at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity.class).putExtra("extra", org.parceler.Parcels.wrap(((BaseTransactionViewModel) fragment.viewModel).devices)), fragment.requestCode));
            } else if (((BaseTransactionViewModel) fragment.viewModel).devices.size() == 1) {
                fragment.binding.authorizationDeviceButton.setEnabled(false);
                fragment.binding.authorizationDeviceButton.setOnClickListener(null);
            } else if (((BaseTransactionViewModel) fragment.viewModel).devices.isEmpty()) {
                fragment.binding.authorizationDeviceButton.setText(R.string.authorizationdevice_no_device_available);
            }
            // if it's selected device
            if (currentlySelectedDevice != null) {
                // The selected device, read before the count check, is passed back to the view
                // model, and its name replaces the button text, including any no-device text set
                // above.
                NetigateAgreementFragment.logger.getClass();
                ((AgreementViewModel) fragment.viewModel).selectDevice(currentlySelectedDevice);
                fragment.binding.authorizationDeviceButton.setText(currentlySelectedDevice.name);
            }

        } else if (MonthHelpers.isEqual(2, viewModelState.kind)) {

            NetigateAgreementFragment.logger.getClass();
        }


    }
}
