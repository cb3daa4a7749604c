/*
 * Key listener for AccountTurnoverPushAlertFragment that reacts only to the Enter key going down.
 * Kind 0 works the second switch, and any other kind saves through the view model. It returns true
 * only for an Enter key-down, so other keys and key-ups pass through.
 */
package at.melnemex.mbanking.fragments;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class EnterKeyListener implements View.OnKeyListener {

    public final AccountTurnoverPushAlertFragment owner;
    public final int kind;

    public EnterKeyListener(final AccountTurnoverPushAlertFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(final View view, final int code, final KeyEvent event) {
        boolean result = false;
        AccountTurnoverPushAlertFragment owner = this.owner;
        switch (kind) {
            case 0:
                // Enter toggles the switch, or moves on to the input once it is on
                if (event.getAction() == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_ENTER) {
                    // Example: with the switch off, the first Enter turns it on and the second
                    // moves focus to the amount input.
                    if (owner.binding.secondSwitch.isChecked()) {
                        owner.binding.secondAmountInput.requestFocus();
                    } else {
                        SwitchCompat alertSwitch = owner.binding.secondSwitch;
                        alertSwitch.setChecked(!alertSwitch.isChecked());
                    }
                    result = true;
                }
                return result;
            default:
                // Every kind other than 0 lands here.
                if (event.getAction() == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_ENTER) {
                    owner.viewModel.save();
                    result = true;
                }
                return result;
        }
    }
}
