/*
 * Holds a list row view and its ListItemBinding, which the caller must assign after construction
 * and before use.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.ListItemBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public ListItemBinding binding;

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
