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
                at.melnemex.mbanking.viewmodel.SectionToggleViewModel viewModel = (at.melnemex.mbanking.viewmodel.SectionToggleViewModel) this.viewModel;
                ObservableField sharedVisibility = viewModel.sharedSectionVisibility;
                // secondSectionEnabled must hold a non-null Boolean, because unboxing null throws.
                boolean otherEnabled = (Boolean) viewModel.secondSectionEnabled.get();
                // The shared section hides only when both switches are off. For example, unchecked
                // with the other enabled gives 0, so it is shown.
                sharedVisibility.set(!isChecked && !otherEnabled ? 8 : 0);
                viewModel.firstSectionVisibility.set(!isChecked ? 8 : 0);
                // Switching off also resets that section's option, selection and input.
                if (!isChecked) {
                    viewModel.firstOptionSelected.set(Boolean.FALSE);
                    viewModel.firstSelection.set(null);
                    viewModel.firstInput.set("");
                }
                return;
            }
            default: {
                at.melnemex.mbanking.viewmodel.SectionToggleViewModel viewModel = (at.melnemex.mbanking.viewmodel.SectionToggleViewModel) this.viewModel;
                ObservableField sharedVisibility = viewModel.sharedSectionVisibility;
                boolean otherEnabled = (Boolean) viewModel.firstSectionEnabled.get();
                sharedVisibility.set(!isChecked && !otherEnabled ? 8 : 0);
                viewModel.secondSectionVisibility.set(!isChecked ? 8 : 0);
                if (!isChecked) {
                    viewModel.secondOptionSelected.set(Boolean.FALSE);
                    viewModel.secondSelection.set(null);
                    viewModel.secondInput.set("");
                }
                return;
            }
        }
    }
}
