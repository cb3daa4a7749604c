package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

/**
 * Two-way callback for the two switches of TransferLockStepBinding. mSwitchId picks which switch
 * is read.
 */
public final class StateCheckedListener implements InverseBindingListener {
    public final int mSwitchId;
    public final TransferLockStepBinding mBinding;
    public StateCheckedListener(TransferLockStepBinding binding, int switchId) {
        this.mSwitchId = switchId;
        this.mBinding = binding;
    }
    // Writes the checked state of a switch back into the model.
    @Override
    public final void onChange() {
        // Id 0 is firstSwitch into firstChecked. Any other id is secondSwitch into secondChecked.
        switch (mSwitchId) {
            case 0: {
                TransferLockStepBinding binding = this.mBinding;
                boolean callbackArg_0 = binding.firstSwitch.isChecked();
                at.melnemex.mbanking.viewmodel.PinReorderViewModel model = binding.mModel;
                // With no model or no field the toggle is dropped, and the view and model can then
                // disagree until the next bind.
                if (model != null) {
                    ObservableField firstChecked = model.firstChecked;
                    if (firstChecked != null) {
                        firstChecked.set(callbackArg_0);
                    }
                }
                return;
            }
            default: {
                TransferLockStepBinding binding = this.mBinding;
                boolean callbackArg_0 = binding.secondSwitch.isChecked();
                at.melnemex.mbanking.viewmodel.PinReorderViewModel model = binding.mModel;
                if (model != null) {
                    ObservableField secondChecked = model.secondChecked;
                    if (secondChecked != null) {
                        secondChecked.set(callbackArg_0);
                    }
                }
                return;
            }
        }
    }
}
