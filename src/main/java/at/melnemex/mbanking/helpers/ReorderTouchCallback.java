/*
 * Lets currency converter rows be reordered by vertical drag, writing each move into the adapter's
 * own item list. PlainViewHolder rows can neither move nor act as drop targets, and swiping is off
 * for all rows.
 */
package at.melnemex.mbanking.helpers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.adapters.CurrencyConverterAdapter;
import at.melnemex.mbanking.models.CurrencyConverterItemData;
import at.melnemex.mbanking.viewholder.PlainViewHolder;

import java.util.ArrayList;

// drag and drop for currency converter
public final class ReorderTouchCallback extends ItemTouchHelper.Callback
{
    public CurrencyConverterAdapter adapter;



    @Override
    public final int getMovementFlags(RecyclerView ignored, RecyclerView.ViewHolder h)
    {
        // A row whose class is PlainViewHolder, or a supertype of it, gets zero flags, so it can
        // be neither dragged nor swiped.
        if (h.getClass().isAssignableFrom(PlainViewHolder.class))
        {
            return makeMovementFlags(0, 0);
        }
        else
        {
            return makeMovementFlags(
                ItemTouchHelper.DOWN | ItemTouchHelper.UP,
                0); // swipe directions
        }
    }



    @Override
    public final boolean onMove(RecyclerView ignored, RecyclerView.ViewHolder start,
                                RecyclerView.ViewHolder target)
    {
        // items cannot be moved onto a PlainViewHolder row
        if (PlainViewHolder.class.isAssignableFrom(target.getClass()))
        {
            return false;
        }

        // adapter must be set before a drag, and the dragged item must be a
        // CurrencyConverterItemData or the cast throws. Remove then insert matches
        // notifyItemMoved: for [A,B,C] moving 0 to 2, removing A gives [B,C] and inserting at 2
        // gives [B,C,A].
        int fromPosition = start.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        ArrayList<Object> list = this.adapter.getItems();

        CurrencyConverterItemData sourceItem = (CurrencyConverterItemData) list.get(fromPosition);
        list.remove(fromPosition);
        list.add(toPosition, sourceItem);
        this.adapter.notifyItemMoved(fromPosition, toPosition);


        return true;
    }



    @SuppressWarnings("unused")
    @Override
    public final void onSwiped(RecyclerView.ViewHolder v, int position)
    {
    }
}
