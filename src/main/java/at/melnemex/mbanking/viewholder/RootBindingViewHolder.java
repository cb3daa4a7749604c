/*
 * Wraps a two-text binding and uses its root as the item view; the final binding field is set once
 * here.
 */
package at.melnemex.mbanking.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.TwoTextBinding;

public final class RootBindingViewHolder extends RecyclerView.ViewHolder {

    public final TwoTextBinding binding;

    public RootBindingViewHolder(TwoTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
