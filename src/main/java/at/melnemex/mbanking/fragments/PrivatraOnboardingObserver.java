/*
 * Routes the Privatra onboarding screen's LiveData streams to handlers that drive the fragment. A
 * successful device load calls startListening and wires the add button. A TRANSACTION_RESULT_READY
 * socket event starts the transaction. The transaction result, or a canceled event, opens
 * PrivatraOnboardingFinishActivity with a success flag and finishes this activity. The error
 * stream shows a toast and re-enables the add button. The remaining handlers show the account,
 * open account selection, go back, and rebuild the document checklist.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingFinishActivity;
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity;
import at.melnemex.mbanking.activities.signing.DocumentCheckedListener;
import at.melnemex.mbanking.databinding.CheckBoxProgressBinding;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.PrivaTraDocument;
import at.melnemex.mbanking.models.PrivatraOnboardingData;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

/**
 * Observer for the Privatra onboarding screen. kind picks the handler and the cast of the value.
 * kind 2 ignores the value, and 7 and above expects PrivatraOnboardingData.
 */
public final class PrivatraOnboardingObserver implements Observer {

    public final PrivatraOnboardingFragment fragment;

    /**
     * 0 expects an Account, 1 a Boolean whose value is not read, and 3 to 6 a Result2.
     */
    public final int kind;

    public PrivatraOnboardingObserver(PrivatraOnboardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {

            case 0 -> {
                onAccountChanged((Account) obj);
            }
            case 1 -> {
                onAccountSelectionRequested((Boolean) obj);
            }
            case 2 -> {
                onBackRequested();
            }
            case 3 -> {
                onTransactionEvent((Result2) obj);
            }
            case 4 -> {
                onOnboardingError((Result2) obj);
            }
            case 5 -> {
                onOnboardingResult((Result2) obj);
            }
            case 6 -> {
                onDevicesLoaded((Result2) obj);
            }
            default -> {
                onOnboardingDataLoaded((PrivatraOnboardingData) obj);
            }
        }
    }

    private void onAccountChanged(Account account) {

        // Each account the view model emits is shown in the account selection widget.
        fragment.binding.accountSelection.setAccount(account);


    }

    private void onAccountSelectionRequested(Boolean navigateOn) {

        PrivatraOnboardingFragment.LOG.getClass();
        final Bundle bundle = new Bundle();
        // The current account number is handed to the picker so it can preselect it; without an
        // account the extra is null.
        final Account selectedAccount = ((PrivatraOnboardingViewModel) fragment.viewModel).account;
        bundle.putString("accountNumberSelection", selectedAccount != null ? selectedAccount.getAccountNumberDisplay() : null);
        bundle.putBoolean("bluecodeonboarding", true);
        final Intent intent = new Intent(fragment.getContext(), AccountSelectionActivity.class);
        intent.putExtras(bundle);
        // Request code 1 identifies this launch when the picker's result comes back to the
        // fragment.
        fragment.startActivityForResult(intent, 1);


    }

    private void onBackRequested() {

        PrivatraOnboardingFragment.LOG.getClass();
        // Uses the activity's back handling rather than finishing the activity directly.
        fragment.getActivity().onBackPressed();


    }

    private void onTransactionEvent(Result2 transactionResult) {

        PrivatraOnboardingFragment.LOG.getClass();
        // Kind 1 events: READY starts the transaction with type PRIVATRA_ONBOARDING, CANCELED
        // opens the finish screen with success false and closes this one, and INPROGRESS shows the
        // progress container. Kind 2 is only logged.
        if (MonthHelpers.isEqual(1, transactionResult.kind)) {
            final WebSocketTransactionResponseEvent event = (WebSocketTransactionResponseEvent) transactionResult.data;
            if (WebsocketNotificationType.TRANSACTION_RESULT_READY.equals(event.getType())) {

                PrivatraOnboardingFragment.LOG.getClass();
                ((PrivatraOnboardingViewModel) fragment.viewModel).startTransaction(event.getTransactionId(), TransactionType.PRIVATRA_ONBOARDING);

            } else if (WebsocketNotificationType.TRANSACTION_CANCELED.equals(event.getType())) {

                final Intent intent = new Intent(fragment.getContext(), PrivatraOnboardingFinishActivity.class);
                intent.putExtra("success", false);
                fragment.startActivity(intent);
                fragment.getActivity().finish();

            } else if (WebsocketNotificationType.TRANSACTION_INPROGRESS.equals(event.getType())) {
                fragment.binding.progressContainer.setVisibility(View.VISIBLE);
            }

        } else if (MonthHelpers.isEqual(2, transactionResult.kind)) {

            PrivatraOnboardingFragment.LOG.getClass();

        }


    }

