/*
 * Sectioned RecyclerView adapter for transfer orders, grouped under day headers by execution date.
 * SectionedListAdapter supplies the header rows (view type 1), and every other view type gets a
 * card holder inflated from listitem_transfer_state. Binding a transfer passes its text, amount,
 * recipient, state and other fields to the card's widget and sets a RowClickListener with the
 * value 4.
 */
package at.melnemex.mbanking.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.OrderTransferWidgetBinding;
import at.melnemex.mbanking.fragments.CallbackDispatcher;
import at.melnemex.mbanking.models.Transfer;
import at.melnemex.mbanking.models.TransferState;
import at.melnemex.mbanking.viewholder.CardViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Transfer order adapter
 */
public final class TransferAdapter extends SectionedListAdapter {
    public CallbackDispatcher fragment;

    @Override
    public final boolean isSameSection(final Object o1, final Object o2) {
        final Transfer transfer1 = (Transfer)o1;
        final Transfer transfer2 = (Transfer)o2;
        // Returns true when the two execution dates, in milliseconds, fall on different days
        // according to AppUtils.isSameDay.
        return !_COROUTINE.AppUtils.INSTANCE.isSameDay(transfer1.getExecutionDate().getTimeInMillis(), transfer2.getExecutionDate().getTimeInMillis());
    }

    @Override
    public final String headerFor(final Object item) {
        final Transfer transfer = (Transfer)item;
        // Gives the full weekday name in the default locale and a two-digit day and month. The
        // year is printed in full, since three y letters do not truncate it.
        final DateFormat formatter = new SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault());
        return formatter.format(transfer.getExecutionDate().getTime());
    }

    @Override
    public final int getItemCount() { return displayItems.size(); }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The base bind runs for every position, including item rows, before the item-specific
        // binding below.
        super.onBindViewHolder(viewHolder, position);

        if (this.getItemViewType(position) == 2) {
            final CardViewHolder cardViewHolder = CardViewHolder.class.cast(viewHolder);
            final Transfer transfer = (Transfer) displayItems.get(position);
            // The shown text prefers the payment reference, then the usage, and falls back to an
            // empty string when both are null.
            String usage = "";
            if (transfer.getPaymentReference() != null) {
                usage = transfer.getPaymentReference();
            } else if (transfer.getUsage() != null) {
                usage = transfer.getUsage();
            }
            transfer.getSecondaryIdType();
            // TransferState.findByCode maps the raw state code to a TransferState before it
            // reaches the widget.
            cardViewHolder.binding.widget.bind(usage, transfer.getAmount(), transfer.getRecipientName(), TransferState.findByCode(transfer.getState()), transfer.getAccountIdentifier(), transfer.getBankIdentifier(), transfer.getSubmissionDate(), transfer.getSecondaryId());
            cardViewHolder.binding.getRoot().setOnClickListener(new androidx.navigation.RowClickListener(this, position, 4));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            final OrderTransferWidgetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listitem_transfer_state, parent, false);
            final CardViewHolder cardViewHolder = new CardViewHolder(binding.getRoot());
            cardViewHolder.binding = binding;
            return cardViewHolder;
        }
    }
}
