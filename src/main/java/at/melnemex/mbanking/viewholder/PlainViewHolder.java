/*
 * Wraps a row view alone, with no binding or other state.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
