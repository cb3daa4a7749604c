/*
 * RecyclerView holder for a RelativeLayoutBinding that the constructor does not set. The creating
 * code must assign binding before any bind reads it, or it stays null.
 */
package at.melnemex.mbanking.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.RelativeLayoutBinding;

public final class ItemBindingViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayoutBinding binding;

    public ItemBindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
