/*
 * Forwards a check in a MaterialButtonToggleGroup to the view model: the instant button calls
 * setInstantModeOn and the standard button calls reloadAccount.
 */
package at.melnemex.mbanking.activities.transfer;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Helper class to handle click on different objects in popups of the fragment.
 */
public final class ToggleGroupCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final TransferNewFragment fragment;

    public ToggleGroupCheckListener(final TransferNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored, so each switch acts only on the button that became checked.
        // The group's current checked id is what gets compared, not checkedId.
        if (isChecked) {
            if (group.getCheckedButtonId() == this.fragment.binding.instantButton.getId()) {
                this.fragment.viewModel.setInstantModeOn();
            } else if (group.getCheckedButtonId() == this.fragment.binding.standardButton.getId()) {
                this.fragment.viewModel.reloadAccount();
            }
        }
    }
}
