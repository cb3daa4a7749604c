/*
 * RecyclerView divider that draws between items but reserves no space below the last item.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public final class LastItemHidingDividerDecoration
        extends DividerItemDecoration {

    public LastItemHidingDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // With 5 items only position 4 gets an empty rect; a view with no adapter position gives
        // -1, which also matches when the item count is 0.
        if (position == (state.getItemCount() - 1)) {
            // omit divider for last element
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
