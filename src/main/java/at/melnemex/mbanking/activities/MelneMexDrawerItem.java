/*
 * Draws a non-interactive drawer section that always reports itself disabled and unselected. On
 * binding it ignores the given payloads and paints the item view's background with the icon
 * resource from itemHolder, which must be set beforehand.
 */
package at.melnemex.mbanking.activities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class MelneMexDrawerItem extends com.mikepenz.materialdrawer.model.SectionDrawerItem {
   public com.mikepenz.materialdrawer.holder.ImageHolder itemHolder;

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final boolean isSelected() {
      return false;
   }

   @Override
   public final void bindView(com.mikepenz.materialdrawer.model.SectionDrawerItem.ViewHolder viewHolder, List payloads) {
      super.bindView(viewHolder, new ArrayList());
      viewHolder.itemView.setBackgroundResource(this.itemHolder.getIconRes());
   }
}
