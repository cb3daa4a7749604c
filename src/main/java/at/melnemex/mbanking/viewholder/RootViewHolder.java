/*
 * Row holder whose reported root is the label layout inside its binding rather than itemView.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.LabelLayoutBinding;

public final class RootViewHolder extends RecyclerView.ViewHolder implements HasRootView {

    public LabelLayoutBinding binding;

    @Override
    public View getRootView() {
        // Dereferences binding, so binding must be assigned before this is called.
        return binding.rootLayout;
    }

    public RootViewHolder(View itemView) {
        super(itemView);
    }
}
