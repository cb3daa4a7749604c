/*
 * Touch listener tied to a single AmountInputViewHolder of a CurrencyConverterAdapter. Every touch
 * hides the soft keyboard and takes focus from the row's amount field. A press also hands the
 * holder to the host's ItemTouchHelper so that a drag begins.
 */
package at.melnemex.mbanking.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import at.melnemex.mbanking.viewholder.AmountInputViewHolder;

public final class DragTouchListener implements View.OnTouchListener {

    public final CurrencyConverterAdapter host;
    public final AmountInputViewHolder viewHolder;

    public DragTouchListener(CurrencyConverterAdapter host, AmountInputViewHolder viewHolder) {
        this.host = host;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The InputMethodManager comes from the host adapter's context, and the window token comes
        // from the touched view.
        InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        viewHolder.getBinding().amountInput.clearFocus();
        // A press starts a drag. Other events only hide the keyboard.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            host.getItemTouchHelper().startDrag(viewHolder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the keyboard is hidden.
        return false;
    }

}
