/*
 * Reacts to edits of a transfer amount field. Each change first clears the amount error state on
 * the transfer view model; when the text is non-empty, it then validates the text and updates the
 * instant flag from the parsed amount and the selected country.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TransferTextWatcher implements TextViewBindingAdapter.OnTextChanged {

    public at.melnemex.mbanking.activities.transfer.TransferNotifier activity;

    /**
     * Returns null for a null value and this otherwise, so a null activity yields no listener
     * rather than one whose cast would fail.
     */
    public final TransferTextWatcher setActivity(at.melnemex.mbanking.activities.transfer.TransferNotifier value) {
        this.activity = value;
        return (value) == (null) ? null : this;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {
        // The stored notifier must be a TransferViewModel. The cast runs on every change, and a
        // null activity fails at the next line.
        at.melnemex.mbanking.activities.transfer.TransferViewModel activityViewModel = (at.melnemex.mbanking.activities.transfer.TransferViewModel) this.activity;

        activityViewModel.amountError.set(Boolean.FALSE);
        activityViewModel.amountErrorText.set(null);

        // isNotEmpty rejects both null and zero-length text, so clearing the field leaves the
        // errors reset and skips validation.
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(s)) {
            activityViewModel.validateAmount(s.toString());
            activityViewModel.updateInstantFlag(activityViewModel.parseAmount(s.toString()), activityViewModel.getSelectedCountry());
        }
    }
}
