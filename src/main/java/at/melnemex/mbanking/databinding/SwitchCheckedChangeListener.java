/*
 * Writes a form switch's checked state back into the account balance settings view model when
 * two-way binding reports a change. The which value picks the switch: 0 copies switchPrimary into
 * lowerLimitEnabled, and any other value copies switchSecondary into upperLimitEnabled.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import at.melnemex.mbanking.viewmodel.AccountBalanceSettingViewModel;
import at.melnemex.mbanking.viewmodel.ResultConsumer;

public final class SwitchCheckedChangeListener implements InverseBindingListener {
    // 0 writes back the primary switch, any other value the secondary one
    public final int which;
    public final AmountFormBinding owner;

    public SwitchCheckedChangeListener(final AmountFormBinding owner, final int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        switch (this.which) {
            case 0: {
                final AccountTransferFormBinding owner = this.owner;
                // The state is read from the view at call time, not passed in by the event.
                final boolean checked = owner.switchPrimary.isChecked();
                final ResultConsumer viewModel = owner.viewModel;
                if (viewModel != null) {
                    // The cast requires the view model to be an AccountBalanceSettingViewModel at
                    // runtime; a null view model or a null field means nothing is written.
                    final ObservableField<Boolean> lowerLimitEnabled = ((AccountBalanceSettingViewModel) viewModel).lowerLimitEnabled;
                    if (lowerLimitEnabled != null) {
                        lowerLimitEnabled.set(checked);
                    }
                }
                return;
            }
            default: {
                final AccountTransferFormBinding owner2 = this.owner;
                // Same path as case 0, but for the secondary switch and the upper limit flag.
                final boolean checked2 = owner2.switchSecondary.isChecked();
                final ResultConsumer viewModel2 = owner2.viewModel;
                if (viewModel2 != null) {
                    final ObservableField<Boolean> upperLimitEnabled = ((AccountBalanceSettingViewModel) viewModel2).upperLimitEnabled;
                    if (upperLimitEnabled != null) {
                        upperLimitEnabled.set(checked2);
                    }
                }
                return;
            }
        }
    }
}
