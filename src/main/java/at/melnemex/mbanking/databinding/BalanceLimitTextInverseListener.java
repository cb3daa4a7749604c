/*
 * Copies text typed into one of two amount inputs back into the view model, as the reverse half of
 * a two-way binding. The switchIndex chosen at construction decides which input is read and which
 * observable field receives the text.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.viewmodel.AccountBalanceSettingViewModel;
import at.melnemex.mbanking.viewmodel.ResultConsumer;

public final class BalanceLimitTextInverseListener implements InverseBindingListener {

    /**
     * 0 selects amountInput and lowerLimitText; any other value selects secondAmountInput and
     * upperLimitText.
     */
    public final int switchIndex;
    public final AmountFormBinding binding;

    public BalanceLimitTextInverseListener(AmountFormBinding binding, int switchIndex) {
        this.switchIndex = switchIndex;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (this.switchIndex) {
            case 0:
                String typedText = TextViewBindingAdapter.getTextString(this.binding.amountInput);
                ResultConsumer viewModel = this.binding.viewModel;

                // With no view model, or a null target field, the typed text is dropped. A
                // non-null model must be an AccountBalanceSettingViewModel, or the cast throws
                // ClassCastException.
                if (viewModel != null) {
                    ObservableField<String> observableField = ((AccountBalanceSettingViewModel) viewModel).lowerLimitText;
                    if (observableField != null) {
                        observableField.set(typedText);
                    }
                }
                return;
            default:
                typedText = TextViewBindingAdapter.getTextString(this.binding.secondAmountInput);
                viewModel = this.binding.viewModel;

                if (viewModel != null) {
                    ObservableField<String> observableField = ((AccountBalanceSettingViewModel) viewModel).upperLimitText;
                    if (observableField != null) {
                        observableField.set(typedText);
                    }
                }
        }
    }
}
