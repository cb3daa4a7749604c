/*
 * ItemTouchHelper callback that lets rows be swiped left and passes each completed swipe, with the
 * row's adapter position, to an OnItemSwipeListener. Only holders implementing HasRootView get
 * movement flags. For those holders, selection, drawing and clearing act on the view that
 * getRootView() returns, not on the whole item view, so that view alone slides while the rest of
 * the item stays in place.
 */
package at.melnemex.mbanking.adapters;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewholder.HasRootView;

public class SwipeToDismissCallback extends ItemTouchHelper.SimpleCallback {
    public final OnItemSwipeListener swipeListener;

    public SwipeToDismissCallback(OnItemSwipeListener swipeListener) {
        // No drag directions, and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Other holders get 0 and can never be swiped, which keeps the HasRootView casts in the
        // methods below from failing for them.
        if (viewHolder instanceof HasRootView) {
            return super.getMovementFlags(recyclerView, viewHolder);
        }
        return 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder is no
        // longer bound, and that value is passed on unchanged.
        int pos = viewHolder.getBindingAdapterPosition();
        swipeListener.onItemSwiped(viewHolder, pos);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View foregroundView = ((HasRootView) viewHolder).getRootView();
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper calls this with a null holder when the interaction ends, so the check is
        // required before the cast.
        if (viewHolder != null) {
            final View foregroundView = ((HasRootView) viewHolder).getRootView();
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                                boolean isCurrentlyActive) {
        final View foregroundView = ((HasRootView) viewHolder).getRootView();
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        final View foregroundView = ((HasRootView) viewHolder).getRootView();
        // Translating only the root view by dX makes that view follow the finger while the item's
        // other views stay drawn in place.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

}
