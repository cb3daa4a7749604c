/*
 * Shows and hides the progress bar in an ItemViewHolder's binding around an RxJava stream: run, as
 * an Action, hides it, and accept, as a Consumer, shows it. Both switches send every mode to the
 * same statement, so mode does not change the result.
 */
package at.melnemex.mbanking.adapters;

import android.view.View;

import at.melnemex.mbanking.viewholder.ItemViewHolder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class VisibilityAction implements Action, Consumer {
    public final int mode;
    public final ItemViewHolder viewHolder;

    public VisibilityAction(final int mode, final ItemViewHolder viewHolder) {
        this.mode = mode;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            default:
                viewHolder.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void accept(final Object disposable) {
        switch (this.mode) {
            case 0:
            default:
                viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
