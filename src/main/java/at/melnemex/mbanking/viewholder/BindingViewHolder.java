/*
 * Holds a row view and its text binding; the binding field is null until assigned after
 * construction.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.LinearTextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public LinearTextBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
