/*
 * Reacts to the two limit switches of an account turnover setting by updating observable fields of
 * the view model stored in the public viewModel field. Switch id 0 drives the outgoing limit, and
 * any other id drives the incoming limit. Each branch reads the other switch's enabled flag to
 * decide whether the shared content stays visible. Turning a switch off also clears its error
 * flag, error message and entered limit text.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

public final class TurnoverLimitCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Must be set before the first callback. A null value makes the field reads in
     * onCheckedChanged throw NullPointerException.
     */
    public at.melnemex.mbanking.viewmodel.PushTurnoverActions viewModel;
    /**
     * Fixed at construction; it selects the branch taken in onCheckedChanged.
     */
    public final int switchId;

    public TurnoverLimitCheckedListener(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (switchId) {
            case 0: {
                // The object in viewModel must be an AccountTurnoverSettingViewModel, or this cast throws
                // ClassCastException.
                at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel viewModel = (at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) this.viewModel;
                ObservableField sharedVisibility = viewModel.contentVisibility;
                // incomingLimitEnabled must hold a non-null Boolean, because unboxing null throws.
                boolean otherEnabled = viewModel.incomingLimitEnabled.get();
                // The shared section hides only when both switches are off. For example, unchecked
                // with the other enabled gives VISIBLE, so it is shown.
                sharedVisibility.set(!isChecked && !otherEnabled ? View.GONE : View.VISIBLE);
                // The outgoing section follows only its own switch. For example, checked gives
                // VISIBLE whatever the incoming switch is.
                viewModel.outgoingLimitVisibility.set(!isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    // Resetting on uncheck means a limit that is turned back on starts with empty
                    // text and no error.
                    viewModel.outgoingLimitError.set(Boolean.FALSE);
                    viewModel.outgoingLimitErrorMessage.set(null);
                    viewModel.outgoingLimitText.set("");
                }
                return;
            }
            // Any id other than 0 lands here, so this branch mirrors case 0 for the incoming
            // limit.
            default: {
                at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel viewModel = (at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel) this.viewModel;
                ObservableField sharedVisibility = viewModel.contentVisibility;
                // Being checked is enough to keep the shared section visible. For example, checked
                // with the outgoing switch off still gives VISIBLE.
                boolean otherEnabled = viewModel.outgoingLimitEnabled.get();
                sharedVisibility.set(!isChecked && !otherEnabled ? View.GONE : View.VISIBLE);
                viewModel.incomingLimitVisibility.set(!isChecked ? View.GONE : View.VISIBLE);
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
