package at.melnemex.mbanking.databinding;

import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

/**
 * One listener serves two switches. switchId 0 drives the first section, and any other value
 * drives the second.
 */
public final class ToggleCheckedListener2 implements android.widget.CompoundButton.OnCheckedChangeListener {
    public at.melnemex.mbanking.viewmodel.PushTurnoverActions viewModel;
    public final int switchId;

    public ToggleCheckedListener2(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // visibility values: 8 hides a section, 0 shows it
        switch (switchId) {
            case 0: {
                // The object in viewModel must be a SectionToggleViewModel, or this cast throws
                // ClassCastException.
                at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel viewModel = (at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) this.viewModel;
                ObservableField sharedVisibility = viewModel.contentVisibility;
                // secondSectionEnabled must hold a non-null Boolean, because unboxing null throws.
                boolean otherEnabled = (Boolean) viewModel.incomingLimitEnabled.get();
                // The shared section hides only when both switches are off. For example, unchecked
                // with the other enabled gives 0, so it is shown.
                sharedVisibility.set(!isChecked && !otherEnabled ? 8 : 0);
                viewModel.outgoingLimitVisibility.set(!isChecked ? 8 : 0);
                // Switching off also resets that section's option, selection and input.
                if (!isChecked) {
                    viewModel.outgoingLimitError.set(Boolean.FALSE);
                    viewModel.outgoingLimitErrorMessage.set(null);
                    viewModel.outgoingLimitText.set("");
                }
                return;
            }
            default: {
                at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel viewModel = (at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) this.viewModel;
                ObservableField sharedVisibility = viewModel.contentVisibility;
                boolean otherEnabled = (Boolean) viewModel.outgoingLimitEnabled.get();
                sharedVisibility.set(!isChecked && !otherEnabled ? 8 : 0);
                viewModel.incomingLimitVisibility.set(!isChecked ? 8 : 0);
                if (!isChecked) {
                    viewModel.incomingLimitError.set(Boolean.FALSE);
                    viewModel.incomingLimitErrorMessage.set(null);
                    viewModel.incomingLimitText.set("");
                }
                return;
            }
        }
    }
}
