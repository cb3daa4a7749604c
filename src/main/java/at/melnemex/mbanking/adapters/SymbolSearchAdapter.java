/*
 * Backs an autocomplete list of symbol strings. Each row is labelled "SYMBOL - name" when a string
 * resource named from keyPrefix and the symbol exists, and by the symbol alone when it does not.
 * The Filter is built lazily as an AutocompleteFilter over this adapter. Rows and counts come from
 * symbols, while filteredSymbols starts empty beside it.
 */
package at.melnemex.mbanking.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import at.melnemex.mbanking.R;

import java.util.ArrayList;
import java.util.List;

public final class SymbolSearchAdapter extends BaseAdapter implements Filterable {
    public AutocompleteFilter filter;
    public List symbols;
    public ArrayList filteredSymbols;
    public final Activity activity;

    /**
     * Lower-cased and joined to the symbol with an underscore to form the string resource name
     * that getView looks up.
     */
    public String keyPrefix;

    public SymbolSearchAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.symbols = new ArrayList();
        this.filteredSymbols = new ArrayList();
        keyPrefix = new String();
    }

    @Override
    public int getCount() {
        return symbols != null ? symbols.size() : 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Created once and reused, so every getFilter call returns the same filter.
            filter = new AutocompleteFilter(this, 1);
        }
        return filter;
    }

    @Override
    public Object getItem(int index) {
        return (String) symbols.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Ids come from the symbol's hashCode, so equal symbols share an id and an id does not
        // change when the list is reordered.
        return ((String) symbols.get(index)).hashCode();
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        SymbolViewHolder holder = null;
        if (view == null) {
            holder = new SymbolViewHolder();

            view = activity.getLayoutInflater().inflate(R.layout.symbol_listitem,
                    parent, false);
            holder.symbolName = view.findViewById(R.id.symbol_name);

            view.setTag(holder);
        } else {
            holder = (SymbolViewHolder) view.getTag();
        }

        String symbol = (String) symbols.get(index);

        // Only the prefix is lower-cased: with keyPrefix "Stock" and symbol "ABC" the key is
        // "stock_ABC", so the resource name must match the symbol's case.
        String key = String.format("%s_%s", keyPrefix.toLowerCase(), symbol);
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the app package has no string resource of that name.
        int resId = resources.getIdentifier(key, "string", activity.getPackageName());

        // Without a matching resource the label shows the symbol alone.
        if (resId != 0) {
            holder.symbolName.setText(symbol + " - " +
                    resources.getString(resId));
        } else {
            holder.symbolName.setText(symbol);
        }

        return view;
    }

}
