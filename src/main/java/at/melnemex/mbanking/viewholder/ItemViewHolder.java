/*
 * Holds a row view and its attachment binding; the constructor sets only the view, so binding
 * starts null.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.AbstractAttachmentBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public AbstractAttachmentBinding binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
