/*
 * Wraps a SingleTextBinding and passes its root to RecyclerView as the item view, so the binding
 * and the row stay paired for the holder's life.
 */
package at.melnemex.mbanking.adapters;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.SingleTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final SingleTextBinding binding;

    public ItemViewHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


}
