/*
 * Copies the text of two amount inputs back into a turnover-setting view model on each
 * inverse-binding change. The switch id picks the input: 0 is the first, any other value the
 * second. The binding's view model is typed as PushTurnoverActions and is cast to
 * AccountTurnoverSettingViewModel before its text field is reached. A null view model or field
 * means the text is not stored.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedListener implements InverseBindingListener {
    /**
     * 0 maps the first input to incomingLimitText; every other value maps the second input to
     * outgoingLimitText.
     */
    public final int mSwitchId;
    public final AtmWithdrawalBinding mBinding;
    public TextChangedListener(AtmWithdrawalBinding binding, int switchId) {
        this.mSwitchId = switchId;
        this.mBinding = binding;
    }
    // Writes the text of an amount input back into the view model.
    @Override
    public final void onChange() {
        switch (mSwitchId) {
            case 0: {
                AtmWithdrawalBinding binding = this.mBinding;
                String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.firstAmountInput);
                at.melnemex.mbanking.viewmodel.PushTurnoverActions viewModel = binding.mViewModel;
                if (viewModel != null) {
                    // The text is stored as typed, as a String, with no parsing or range check of
                    // the amount.
                    ObservableField viewModelIncomingLimitText = ((at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) viewModel).incomingLimitText;
                    if (viewModelIncomingLimitText != null) {
                        viewModelIncomingLimitText.set(callbackArg_0);
                    }
                }
                return;
            }
            default: {
                AtmWithdrawalBinding binding = this.mBinding;
                String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.secondAmountInput);
                at.melnemex.mbanking.viewmodel.PushTurnoverActions viewModel = binding.mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelOutgoingLimitText = ((at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) viewModel).outgoingLimitText;
                    if (viewModelOutgoingLimitText != null) {
                        viewModelOutgoingLimitText.set(callbackArg_0);
                    }
                }
                return;
            }
        }
    }
}
