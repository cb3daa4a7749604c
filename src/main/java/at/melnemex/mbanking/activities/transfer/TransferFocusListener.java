package at.melnemex.mbanking.activities.transfer;

import android.view.View;
import android.widget.EditText;

import at.melnemex.mbanking.models.SecondaryIdType;

import com.google.android.material.datepicker.DateSelector;

/**
 * Helper class to handle focus change.
 */
public final class TransferFocusListener implements android.view.View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public TransferFocusListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(final View v, boolean hasFocus) {
        // Kind 0 validates the bank code when focus is lost. Any other kind passes target, which
        // must be an EditText array, and hides the keyboard once none of them has focus.
        switch (this.kind) {
            case 0:
                TransferNewFragment owner = (TransferNewFragment) this.target;
                TransferViewModel vm = owner.viewModel;
                if (!hasFocus) {
                    // Processing continues only when this check on the bank code passes.
                    if (!org.apache.commons.lang3.StringUtils.isNotEmpty((CharSequence) vm.bankCode.get())) {
                        return;
                    }

                    // A null type counts as allowed. Any type other than IBAN or ACCOUNT_NUMBER
                    // skips validation.
                    if (vm.secondaryIdType != null && !SecondaryIdType.IBAN.equals(vm.secondaryIdType)) {
                        if (!SecondaryIdType.ACCOUNT_NUMBER.equals(vm.secondaryIdType)) {
                            return;
                        }
                    }

                    vm.validateBankCode(vm.getSelectedCountry(), vm.bankCode.get(), vm.ibanMode);
                }
                break;
            case 1:
            default:
                // DateSelector's keyboard auto-hide: hides it once none of the fields has focus.
                for (EditText editText : (EditText[]) this.target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                com.google.android.material.internal.ViewUtils.hideKeyboard(v, false);
                break;
        }
    }
}
