package at.melnemex.mbanking.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

public final class FoyerLimitListener implements SeekBarBindingAdapter.OnProgressChanged {
	public LimitEditViewModel viewModel;
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The view model must be set before the first progress event, or this throws
		// NullPointerException.
		LimitEditViewModel viewModel = this.viewModel;
        // For example, a minimum of 100, a step of 50 and progress 3 give 100 + 3 × 50 = 250.
        int minimum = viewModel.limitEdit.getLimitFoyerMin();

        // Add the configured minimum value to the progress scaled by the step...
        int newLimit = minimum + (progress * viewModel.limitEdit.getLimitFoyerStep() );

        // ... and set the formatted new value:
        viewModel.foyerLimitSubtext.set(LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(),newLimit));
		
	}
}
