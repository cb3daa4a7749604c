/*
 * Holds a transaction row view and its BaseTransactionItemBinding, which is null until the caller
 * assigns it.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.BaseTransactionItemBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public BaseTransactionItemBinding binding;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
