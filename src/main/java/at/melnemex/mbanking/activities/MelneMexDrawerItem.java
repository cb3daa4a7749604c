package at.melnemex.mbanking.activities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class MelneMexDrawerItem extends com.mikepenz.materialdrawer.model.b_2 {
   public com.mikepenz.materialdrawer.holder.b_2 itemHolder;

   @Override
   public final void c(RecyclerView.ViewHolder holder, List payloads) {
      // Casts and forwards to o; a holder of another type throws ClassCastException.
      this.o((com.mikepenz.materialdrawer.model.a_2)holder, payloads);
   }

   @Override
   public final boolean i() {
      return false;
   }

   @Override
   public final boolean j() {
      return false;
   }

   @Override
   public final void o(com.mikepenz.materialdrawer.model.a_2 viewHolder, List payloads) {
      // A fresh empty list replaces payloads, so the superclass always does a full bind.
      // itemHolder must be set before binding.
      super.o(viewHolder, new ArrayList());
      this.itemHolder.a(viewHolder.itemView);
   }
}
