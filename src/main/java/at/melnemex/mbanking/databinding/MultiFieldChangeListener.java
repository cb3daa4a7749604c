/*
 * Carries edits made on a limit-editing screen back into its view model. One class serves six
 * inputs, and the integer switch id fixed at construction picks which view onChange reads and
 * which observable field of the view model receives the value. Ids 0 and 1 read seek bar progress
 * as an int, and the others read text views as strings. If the binding has no view model yet, or
 * the chosen field is null, the change is dropped without error.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MultiFieldChangeListener implements InverseBindingListener {
    /**
     * Selects the input: 0 and 1 are seek bars, 2 to 4 are text views, and any other value, not
     * only 5, falls through to the foyer text view.
     */
    public final int mSwitchId;
    public final TransferLimitsBindingImpl mBinding;
    /**
     * The binding is kept by reference, so each onChange reads the views and the view model as
     * they are at that moment, not at construction.
     */
    public MultiFieldChangeListener(TransferLimitsBindingImpl binding, int switchId) {
        this.mSwitchId = switchId;
        this.mBinding = binding;
    }
    // Writes slider positions and input texts back into the view model.
    @Override
    public final void onChange() {
        // Each case reads the view first and only then checks the view model, so the view is read
        // even when there is nowhere to store the value.
        switch (mSwitchId) {
            case 0: {
                TransferLimitsBinding binding = this.mBinding;
                // The int progress is boxed by set; for example, a bar at position 40 stores 40 in
                // cashpointSliderValue.
                int callbackArg_0 = binding.cashpointLimitSeekBar.getProgress();
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelIncomingSliderValue = viewModel.cashpointSliderValue;
                    if (viewModelIncomingSliderValue != null) {
                        viewModelIncomingSliderValue.set(callbackArg_0);
                    }
                }
                return;
            }
            case 1: {
                TransferLimitsBinding binding = this.mBinding;
                // Same path as case 0, but it reads the second seek bar into onlineCzSliderValue.
                int callbackArg_0 = binding.onlineBankingCzLimitSeekBar.getProgress();
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelOnlineCzSliderValue = viewModel.onlineCzSliderValue;
                    if (viewModelOnlineCzSliderValue != null) {
                        viewModelOnlineCzSliderValue.set(callbackArg_0);
                    }
                }
                return;
            }
            case 2: {
                TransferLimitsBindingImpl binding = this.mBinding;
                // getTextString turns the view's current text into a String, so the field gets the
                // text as typed, not a parsed amount.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.onlineBankingCzCurrentLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelOnlineCzLimitText = viewModel.onlineCzLimitText;
                    if (viewModelOnlineCzLimitText != null) {
                        viewModelOnlineCzLimitText.set(callbackArg_0);
                    }
                }
                return;
            }
            case 3: {
                TransferLimitsBindingImpl binding = this.mBinding;
                // The new-limit text goes into the subtext field, not the limit text field.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.onlineBankingCzNewLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelOnlineCzLimitSubtext = viewModel.onlineCzLimitSubtext;
                    if (viewModelOnlineCzLimitSubtext != null) {
                        viewModelOnlineCzLimitSubtext.set(callbackArg_0);
                    }
                }
                return;
            }
            case 4: {
                TransferLimitsBindingImpl binding = this.mBinding;
                String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.cashpointNewLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelCashpointLimitSubtext = viewModel.cashpointLimitSubtext;
                    if (viewModelCashpointLimitSubtext != null) {
                        viewModelCashpointLimitSubtext.set(callbackArg_0);
                    }
                }
                return;
            }
            // Catch-all branch: an id of 5, or any other id outside 0 to 4 such as 9 or -1, ends
            // up here and writes to foyerLimitText.
            default: {
                TransferLimitsBindingImpl binding = this.mBinding;
                String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.foyerCurrentLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelFoyerLimitText = viewModel.foyerLimitText;
                    if (viewModelFoyerLimitText != null) {
                        viewModelFoyerLimitText.set(callbackArg_0);
                    }
                }
                return;
            }
        }
    }
}
