/*
 * Text-change listener that clears the transfer reference error on every change.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TransferResetListener implements TextViewBindingAdapter.OnTextChanged {
    public at.melnemex.mbanking.activities.transfer.TransferNotifier value;
    public final TransferResetListener setValue(at.melnemex.mbanking.activities.transfer.TransferNotifier value) {
        this.value = value;
        // Returns null for a null notifier, so the result can be installed directly as the
        // listener.
        return (this.value == null) ? null : this;
    }
    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        // The notifier must be a TransferViewModel. Any change clears referenceError and sets
        // referenceErrorFlag to FALSE.
        at.melnemex.mbanking.activities.transfer.TransferViewModel value = (at.melnemex.mbanking.activities.transfer.TransferViewModel) this.value;
        value.referenceError.set(null);
        value.referenceErrorFlag.set(java.lang.Boolean.FALSE);
    }
}
