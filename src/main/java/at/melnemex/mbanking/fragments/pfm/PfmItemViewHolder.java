package at.melnemex.mbanking.fragments.pfm;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.QuadLabelBindingBase;

/**
 * View holder for a PFM list row, backed by its data binding.
 */
public final class PfmItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so the row's fields can be updated after the holder is created. Its root view is the
     * item view.
     */
    public final QuadLabelBindingBase binding;

    public PfmItemViewHolder(QuadLabelBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
