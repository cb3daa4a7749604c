/*
 * Reformats an amount field of the push alert fragment whenever its focus changes, using the view
 * model's formatForCountry. Index 0 handles firstAmountInput and any other index handles
 * secondAmountInput, with the same steps for both.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.viewmodel.BaseViewModel;

public final class CurrencyFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final AccountTurnoverPushAlertFragment owner;

    public CurrencyFocusListener(AccountTurnoverPushAlertFragment owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.index) {
            case 0:
            
                // Gaining focus formats the current text with false as the second argument and
                // losing focus formats it with true, so the field's text is rewritten on every
                // focus change.
                if (hasFocus) {
                    // The watcher is switched off only while setText runs and is switched back on
                    // right after, so it is not enabled while the reformatted text is set.
                    owner.binding.firstAmountInput.setWatcherEnabled(false);
                    owner.binding.firstAmountInput.setText(((BaseViewModel) owner.viewModel).formatForCountry(owner.binding.firstAmountInput.getText().toString(), false));
                    owner.binding.firstAmountInput.setWatcherEnabled(true);
                } else {
                    owner.binding.firstAmountInput.setWatcherEnabled(false);
                    owner.binding.firstAmountInput.setText(((BaseViewModel) owner.viewModel).formatForCountry(owner.binding.firstAmountInput.getText().toString(), true));
                    owner.binding.firstAmountInput.setWatcherEnabled(true);
                }
                break;
            default:
                // Same steps as case 0, applied to secondAmountInput.
                if (hasFocus) {
                    owner.binding.secondAmountInput.setWatcherEnabled(false);
                    owner.binding.secondAmountInput.setText(((BaseViewModel) owner.viewModel).formatForCountry(owner.binding.secondAmountInput.getText().toString(), false));
                    owner.binding.secondAmountInput.setWatcherEnabled(true);
                } else {
                    owner.binding.secondAmountInput.setWatcherEnabled(false);
                    owner.binding.secondAmountInput.setText(((BaseViewModel) owner.viewModel).formatForCountry(owner.binding.secondAmountInput.getText().toString(), true));
                    owner.binding.secondAmountInput.setWatcherEnabled(true);
                }
        }
    }
}
