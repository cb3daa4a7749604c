/*
 * Copies edits the user makes in the limit editing views back into the LimitEditViewModel held by
 * a TransferLimitsBindingImpl. Each instance is fixed to one view by fieldId. onChange reads that
 * view's current value, either a seek bar's progress or a text view's text, and sets it into the
 * matching observable field. Id 0 and any unmatched id handle the foyer and ATM seek bars, and ids
 * 1 to 4 handle four limit text views. When the view model or the target field is null, the value
 * is dropped without error.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ViewModelInverseListener implements InverseBindingListener {
    /**
     * Selects the view-and-field pair in onChange. Id 0 maps the foyer seek bar, ids 1 to 4 map
     * text views, and any other id maps the ATM seek bar.
     */
    public final int fieldId;
    /**
     * The binding whose views are read and whose viewModel receives the value. viewModel is read
     * again on each call, so a view model set later is picked up.
     */
    public final TransferLimitsBindingImpl obj;

    public ViewModelInverseListener(TransferLimitsBindingImpl obj, int fieldId) {
        this.fieldId = fieldId;
        this.obj = obj;
    }

    @Override
    public final void onChange() {
        switch (fieldId) {
            case 0: {
                TransferLimitsBinding binding = this.obj;
                // The progress is boxed to an Integer when stored in the raw ObservableField; for
                // example, a bar at 40 stores 40.
                int progress = binding.foyerLimitSeekBar.getProgress();
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                // Both null checks skip the update silently, so an edit made before a view model
                // is bound is not stored anywhere.
                if (viewModel != null) {
                    ObservableField firstLimitProgress = viewModel.foyerSliderValue;
                    if (firstLimitProgress != null) {
                        firstLimitProgress.set(progress);
                    }
                }
                return;
            }
            case 1: {
                TransferLimitsBindingImpl binding = this.obj;
                // The text is taken as a String before storing, so the field receives an immutable
                // value rather than the view's live text.
                String textString = TextViewBindingAdapter.getTextString(binding.foyerNewLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField firstLimitText = viewModel.foyerLimitSubtext;
                    if (firstLimitText != null) {
                        firstLimitText.set(textString);
                    }
                }
                return;
            }
            case 2: {
                TransferLimitsBindingImpl binding = this.obj;
                // The current-limit views feed the ...Text fields, as here with atmLimitText,
                // while the new-limit views in cases 1 and 4 feed the ...Subtext fields.
                String textString = TextViewBindingAdapter.getTextString(binding.atmCurrentLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField secondLimitText = viewModel.atmLimitText;
                    if (secondLimitText != null) {
                        secondLimitText.set(textString);
                    }
                }
                return;
            }
            case 3: {
                TransferLimitsBindingImpl binding = this.obj;
                // Id 3 maps the current cashpoint limit view to cashpointLimitText.
                String textString = TextViewBindingAdapter.getTextString(binding.cashpointCurrentLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField thirdLimitText = viewModel.cashpointLimitText;
                    if (thirdLimitText != null) {
                        thirdLimitText.set(textString);
                    }
                }
                return;
            }
            case 4: {
                TransferLimitsBindingImpl binding = this.obj;
                // Id 4 maps the new ATM limit view to atmLimitSubtext.
                String textString = TextViewBindingAdapter.getTextString(binding.atmNewLimitValue);
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField fourthLimitText = viewModel.atmLimitSubtext;
                    if (fourthLimitText != null) {
                        fourthLimitText.set(textString);
                    }
                }
                return;
            }
            // Reached for id 5 and for any other unmatched id, including negative ones.
            default: {
                TransferLimitsBinding binding = this.obj;
                int progress = binding.atmLimitSeekBar.getProgress();
                at.melnemex.mbanking.viewmodel.LimitEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField secondLimitProgress = viewModel.atmSliderValue;
                    if (secondLimitProgress != null) {
                        secondLimitProgress.set(progress);
                    }
                }
                return;
            }
        }
    }
}
