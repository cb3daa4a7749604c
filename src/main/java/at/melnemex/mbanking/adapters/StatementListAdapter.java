/*
 * Lists account statements in sections and supplies the section titles and boundaries that
 * SectionedListAdapter asks for through headerFor and isSameSection. Statement rows, view type 2,
 * are drawn into the listitem_account layout with text, amount and an optional category icon.
 * Tapping a row hands its Statement to clickListener. Other view types go to the base class.
 */
package at.melnemex.mbanking.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.CircularAvatarBinding;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.viewholder.HeaderViewHolder;

import java.util.Date;
import java.util.Locale;

public final class StatementListAdapter extends SectionedListAdapter {
    public final Activity activity;
    /**
     * Must be set before any row is tapped, as the click handler calls it without a null check.
     */
    public StatementClickListener clickListener;

    public StatementListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override // at.melnemex.mbanking.adapters.SectionedListAdapter
    public final String headerFor(Object obj) {
        Statement statement = (Statement) obj;
        String string = this.activity.getString(R.string.statement_aviso);
        this.activity.getString(R.string.statement_open);
        // A booking time of Long.MAX_VALUE gets the statement_aviso text instead of a date. Every
        // other statement's header comes from its booking date, the pattern EEEE, dd.MM.yyy and
        // the default locale.
        if (statement.getBookingDate().getTimeInMillis() != Long.MAX_VALUE) {
            Date time = statement.getBookingDate().getTime();
            Locale locale = Locale.getDefault();
            return androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", locale, time, "format(...)");
        }
        return string;
    }

    @Override // at.melnemex.mbanking.adapters.SectionedListAdapter
    public final boolean isSameSection(Object first, Object second) {
        Statement statement = (Statement) first;
        Statement otherStatement = (Statement) second;
        // Returns the negation of AppUtils.isSameDay for the two booking times, so statements on
        // different days give true.
        return !_COROUTINE.AppUtils.INSTANCE.isSameDay(statement.getBookingDate().getTimeInMillis(), otherStatement.getBookingDate().getTimeInMillis());
    }

    @Override // at.melnemex.mbanking.adapters.SectionedListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Counts displayItems, the same list that onBindViewHolder and the click handler index by
        // position.
        return this.displayItems.size();
    }

    @Override // at.melnemex.mbanking.adapters.SectionedListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        super.onBindViewHolder(viewHolder, i);
        // Base binding runs first for every row; only view type 2 is filled with statement data
        // here.
        if (super.getItemViewType(i) == 2) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            Statement statement = (Statement) this.displayItems.get(i);
            headerViewHolder.binding.tertiaryText.setText(statement.getText());
            // The recipient name is shown when present, else the originator name. A row with
            // neither ends up with secondaryText hidden by the next step.
            headerViewHolder.binding.secondaryText.setText(statement.getRecipientName() != null ? statement.getRecipientName() : statement.getOriginatorName());
            headerViewHolder.binding.primaryText.setText(org.chromium.support_lib_boundary.util.b_2.formatAmount(statement.getAmount()));
            headerViewHolder.binding.primaryText.setTextColor(this.activity.getResources().getColor(org.chromium.support_lib_boundary.util.b_2.getAmountTextColor(statement.getAmount())));
            headerViewHolder.binding.secondaryText.setVisibility(org.apache.commons.lang3.StringUtils.isEmpty(headerViewHolder.binding.secondaryText.getText()) ? View.GONE : View.VISIBLE);
            if (statement.getCategory() != null) {
                headerViewHolder.binding.avatar.setVisibility(View.VISIBLE);
                Context context = this.activity;
                // The category icon is looked up as a drawable by name. When none exists,
                // identifier is 0 and the avatar stays visible without a new image, tint or
                // border.
                int identifier = context.getResources().getIdentifier(statement.getCategory().getIcon(), "drawable", context.getPackageName());
                if (identifier != 0) {
                    headerViewHolder.binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, identifier));
                    headerViewHolder.binding.avatar.setBorderColor(ContextCompat.getColor(context, R.color.textcolor_dark));
                    headerViewHolder.binding.avatar.setImageTint(ContextCompat.getColor(context, R.color.textcolor_dark));
                    // The border width is 1 dp converted to pixels for the screen density.
                    headerViewHolder.binding.avatar.setBorderWidth(com.google.mlkit.vision.common.internal.CommonUtilsKt.dpToPx(context.getResources().getDisplayMetrics().densityDpi, 1));
                }
                headerViewHolder.binding.avatar.setCircleColor(0);
            } else {
                headerViewHolder.binding.avatar.setVisibility(View.GONE);
            }
            // The listener captures position i at bind time and reads displayItems at click time.
            // Each bind replaces the row's previous listener.
            headerViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    StatementListAdapter.this.clickListener.onStatementClicked((Statement) StatementListAdapter.this.displayItems.get(i));
                }
            });
        }
    }

    @Override // at.melnemex.mbanking.adapters.SectionedListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 1 goes to the base class. Every other type gets a listitem_account row wrapped
        // in a HeaderViewHolder with its binding attached.
        if (i == 1) {
            return super.onCreateViewHolder(viewGroup, i);
        }
        CircularAvatarBinding circularAvatarBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.listitem_account, viewGroup, false);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(circularAvatarBinding.getRoot());
        headerViewHolder.binding = circularAvatarBinding;
        return headerViewHolder;
    }
}
