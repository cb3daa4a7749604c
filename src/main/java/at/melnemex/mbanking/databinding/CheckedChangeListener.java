/*
 * Writes a switch's checked state back into the view model of a TransferLockStepBinding when that
 * switch changes. Source id 0 copies reorderCheckbox into blockCard; any other id copies withDate
 * into isAddressValid. Nothing is written when the view model or the target field is null.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import at.melnemex.mbanking.viewmodel.BlockCardEditViewModel;

/**
 * Writes the checked state of a switch back into the matching view model field;
 * the source id selects the switch.
 */
public final  class CheckedChangeListener implements InverseBindingListener {

    public final int mSourceId;
    public final TransferLockStepBinding mTransferLockStepBinding;

	public CheckedChangeListener(TransferLockStepBinding binding, int sourceId){
		this.mSourceId = sourceId;
		this.mTransferLockStepBinding = binding;
	}

    @Override
	public final void onChange() {
		// Every nonzero id, such as 1 or 7, takes the default branch.
		switch (mSourceId) {
			case 0: {
				TransferLockStepBinding binding = this.mTransferLockStepBinding;
				boolean callbackArg_0 = binding.reorderCheckbox.isChecked();
				BlockCardEditViewModel viewModel = binding.mViewModel;
				if (viewModel != null) {
					ObservableField viewModelBlockCard = viewModel.blockCard;
					if (viewModelBlockCard != null) {
						// The boolean is autoboxed to Boolean before being set.
						viewModelBlockCard.set(callbackArg_0);
					}
				}
				return;
			}
			default: {
				TransferLockStepBinding binding = this.mTransferLockStepBinding;
				boolean callbackArg_0 = binding.withDate.isChecked();
				BlockCardEditViewModel viewModel = binding.mViewModel;
				if (viewModel != null) {
					ObservableField viewModelLockTransfers = viewModel.isAddressValid;
					if (viewModelLockTransfers != null) {
						viewModelLockTransfers.set(callbackArg_0);
					}
				}
				return;
			}
		}
    }
}
