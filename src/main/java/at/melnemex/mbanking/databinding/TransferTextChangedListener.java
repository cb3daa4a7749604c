/*
 * Reacts to text edits in a transfer form field by clearing the view model's IBAN error flag and
 * message, then asking it to update the BIC for the selected country, the new text and the current
 * IBAN mode.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;

public final class TransferTextChangedListener implements TextViewBindingAdapter.OnTextChanged {
    public TransferNotifier target;

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // target must be a TransferViewModel set through withTarget, and charSequence must not be
        // null, before text changes arrive.
        final TransferViewModel targetTransferViewModel = (TransferViewModel)this.target;
        // The error state is cleared before updateBic, so any error that updateBic sets is not
        // overwritten.
        targetTransferViewModel.ibanError.set(Boolean.FALSE);
        targetTransferViewModel.ibanErrorText.set(null);
        final boolean ibanMode = targetTransferViewModel.ibanMode;
        final String text = charSequence.toString();
        targetTransferViewModel.updateBic(targetTransferViewModel.getSelectedCountry(), text, ibanMode);
    }

    public final TransferTextChangedListener withTarget(final TransferNotifier target) {
        this.target = target;
        TransferTextChangedListener transferTextChangedListener;
        // Returns null instead of this for a null target, although the null target is still
        // stored.
        if (target == null) {
            transferTextChangedListener = null;
        } else {
            transferTextChangedListener = this;
        }
        return transferTextChangedListener;
    }
}
