/*
 * Text-change listener that clears a transfer form field's secondary-id error as soon as the text
 * is edited.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;

public final class TransferTextResetListener implements TextViewBindingAdapter.OnTextChanged {

	public TransferNotifier target;

	/**
	 * Returns this for chaining, or null when the notifier is null.
	 */
	public final TransferTextResetListener setTarget(TransferNotifier notifier) {
		target = notifier;
		return (notifier == null) ? null : this;
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// Editing the field clears its pending error state
		TransferViewModel objVariableValue1 = ((TransferViewModel) target);
		// Requires target to be set to a TransferViewModel before any text change arrives, or the
		// cast fails.
		objVariableValue1.secondaryIdErrorFlag.set(Boolean.FALSE);
		objVariableValue1.secondaryIdError.set(null);
	}

}
