/*
 * Reformats two text fields of TransferNewFragment when they gain or lose focus, reading and
 * writing through the fragment's binding and viewModel. Each instance serves one field, chosen by
 * kind: 0 is the IBAN input, and any other value is the amount input.
 */
package at.melnemex.mbanking.activities.transfer;

import android.view.View;

import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.models.Country;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.reflect.MiscUtilsKt;

public final class AmountFocusListener implements android.view.View.OnFocusChangeListener {
    public final TransferNewFragment fragment;
    /**
     * Selects the branch in onFocusChange. Only 0 is tested, so every other value means the amount
     * field.
     */
    public final int kind;

    public AmountFocusListener(final TransferNewFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Reformatting happens only in IBAN mode, but onIbanToggle below runs in either
                // mode. On losing focus, every non-alphanumeric character is stripped before
                // formatAccountNumber, so "AB12 34-56" first becomes "AB123456". On gaining focus
                // only spaces are removed, so "AB12 34-56" becomes "AB1234-56".
                if (this.fragment.viewModel.ibanMode) {
                    String origIbanText;
                    if (!hasFocus) {
                        origIbanText = this.fragment.binding.ibanInput.getText().toString();
                        if (origIbanText != null) {
                            origIbanText = origIbanText.replaceAll("[^a-zA-Z0-9]", "");
                        }

                        origIbanText = MiscUtilsKt.formatAccountNumber(origIbanText, false);
                        this.fragment.binding.ibanInput.setText(origIbanText);
                    } else {
                        TextInputEditText ibanText = this.fragment.binding.ibanInput;
                        origIbanText = ibanText.getText().toString();
                        if (origIbanText != null) {
                            origIbanText = origIbanText.replaceAll(" ", "");
                        }

                        ibanText.setText(origIbanText);
                    }
                }

                this.fragment.viewModel.onIbanToggle(hasFocus);
                break;
            default:
                TransferViewModel viewModel;
                String inputAmount;
                if (hasFocus) {
                    // The watcher is switched off around setText and back on afterwards, so it
                    // does not react to the programmatic rewrite as if it were input.
                    this.fragment.binding.amountInput.setWatcherEnabled(false);
                    // The first argument is 0 when the selected country is Country.HU and 2
                    // otherwise. The last argument is false while the field has focus.
                    this.fragment.binding.amountInput.setText(TransferFormHelper.formatAmountWithGrouping(Country.HU.equals((viewModel = this.fragment.viewModel).getSelectedCountry()) ? 0 : 2, (inputAmount = this.fragment.binding.amountInput.getText().toString()), false));
                    this.fragment.binding.amountInput.setWatcherEnabled(true);
                } else {
                    this.fragment.binding.amountInput.setWatcherEnabled(false);
                    // This is the same reformat as on focus gain, except that the last argument is
                    // true once the field loses focus.
                    this.fragment.binding.amountInput.setText(TransferFormHelper.formatAmountWithGrouping(Country.HU.equals((viewModel = this.fragment.viewModel).getSelectedCountry()) ? 0 : 2, (inputAmount = this.fragment.binding.amountInput.getText().toString()), true));
                    this.fragment.binding.amountInput.setWatcherEnabled(true);
                }
                break;
        }
    }
}
