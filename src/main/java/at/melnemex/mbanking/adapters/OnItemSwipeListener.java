/*
 * Receives each swiped holder and its adapter position from SwipeToDismissCallback.
 */
package at.melnemex.mbanking.adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
