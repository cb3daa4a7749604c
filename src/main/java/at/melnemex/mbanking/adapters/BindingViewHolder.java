package at.melnemex.mbanking.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.ActivationBaseBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * binding starts null; the constructor leaves it unset, so callers assign it after creation.
     */
    public ActivationBaseBinding binding;

    /**
     * Constructor
     *
     * @param itemView The contents of the list item.
     */
    public BindingViewHolder(View itemView) {
        super(itemView);

    }
}
