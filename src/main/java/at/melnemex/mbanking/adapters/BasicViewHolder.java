package at.melnemex.mbanking.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the item view; the adapter binds its contents.
 */
public final class BasicViewHolder extends RecyclerView.ViewHolder {

    /**
     * Constructor
     *
     * @param itemView The contents of the list item.
     */
    public BasicViewHolder(View itemView) {
        super(itemView);

    }
}
