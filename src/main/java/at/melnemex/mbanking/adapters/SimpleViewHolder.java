/*
 * RecyclerView holder that only wraps the given item view and holds no extra state.
 */
package at.melnemex.mbanking.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
