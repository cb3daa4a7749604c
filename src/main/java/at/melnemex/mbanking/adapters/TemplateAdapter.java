/*
 * RecyclerView adapter that lists templates in sections by initial letter and supports filtering.
 * SectionedListAdapter supplies displayItems and the header rows (view type 1), while this class
 * inflates template_listitem rows (view type 2) that show the template name. Clicking a row fires
 * a RowClickListener built from the adapter, the bound position and the value 3.
 */
package at.melnemex.mbanking.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.SingleTextBinding;
import at.melnemex.mbanking.models.Template;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

/**
 * Groups templates into sections keyed by StringUtils.substring(name, 0, 1). The header shows that value
 * upper-cased. Filtering is done by AutocompleteFilter.
 */
public final class TemplateAdapter extends SectionedListAdapter implements Filterable {

    public ArrayList sections;
    public SevenZip.Compression.LZMA.b_2 sectionHelper;
    public AutocompleteFilter filter;

    @Override
    public final boolean isSameSection(final Object o1, final Object o2) {
        final Template template1 = (Template) o1;
        final Template template2 = (Template) o2;
        // Returns true when the initials differ, ignoring case: "rent" and "Salary" give true,
        // while "rent" and "Rates" give false. A null name yields a null initial, and two null
        // initials count as equal.
        return !StringUtils.equalsIgnoreCase(
                StringUtils.substring((template1).getName(), 0, 1),
                StringUtils.substring(template2.getName(), 0, 1));
    }

    @Override
    public final String headerFor(final Object item) {
        final String fc = StringUtils.substring(((Template) item).getName(), 0, 1);
        // A null name gives a null header; toUpperCase uses the default locale.
        return fc == null ? null : fc.toUpperCase();
    }

    @Override
    public final Filter getFilter() {
        // The filter is created once, on first call, and reused on later calls.
        if (this.filter == null) {
            this.filter = new AutocompleteFilter(this, 2);
        }
        return this.filter;
    }

    @Override
    public final int getItemCount() { return displayItems.size(); }

    @Override
    public final long getItemId(final int position) { return displayItems.get(position).hashCode(); }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (this.getItemViewType(position) == 1) {
            super.onBindViewHolder(holder, position);
        } else if (this.getItemViewType(position) == 2) {
            final ItemViewHolder itemViewHolder = ItemViewHolder.class.cast(holder);
            itemViewHolder.binding.titleView.setText(((Template)displayItems.get(position)).getName());
            // The position is fixed when the row is bound, not read at click time.
            itemViewHolder.binding.getRoot().setOnClickListener(new androidx.navigation.RowClickListener(this, position, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        } else if (viewType == 2) {
            final SingleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.template_listitem, parent, false);
            return new ItemViewHolder(binding);
        }
        return null;
    }
}
