/*
 * Holds a row view and its order-transfer widget binding, which stays null until the caller
 * assigns it.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.OrderTransferWidgetBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public OrderTransferWidgetBinding binding;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
