/*
 * Text-change callback for a transfer form's BIC input: each edit resets the view model's bicError
 * to false and bicErrorText to null. The target is supplied through setActivity before the
 * callback fires.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        public at.melnemex.mbanking.activities.transfer.TransferNotifier value;
        public final TextChangeListener setActivity( at.melnemex.mbanking.activities.transfer.TransferNotifier value) {
            this.value = value;
            // Returns null rather than this when no target is given, so a null target yields no
            // listener.
            return (value == null) ? null : this;
        }
        @Override
        public final void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            // Editing the BIC clears its error state.
            at.melnemex.mbanking.activities.transfer.TransferViewModel activity = (at.melnemex.mbanking.activities.transfer.TransferViewModel) this.value;
            // Needs a non-null value that is a TransferViewModel; the cast above and these calls
            // depend on it.
            activity.bicError.set(Boolean.FALSE);
            activity.bicErrorText.set(null);
        }
    }
