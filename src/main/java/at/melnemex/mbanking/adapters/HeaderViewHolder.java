package at.melnemex.mbanking.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a row view in RecyclerView.ViewHolder without adding any state or behaviour.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder
{
   public HeaderViewHolder(View itemView)
   {
      super(itemView);
   }
}
