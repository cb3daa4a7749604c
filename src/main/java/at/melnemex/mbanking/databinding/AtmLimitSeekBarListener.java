/*
 * Turns a seek bar position into an ATM limit amount and writes it, formatted in the limit's
 * currency, to the view model's atmLimitSubtext.
 */
package at.melnemex.mbanking.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

public final class AtmLimitSeekBarListener implements SeekBarBindingAdapter.OnProgressChanged {
    public LimitEditViewModel value;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
        LimitEditViewModel viewModel = this.value;
        viewModel.logger.getClass();
        final int limitAtmMin = viewModel.limitEdit.getLimitAtmMin();
        final int step = viewModel.limitEdit.getLimitAtmStep();
        // Progress counts steps above the minimum: with minimum 100 and step 50, progress 3 gives
        // 3*50+100 = 250.
        int newValue = progress * step + limitAtmMin;
        viewModel.atmLimitSubtext.set(LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), newValue));
    }
}
