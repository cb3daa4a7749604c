/*
 * Listens for text edits and clears the recipient name error on the bound transfer view model.
 * setViewModel stores the model and returns this listener only when a model is given.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;

public final class TransferTextChangeListener implements TextViewBindingAdapter.OnTextChanged {

    public TransferNotifier viewModel;

    public final TransferTextChangeListener setViewModel(TransferNotifier viewModel) {
        this.viewModel = viewModel;
        // Returns null for a null model, so the result can be handed on directly as no listener.
        return viewModel == null ? null : this;
    }

    // Any edit clears the recipient name error.
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // This needs a non-null TransferViewModel from setViewModel. The changed text and its
        // positions are not used.
        TransferViewModel transferViewModel2 = (TransferViewModel) this.viewModel;
        transferViewModel2.recipientNameErrorText.set(null);
        transferViewModel2.recipientNameError.set(Boolean.FALSE);
    }
}
