/*
 * Copies the checked state of two switches back into a turnover-setting view model. The switch id
 * picks the view: 0 is enabledSwitch, any other value secondSwitch. The view model, typed as
 * PushTurnoverActions, is cast to AccountTurnoverSettingViewModel to reach the matching enabled
 * flag. Nothing is stored when the view model or the field is null.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public final class ToggleCheckedListener implements InverseBindingListener {
    /**
     * 0 links enabledSwitch to incomingLimitEnabled; any other id links secondSwitch to
     * outgoingLimitEnabled.
     */
    public final int mSwitchId;
    public final AtmWithdrawalBinding mBinding;
    public ToggleCheckedListener(AtmWithdrawalBinding binding, int switchId) {
        this.mSwitchId = switchId;
        this.mBinding = binding;
    }
    // Writes the checked state of a switch back into the view model.
    @Override
    public final void onChange() {
        switch (mSwitchId) {
            case 0: {
                AtmWithdrawalBinding binding = this.mBinding;
                // A primitive boolean, so set always stores a boxed true or false, never null.
                boolean callbackArg_0 = binding.enabledSwitch.isChecked();
                at.melnemex.mbanking.viewmodel.PushTurnoverActions viewModel = binding.mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelIsToggleChecked = ((at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) viewModel).incomingLimitEnabled;
                    if (viewModelIsToggleChecked != null) {
                        viewModelIsToggleChecked.set(callbackArg_0);
                    }
                }
                return;
            }
            default: {
                AtmWithdrawalBinding binding = this.mBinding;
                boolean callbackArg_0 = binding.secondSwitch.isChecked();
                at.melnemex.mbanking.viewmodel.PushTurnoverActions viewModel = binding.mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelIsSecondToggleChecked = ((at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) viewModel).outgoingLimitEnabled;
                    if (viewModelIsSecondToggleChecked != null) {
                        viewModelIsSecondToggleChecked.set(callbackArg_0);
                    }
                }
                return;
            }
        }
    }
}
