package at.melnemex.mbanking.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

public final class CashpointLimitListener implements SeekBarBindingAdapter.OnProgressChanged {
	public LimitEditViewModel viewModel;
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The view model must be set before the first progress event, or this throws
		// NullPointerException.
		LimitEditViewModel viewModel = this.viewModel;
        // For example, a minimum of 200, a step of 20 and progress 5 give 200 + 5 × 20 = 300.
        int minimum = viewModel.limitEdit.getLimitCashpointMin();

        // Add the configured minimum value to the progress scaled by the step...
        int newLimit = minimum + (progress * viewModel.limitEdit.getLimitCashpointStep() );

        // ... and set the formatted new value:
        viewModel.cashpointLimitSubtext.set(LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(),newLimit));
	}
}
