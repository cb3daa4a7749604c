/*
 * Filters one of three adapters for text search, with the adapter and the matching rules picked by
 * filterMode. performFiltering builds FilterResults from the source adapter's data on Android's
 * filter worker thread, and publishResults then loads them back into that same adapter on the UI
 * thread. Recipient mode fills and copies the adapter's matchedRecipients and records the query
 * for highlighting. Symbol mode matches labels looked up from string resources, and template mode
 * matches several template text fields. convertResultToString makes a chosen recipient insert its
 * address.
 */
package at.melnemex.mbanking.adapters;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import at.melnemex.mbanking.models.OrderRecipient;
import at.melnemex.mbanking.models.Template;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AutocompleteFilter extends Filter {
    // 0: order recipients, 1: symbols, anything else: templates
    public final int filterMode;
    /**
     * Adapter whose data is searched and whose contents are replaced with the results.
     */
    public final Filterable source;

    @Override // android.widget.Filter
    public final FilterResults performFiltering(CharSequence charSequence) {
        int mode = this.filterMode;
        Filterable filterable = this.source;
        switch (mode) {
            case 0:
                FilterResults filterResults = new FilterResults();
                // A null query skips matching and returns results with count 0 and no values,
                // which publishResults then ignores.
                if (charSequence != null) {
                    OrderRecipientAutocompleteAdapter orderRecipientAutocompleteAdapter = (OrderRecipientAutocompleteAdapter) filterable;
                    // matchedRecipients is reused. It is emptied and refilled on every query, and
                    // the results hold a copy of that list.
                    orderRecipientAutocompleteAdapter.matchedRecipients.clear();
                    Iterator it = orderRecipientAutocompleteAdapter.allRecipients.iterator();
                    while (it.hasNext()) {
                        OrderRecipient orderRecipient = (OrderRecipient) it.next();
                        // A recipient matches when its address, account number or IBAN contains
                        // the query regardless of case, e.g. query "at12" matches IBAN "AT1234".
                        // containsIgnoreCase treats a null field as no match.
                        if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(orderRecipient.getRecipientAddress(), charSequence) || org.apache.commons.lang3.StringUtils.containsIgnoreCase(orderRecipient.getRecipientAccountNumber(), charSequence) || org.apache.commons.lang3.StringUtils.containsIgnoreCase(orderRecipient.getRecipientIBAN(), charSequence)) {
                            orderRecipientAutocompleteAdapter.matchedRecipients.add(orderRecipient);
                        }
                    }
                    filterResults.values = new ArrayList(orderRecipientAutocompleteAdapter.matchedRecipients);
                    filterResults.count = orderRecipientAutocompleteAdapter.matchedRecipients.size();
                    return filterResults;
                }
                return filterResults;
            case 1:
                FilterResults symbolResults = new FilterResults();
                SymbolSearchAdapter symbolSearchAdapter = (SymbolSearchAdapter) filterable;
                // Null and empty queries both fall through to returning the adapter's full
                // filteredSymbols list itself, not a copy.
                if (charSequence != null && charSequence.length() != 0) {
                    int size = symbolSearchAdapter.filteredSymbols.size();
                    ArrayList matches = new ArrayList();
                    String label = "";
                    for (int index = 0; index < size; index++) {
                        String symbol = (String) symbolSearchAdapter.filteredSymbols.get(index);
                        label = "";
                        // match against the localized label of the symbol
                        Context context = symbolSearchAdapter.activity;
                        // The resource name is keyPrefix in lower case, an underscore and the
                        // symbol, e.g. prefix "Currency" and symbol "usd" give "currency_usd".
                        // getIdentifier returns 0 when no such string exists.
                        int identifier = context.getResources().getIdentifier(symbolSearchAdapter.keyPrefix.toLowerCase() + "_" + symbol, "string", context.getPackageName());
                        if (identifier != 0) {
                            label = context.getResources().getString(identifier);
                        }
                        // A symbol without a string resource keeps an empty label, which cannot
                        // contain the non-empty query, so that symbol is left out.
                        if (label.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matches.add(symbol);
                        }
                    }
                    symbolResults.values = matches;
                    symbolResults.count = matches.size();
                    return symbolResults;
                }
                symbolResults.values = symbolSearchAdapter.filteredSymbols;
                symbolResults.count = symbolSearchAdapter.filteredSymbols.size();
                return symbolResults;
            default:
                FilterResults templateResults = new FilterResults();
                TemplateAdapter templateAdapter = (TemplateAdapter) filterable;
                if (charSequence != null && charSequence.length() != 0) {
                    int templateCount = templateAdapter.sections.size();
                    ArrayList matchingTemplates = new ArrayList();
                    for (int index = 0; index < templateCount; index++) {
                        Template template = (Template) templateAdapter.sections.get(index);
                        // The else-if chain stops at the first field that matches, so each
                        // template is added at most once. The name is read without a null check,
                        // so every template needs one; the other fields are skipped when null. The
                        // amount matches on the string form of its inner value.
                        if (template.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        } else if (template.getRecipient() != null && template.getRecipient().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        } else if (template.getAmount() != null && template.getAmount().getAmount().toString().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        } else if (template.getAccountIdentifier() != null && template.getAccountIdentifier().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        } else if (template.getBankIdentifier() != null && template.getBankIdentifier().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        } else if (template.getPaymentReference() != null && template.getPaymentReference().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        } else if (template.getReasonOfPayment() != null && template.getReasonOfPayment().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            matchingTemplates.add(template);
                        }
                    }
                    templateResults.values = matchingTemplates;
                    templateResults.count = matchingTemplates.size();
                } else {
                    // A null or empty query returns a new list holding every section, so later
                    // adds to or removals from sections leave these results as they are.
                    ArrayList allTemplates = new ArrayList();
                    templateResults.values = allTemplates;
                    allTemplates.addAll(templateAdapter.sections);
                    templateResults.count = templateAdapter.sections.size();
                }
                return templateResults;
        }
    }

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        switch (this.filterMode) {
            case 0:
                // Picking a recipient suggestion puts its address into the text field. Other modes
                // use Filter's default conversion.
                return ((OrderRecipient) obj).getRecipientAddress();
            default:
                return super.convertResultToString(obj);
        }
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        int mode = this.filterMode;
        Filterable filterable = this.source;
        switch (mode) {
            case 0:
                // Nothing is published when there are no matches or the query was null, so the
                // adapter keeps the suggestions it showed before.
                if (filterResults != null && filterResults.count > 0) {
                    // The results are a snapshot of the adapter's matchedRecipients list, which the
                    // next performFiltering clears and refills. They are copied again here.
                    ArrayList recipients = new ArrayList((List) filterResults.values);
                    OrderRecipientAutocompleteAdapter orderRecipientAutocompleteAdapter = (OrderRecipientAutocompleteAdapter) filterable;
                    // Stored before the items are re-added, so that getView highlights the query
                    // these results came from.
                    orderRecipientAutocompleteAdapter.highlightQuery = charSequence;
                    orderRecipientAutocompleteAdapter.clear();
                    Iterator it = recipients.iterator();
                    while (it.hasNext()) {
                        orderRecipientAutocompleteAdapter.add((OrderRecipient) it.next());
                    }
                    orderRecipientAutocompleteAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                // For an empty query this is the adapter's own filteredSymbols list, so symbols
                // and filteredSymbols then share one list.
                List symbols = (List) filterResults.values;
                SymbolSearchAdapter symbolSearchAdapter = (SymbolSearchAdapter) filterable;
                symbolSearchAdapter.symbols = symbols;
                symbolSearchAdapter.notifyDataSetChanged();
                return;
            default:
                TemplateAdapter templateAdapter = (TemplateAdapter) filterable;
                templateAdapter.clear();
                templateAdapter.setItems((List) filterResults.values);
                templateAdapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * The mode must match the adapter's class: 0 needs OrderRecipientAutocompleteAdapter, 1 needs
     * SymbolSearchAdapter, and any other value needs TemplateAdapter. A mismatch fails with
     * ClassCastException at the first filter call.
     */
    public AutocompleteFilter(Filterable filterable, int i) {
        this.filterMode = i;
        this.source = filterable;
    }
}
