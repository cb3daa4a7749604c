/*
 * Toggles a progress bar around an RxJava stream: as an Action, for example in doAfterTerminate,
 * it hides the bar, and as a Consumer, for example in doOnSubscribe, it shows it.
 */
package at.melnemex.mbanking.adapters;

import android.view.View;
import android.widget.ProgressBar;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ProgressVisibility implements Action, Consumer {
    public final int mode;
    public final ProgressBar progressBar;

    public ProgressVisibility(final ProgressBar progressBar, final int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        // Every branch sets GONE, so mode has no effect here; likewise every branch of accept sets
        // VISIBLE.
        switch(mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                break;
            default:
                this.progressBar.setVisibility(View.GONE);
                break;
            // As the last case it needs no break, since it ends the switch.
            case 3:
                this.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public final void accept(final Object o) {
        final int mode = this.mode;
        switch(mode) {
            case 1:
                this.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                this.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.progressBar.setVisibility(View.VISIBLE);
        }

    }
}
