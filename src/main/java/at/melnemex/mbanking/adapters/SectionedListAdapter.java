package at.melnemex.mbanking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that splits input data into sections.
 *
 * @param <E>  The row element type.
 * @param <VH> The view holder used for the displayed row elements.
 */
public abstract class SectionedListAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
   public ArrayList<E> items = new ArrayList<>();
   public final ArrayList<Object> displayItems = new ArrayList<>();

   /**
    * Sets the input items. A header will be set at the first position and wherever
    * {@link #isSameSection(Object, Object)} returns true.
    *
    * @param items A list of items.
    */
   public final void setItems(List<E> items)
   {
      // Copied, so later changes to the caller's list have no effect here.
      this.items = new ArrayList<>(items);
      for (int i = 0; i < items.size(); i++) {
         // Example: for [a, b, c] with isSameSection(b, c) true, displayItems becomes header(a),
         // a, b, header(c), c.
         if (i == 0 || isSameSection(items.get(i - 1), items.get(i))) {
            displayItems.add(headerFor(items.get(i)));
         }
         displayItems.add(items.get(i));
      }
   }

   /**
    * Creates a section header object for the given element.
    *
    * @param element The element containing section info.
    * @return The section header string.
    */
   public abstract String headerFor(E element);

   /**
    * Compares two neighbouring elements.
    *
    * @param left  The left element.
    * @param right The right element.
    * @return True if a header is to be inserted before the right element.
    */
   public abstract boolean isSameSection(E left, E right);

   public final void clear()
   {
      items.clear();
      displayItems.clear();
   }

   @Override
   public int getItemViewType(int position)
   {
      // String entries are headers (type 1); everything else is a row (type 2), so E must not be
      // String.
      if (String.class.isAssignableFrom(displayItems.get(position).getClass())) {
         return 1;
      }

      return 2;
   }

   @Override
   public void onBindViewHolder(VH holder, int position)
   {
      // Only headers are bound here; rows are left to subclasses.
      if (getItemViewType(position) == 1) {
         TextView header = (TextView) holder.itemView;
         header.setText((String) displayItems.get(position));
      }
   }

   @Override
   public VH onCreateViewHolder(ViewGroup parent, int viewType)
   {
      // Only header holders are created here; subclasses supply holders for type 2.
      if (viewType == 1) {
         View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_header, parent, false);
         return (VH) new HeaderViewHolder(header);
      }
      return null;
   }
}
