/*
 * Turns each seek-bar progress position into a limit amount and writes the formatted text into the
 * view model's onlineCzLimitSubtext.
 */
package at.melnemex.mbanking.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

// Shows the online CZ limit picked with the seek bar
public final class LimitSeekBarListener implements SeekBarBindingAdapter.OnProgressChanged {
    /**
     * Must be assigned before the first callback, because it is read on every progress change.
     */
    public LimitEditViewModel viewModel;
    @Override
    public final void onProgressChanged( SeekBar seekbar,  int progress, boolean fromUser) { 
        LimitEditViewModel viewModel = this.viewModel;
        int limitOnlineCzMin = viewModel.limitEdit.getLimitOnlineCzMin();
        // Linear scale from the minimum: with min 100, step 50 and progress 3, the limit is
        // 50*3+100 = 250.
        int limit = viewModel.limitEdit.getLimitOnlineCzStep() * progress + limitOnlineCzMin;
        // Runs whether or not fromUser is set, so programmatic progress changes update the text
        // too.
        viewModel.onlineCzLimitSubtext.set(LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), limit));
    }
}
