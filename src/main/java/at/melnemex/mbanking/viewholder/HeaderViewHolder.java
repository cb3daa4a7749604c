/*
 * Holds a header row view and its circular avatar binding, which stays null until the caller
 * assigns it.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.CircularAvatarBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public CircularAvatarBinding binding;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
