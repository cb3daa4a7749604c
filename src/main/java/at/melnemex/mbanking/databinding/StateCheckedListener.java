/*
 * Writes the checked state of one of two checkboxes on a card-blocking step back into
 * BlockCardEditViewModel. The switch id chosen at construction decides which view is read and
 * which field is set. Nothing is stored when the binding has no view model or the field is null.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public final class StateCheckedListener implements InverseBindingListener {
    /**
     * A value of 0 reads signCheckbox into reorderCard; any other value reads withoutDate into
     * isAddressInvalid.
     */
    public final int mSwitchId;
    public final TransferLockStepBinding mBinding;
    public StateCheckedListener(TransferLockStepBinding binding, int switchId) {
        this.mSwitchId = switchId;
        this.mBinding = binding;
    }
    // Writes the checked state of a switch back into the model.
    @Override
    public final void onChange() {
        switch (mSwitchId) {
            case 0: {
                TransferLockStepBinding binding = this.mBinding;
                // isChecked gives a primitive boolean that set stores boxed, so the field never
                // receives null from this listener.
                boolean callbackArg_0 = binding.signCheckbox.isChecked();
                at.melnemex.mbanking.viewmodel.BlockCardEditViewModel model = binding.mViewModel;
                if (model != null) {
                    ObservableField firstChecked = model.reorderCard;
                    if (firstChecked != null) {
                        firstChecked.set(callbackArg_0);
                    }
                }
                return;
            }
            default: {
                TransferLockStepBinding binding = this.mBinding;
                // The second box feeds isAddressInvalid; which box maps to which field is fixed
                // here, not by the view's id.
                boolean callbackArg_0 = binding.withoutDate.isChecked();
                at.melnemex.mbanking.viewmodel.BlockCardEditViewModel model = binding.mViewModel;
                if (model != null) {
                    ObservableField secondChecked = model.isAddressInvalid;
                    if (secondChecked != null) {
                        secondChecked.set(callbackArg_0);
                    }
                }
                return;
            }
        }
    }
}
