/*
 * Reformats one of two currency inputs of AccountBalancePushNotificationFragment when it gains or
 * loses focus, using the fragment's view model cast to BaseViewModel. Mode 0 picks amountInput and
 * any other mode picks secondAmountInput. The current text goes through formatForCountry with
 * false when focus is gained and with true when it is lost, and the result replaces the input's
 * text.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.viewmodel.BaseViewModel;

public final class AccountBalanceFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the input: 0 means amountInput and every other value means secondAmountInput.
     */
    public final int mode;
    /**
     * Read on each focus change, so its binding and viewModel must already be set by the time the
     * input can take focus.
     */
    public final AccountBalancePushNotificationFragment fragment;

    public AccountBalanceFocusListener(AccountBalancePushNotificationFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                AccountBalancePushNotificationFragment fragment = this.fragment;
                if (z) {
                    // The order is watcher off, replace text, watcher on, so the watcher is
                    // disabled for exactly this one setText and enabled again right after it.
                    fragment.binding.amountInput.setWatcherEnabled(false);
                    CurrencyEditText currencyEditText = fragment.binding.amountInput;
                    currencyEditText.setText(((BaseViewModel) fragment.viewModel).formatForCountry(currencyEditText.getText().toString(), false));
                    fragment.binding.amountInput.setWatcherEnabled(true);
                    return;
                }
                // Focus lost: the same three steps as above, except that formatForCountry gets
                // true instead of false.
                fragment.binding.amountInput.setWatcherEnabled(false);
                CurrencyEditText currencyEditText2 = fragment.binding.amountInput;
                currencyEditText2.setText(((BaseViewModel) fragment.viewModel).formatForCountry(currencyEditText2.getText().toString(), true));
                fragment.binding.amountInput.setWatcherEnabled(true);
                return;
            default:
                AccountBalancePushNotificationFragment fragment2 = this.fragment;
                if (z) {
                    fragment2.binding.secondAmountInput.setWatcherEnabled(false);
                    CurrencyEditText currencyEditText3 = fragment2.binding.secondAmountInput;
                    currencyEditText3.setText(((BaseViewModel) fragment2.viewModel).formatForCountry(currencyEditText3.getText().toString(), false));
                    fragment2.binding.secondAmountInput.setWatcherEnabled(true);
                    return;
                }
                // The second input repeats the first branch's steps, with false on focus gain and
                // true here on focus loss.
                fragment2.binding.secondAmountInput.setWatcherEnabled(false);
                CurrencyEditText currencyEditText4 = fragment2.binding.secondAmountInput;
                currencyEditText4.setText(((BaseViewModel) fragment2.viewModel).formatForCountry(currencyEditText4.getText().toString(), true));
                fragment2.binding.secondAmountInput.setWatcherEnabled(true);
                return;
        }
    }
}
