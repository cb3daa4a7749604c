/*
 * Shows order recipient suggestions for autocomplete, with AutocompleteFilter in recipient mode
 * doing the search. The filter fills matchedRecipients from allRecipients and sets highlightQuery.
 * getView then binds rows from matchedRecipients and marks query matches in the recipient address
 * and account.
 */
package at.melnemex.mbanking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ViewBindingBase;
import at.melnemex.mbanking.models.OrderRecipient;

import java.util.ArrayList;
import java.util.List;

public final class OrderRecipientAutocompleteAdapter extends ArrayAdapter<OrderRecipient> {
    /**
     * Full recipient list searched on each query; it must be set before filtering starts.
     */
    public List<OrderRecipient> allRecipients;
    /**
     * Returned as it is by getFilter, so it must be assigned for filtering to work.
     */
    public AutocompleteFilter filter;
    /**
     * Query of the last published results. getView calls toString on it, so it must be set before
     * any rows are bound.
     */
    public CharSequence highlightQuery;
    public ArrayList<OrderRecipient> matchedRecipients;

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((ViewBindingBase) DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService("layout_inflater"), R.layout.listitem_orderrecipient_autocomplete, viewGroup, false)).getRoot();
        }
        // Positions past the end of matchedRecipients get the view back without any text set.
        if (i < this.matchedRecipients.size()) {
            OrderRecipient orderRecipient = this.matchedRecipients.get(i);
            // prefer the IBAN, fall back to the account number
            String account = org.apache.commons.lang3.StringUtils.trimToNull(orderRecipient.getRecipientIBAN()) != null ? orderRecipient.getRecipientIBAN() : orderRecipient.getRecipientAccountNumber();
            TextView titleView = (TextView) view.findViewById(R.id.title);
            TextView accountView = (TextView) view.findViewById(R.id.account);
            // Highlighting applies only when both the query and the text are non-blank; otherwise
            // the text is shown plainly.
            if (org.apache.commons.lang3.StringUtils.trimToNull(this.highlightQuery.toString()) != null && org.apache.commons.lang3.StringUtils.trimToNull(orderRecipient.getRecipientAddress()) != null) {
                titleView.setText(com.google.mlkit.vision.common.internal.CommonUtilsKt.highlightMatches(getContext().getResources().getColor(R.color.autocomplete_orderrecipient_highlight), this.highlightQuery.toString(), orderRecipient.getRecipientAddress()));
            } else {
                titleView.setText(orderRecipient.getRecipientAddress());
            }
            if (org.apache.commons.lang3.StringUtils.trimToNull(this.highlightQuery.toString()) != null && org.apache.commons.lang3.StringUtils.trimToNull(account) != null) {
                accountView.setText(com.google.mlkit.vision.common.internal.CommonUtilsKt.highlightMatches(getContext().getResources().getColor(R.color.autocomplete_orderrecipient_highlight), this.highlightQuery.toString(), account));
            } else {
                accountView.setText(account);
            }
        }
        return view;
    }

    public OrderRecipientAutocompleteAdapter(Context context, int i) {
        super(context, i);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
