/*
 * Observes one of the authorization view model's result streams, where the index fixed at
 * construction picks how a Result2 is handled; every value must be a Result2. Index 0 sets up
 * device selection from the device list, index 1 reacts to websocket events on the running
 * transaction, index 2 finishes the transaction, and index 3 handles errors only. In branches 2
 * and 3, a result of kind 2 shows a generic error toast and closes the activity. In branch 2, a
 * result of kind 1 stores the outcome on the edit and moves to the screen for the kobil method.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.TransactionResult;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

public final class TransactionResultObserver implements Observer {
    public final AuthorizationFragment f;
    public final int i;
    public TransactionResultObserver(AuthorizationFragment f, int i) {
        this.i = i;
        this.f = f;
    }
    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        switch (i){
            case 0: {
                // Available authorization devices
                f.setProgressVisible(false);
                // With kind 1, more than one device enables selection through ActionClickListener
                // index 1, and exactly one device leaves the button shown but disabled. An empty
                // list changes neither the enabled state nor the listener.
                if (MonthHelpers.isEqual(1, result.kind)) {
                    AuthorizationFragment.LOG.getClass();
                    f.selectDeviceButton.setVisibility(View.VISIBLE);
                    AuthorizationDevice selectedDevice = ((BaseTransactionViewModel) f.getViewModel()).selectedDevice;
                    if (((BaseTransactionViewModel) f.getViewModel()).devices.size() > 1) {
                        f.selectDeviceButton.setEnabled(true);
                        f.selectDeviceButton.setOnClickListener(new ActionClickListener(f, 1));
                    } else if (((BaseTransactionViewModel) f.getViewModel()).devices.size() == 1) {
                        f.selectDeviceButton.setEnabled(false);
                        f.selectDeviceButton.setOnClickListener(null);
                    }
                    // A device already chosen in the view model is applied again, which restores
                    // the button text and enables the positive button.
                    if (selectedDevice != null) {
                        f.onDeviceSelected(selectedDevice);
                    }
                } else if (MonthHelpers.isEqual(2, result.kind)) {
                    AuthorizationFragment.LOG.getClass();
                }
                return;
            }
            case 1: {
                // Websocket notifications about the running transaction
                if (MonthHelpers.isEqual(1, result.kind)) {
                    // For kind 1 the data must be a WebSocketTransactionResponseEvent; other event
                    // types pass through without any UI change.
                    WebSocketTransactionResponseEvent event = (WebSocketTransactionResponseEvent) result.data;
                    if (WebsocketNotificationType.TRANSACTION_INPROGRESS.equals(event.getType())) {
                        f.setProgressVisible(true);
                    } else if (WebsocketNotificationType.TRANSACTION_RESULT_READY.equals(event.getType())) {
                        // A ready result starts the transaction with the event's id and the
                        // subclass's transaction type.
                        f.getViewModel().startTransaction(event.getTransactionId(), f.getTransactionType());
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED.equals(event.getType())) {
                        // Marks the edit canceled, then moves to the same screen that a finished
                        // transaction uses.
                        f.eserviceEdit.setCanceled(true);
                        f.replaceContentFragment(f.getActivityClassForMethod("kobil"));
                    }
                    AuthorizationFragment.LOG.getClass();
                } else {
                    AuthorizationFragment.LOG.getClass();
                }
                return;
            }
            case 2: {
                // Result of the authorized transaction
                f.setProgressVisible(false);
                ((SessionManager) f.sessionManager).clearAccountCaches();
                if (MonthHelpers.isEqual(1, result.kind)) {
                    TransactionResult transactionResult = (TransactionResult) result.data;
                    AuthorizationFragment.LOG.getClass();
                    // Canceled is reset to false and the document URL stored before the next
                    // screen is created from the edit.
                    f.eserviceEdit.setCanceled(false);
                    f.eserviceEdit.setOrderDocumentUrl(transactionResult.getTransactionDocumentUrl());
                    f.replaceContentFragment(f.getActivityClassForMethod("kobil"));
                } else if (MonthHelpers.isEqual(2, result.kind)) {
                    AuthorizationFragment.LOG.getClass();
                    Context context = f.requireContext();
                    String message = f.getString(R.string.alert_generic_unknown_error);
                    io.github.muddz.styleabletoast.StyleableToast.makeText(context, message, 1, R.style.stylabletoast_error).show();
                    // requireContext and requireActivity throw if the fragment is detached when
                    // the result arrives.
                    f.requireActivity().finish();
                }
                return;
            }
            default: {
                // Only errors are handled here
                if (MonthHelpers.isEqual(2, result.kind)) {
                    Context context = f.requireContext();
                    String message = f.getString(R.string.alert_generic_unknown_error);
                    io.github.muddz.styleabletoast.StyleableToast.makeText(context, message, 1, R.style.stylabletoast_error).show();
                    f.getActivity().finish();
                }
                return;
            }
        }
    }
}