    private void onOnboardingError(Result2 transactionResult) {
        PrivatraOnboardingFragment.LOG.getClass();

        // Only kind 2 counts as an error. If the error maps to a ResultException its message is
        // shown, and otherwise the generic unknown-error text is shown.
        if (MonthHelpers.isEqual(2, transactionResult.kind)) {
            final ResultException resultException = ErrorUtils.asServiceException(transactionResult.error);
            if (resultException != null) {
                MonthHelpers.showToast(this.fragment.requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_error, resultException.result.getMessage());
            } else {
                MonthHelpers.showToast(this.fragment.requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_error, fragment.getString(R.string.alert_generic_unknown_error));
            }

            // Re-enables the add button after the error so the onboarding can be submitted again.
            fragment.binding.addButton.setEnabled(true);
        }


    }

    private void onOnboardingResult(Result2 transactionResult) {

        PrivatraOnboardingFragment.LOG.getClass();
        final Intent intent = new Intent(fragment.getContext(), PrivatraOnboardingFinishActivity.class);
        // Any non-null error means failure, and its message from ErrorUtils travels as
        // "snackbar_message" to the finish screen. Either way this activity is finished, so back
        // does not return to onboarding.
        if (transactionResult.error != null) {
            intent.putExtra("success", false);
            final String errorMessage = ErrorUtils.getErrorMessage(fragment.getContext(), transactionResult.error);
            intent.putExtra("snackbar_message", errorMessage);
        } else {
            intent.putExtra("success", true);
        }

        fragment.startActivity(intent);
        fragment.getActivity().finish();


    }

    private void onDevicesLoaded(Result2 viewModelState) {

        PrivatraOnboardingFragment.LOG.getClass();
        if (MonthHelpers.isEqual(1, viewModelState.kind)) {

            ((BaseTransactionViewModel) fragment.viewModel).startListening();
            PrivatraOnboardingFragment.LOG.getClass();
            fragment.binding.authorizationDeviceButton.setVisibility(View.VISIBLE);
            AuthorizationDevice currentlySelectedDevice = ((BaseTransactionViewModel) fragment.viewModel).selectedDevice;
            // With more than one device the button opens the chooser through listener 0, with one
            // it is disabled, and with none it shows the no-device text.
            if (((BaseTransactionViewModel) fragment.viewModel).devices.size() > 1) {
                fragment.binding.authorizationDeviceButton.setEnabled(true);
                fragment.binding.authorizationDeviceButton.setOnClickListener(new ClickActionListener(fragment, 0));
            } else if (((BaseTransactionViewModel) fragment.viewModel).devices.size() == 1) {
                fragment.binding.authorizationDeviceButton.setEnabled(false);
                fragment.binding.authorizationDeviceButton.setOnClickListener(null);
            } else if (((BaseTransactionViewModel) fragment.viewModel).devices.size() == 0) {
                fragment.binding.authorizationDeviceButton.setText(R.string.authorizationdevice_no_device_available);
            }
            // if it's selected device
            if (currentlySelectedDevice != null) {
                // A preselected device is pushed back into the view model, and its name replaces
                // the button text, including any no-device text.
                PrivatraOnboardingFragment.LOG.getClass();
                ((PrivatraOnboardingViewModel) fragment.viewModel).selectDevice(currentlySelectedDevice);
                fragment.binding.authorizationDeviceButton.setText(currentlySelectedDevice.name);
            }
            // The add button's click listener is attached only here, when a kind 1 device state
            // arrives.
            fragment.binding.addButton.setOnClickListener(new ClickActionListener(fragment, 1));

        } else if (MonthHelpers.isEqual(2, viewModelState.kind)) {

            PrivatraOnboardingFragment.LOG.getClass();
        }


    }

    private void onOnboardingDataLoaded(PrivatraOnboardingData data) {

        // Removes old rows so each emission rebuilds the checklist instead of appending
        // duplicates.
        fragment.binding.documentsContainer.removeAllViews();

        for (final PrivaTraDocument document : data.getDocuments()) {

            final CheckBoxProgressBinding itemBinding1 = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.privatra_onboarding_document, null, false);
            fragment.binding.documentsContainer.addView(itemBinding1.getRoot());
            // Each row starts with its progress bar hidden.
            itemBinding1.progressBar.setVisibility(View.GONE);

            // Boolean.TRUE.equals treats a null checked value as unchecked. The state is set
            // before the listener is attached, so the initial value does not fire it.
            itemBinding1.checkBox.setChecked(Boolean.TRUE.equals(document.getChecked()));
            itemBinding1.checkBox.setOnCheckedChangeListener(new DocumentCheckedListener(1, fragment, document));
            itemBinding1.label.setText(document.getName());
            // The title is kept in the label's tag. The label's click listener, code 10, receives
            // the whole row binding.
            itemBinding1.label.setTag(document.getTitle());
            itemBinding1.label.setOnClickListener(new at.melnemex.mbanking.activities.signing.ClickActionListener(10, fragment, itemBinding1));

        }


    }
}
