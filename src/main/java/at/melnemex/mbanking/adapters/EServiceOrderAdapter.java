/*
 * Sectioned RecyclerView adapter for e-service order states, grouped under day headers by creation
 * time. SectionedListAdapter supplies displayItems and the header rows (view type 1), while this
 * class builds item rows (view type 2) from the eservice_order_listitem layout. Each bound item
 * gets a new widget chosen by its concrete order-state class. attachWidget swaps that widget into
 * the row's root layout, and the row gets a click listener that carries the adapter and the order
 * state.
 */
package at.melnemex.mbanking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.databinding.RelativeLayoutBinding;
import at.melnemex.mbanking.models.AEServiceOrderState;
import at.melnemex.mbanking.models.BlockCardOrderState;
import at.melnemex.mbanking.models.GeoControlOrderState;
import at.melnemex.mbanking.models.LimitOrderState;
import at.melnemex.mbanking.models.PinReorderOrderState;
import at.melnemex.mbanking.uielements.AEServiceOrderStateWidget;
import at.melnemex.mbanking.uielements.BlockCardOrderStateWidget;
import at.melnemex.mbanking.uielements.GeoControlOrderStateWidget;
import at.melnemex.mbanking.uielements.LimitOrderStateWidget;
import at.melnemex.mbanking.uielements.PinReorderOrderStateWidget;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EServiceOrderAdapter extends SectionedListAdapter {
    /**
     * Used both to inflate item layouts and to construct the per-row state widgets.
     */
    public final Context context;
    public androidx.camera.camera2.interop.e callback;

    public EServiceOrderAdapter(final Context context) {
        this.context = context;
    }

    /**
     * Returns true when the two orders were created on different days according to
     * AppUtils.isSameDay, so the result is the negation of a same-day test despite the method
     * name.
     */
    @Override
    public final boolean isSameSection(final Object o1, final Object o2) {
        final AEServiceOrderState eServiceOrderState1 = (AEServiceOrderState) o1;
        final AEServiceOrderState eServiceOrderState2 = (AEServiceOrderState)o2;
        return !_COROUTINE.AppUtils.INSTANCE.isSameDay(eServiceOrderState1.getCreatedAt(), eServiceOrderState2.getCreatedAt());
    }

    @Override
    public final String headerFor(final Object item) {
        final AEServiceOrderState eServiceOrderState = (AEServiceOrderState)item;
        // A new formatter is built on each call. The pattern gives the full weekday name in the
        // default locale and a two-digit day and month. With three y letters the year is printed
        // as a full number rather than truncated.
        final DateFormat formatter = new SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault());
        return formatter.format(new Date(eServiceOrderState.getCreatedAt()));
    }

    @Override
    public final int getItemCount() { return displayItems.size(); }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (this.getItemViewType(position) == 1) {
            super.onBindViewHolder(holder, position);
        } else if (this.getItemViewType(position) == 2) {
            final AEServiceOrderState eServiceOrderState = (AEServiceOrderState) displayItems.get(position);
            final ItemBindingViewHolder itemBindingViewHolder = (ItemBindingViewHolder) holder;
            // The checks use isAssignableFrom, so subclasses also match and the first matching
            // branch wins; an order of none of these four classes gets no new widget.
            if (GeoControlOrderState.class.isAssignableFrom(eServiceOrderState.getClass())) {
                final GeoControlOrderStateWidget geoControlOrderStateWidget = new GeoControlOrderStateWidget(this.context);
                geoControlOrderStateWidget.setGeoControlOrderState((GeoControlOrderState)eServiceOrderState);
                attachWidget(itemBindingViewHolder.binding.rootLayout, geoControlOrderStateWidget);
            } else if (LimitOrderState.class.isAssignableFrom(eServiceOrderState.getClass())) {
                final LimitOrderStateWidget limitOrderStateWidget = new LimitOrderStateWidget(this.context);
                limitOrderStateWidget.setLimitOrderOrderState((LimitOrderState) eServiceOrderState);
                attachWidget(itemBindingViewHolder.binding.rootLayout, limitOrderStateWidget);
            } else if (PinReorderOrderState.class.isAssignableFrom(eServiceOrderState.getClass())) {
                final PinReorderOrderStateWidget pinReorderOrderStateWidget = new PinReorderOrderStateWidget(this.context);
                pinReorderOrderStateWidget.setPinReorderOrderState((PinReorderOrderState) eServiceOrderState);
                attachWidget(itemBindingViewHolder.binding.rootLayout, pinReorderOrderStateWidget);
            } else if (BlockCardOrderState.class.isAssignableFrom(eServiceOrderState.getClass())) {
                final BlockCardOrderStateWidget blockCardOrderStateWidget = new BlockCardOrderStateWidget(this.context);
                blockCardOrderStateWidget.setBlockCardOrderState((BlockCardOrderState) eServiceOrderState);
                attachWidget(itemBindingViewHolder.binding.rootLayout, blockCardOrderStateWidget);
            }

            // Set on every bind, this replaces the listener left from the holder's previous item.
            itemBindingViewHolder.binding.getRoot().setOnClickListener(new ClickActionListener(3, this, eServiceOrderState));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 2) {
            // The binding is assigned to the holder after construction, because the holder is
            // built from the root view only.
            final RelativeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.eservice_order_listitem, parent, false);
            final ItemBindingViewHolder itemBindingViewHolder = new ItemBindingViewHolder(binding.getRoot());
            itemBindingViewHolder.binding = binding;
            return itemBindingViewHolder;
        } else if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Any view type other than 1 or 2 yields null.
        return null;
    }

    public static void attachWidget(final RelativeLayout relativeLayout, final AEServiceOrderStateWidget widget)
    {
        // The tag is set before the lookup, but the new widget is not yet a child, so
        // findViewWithTag can only find the widget left by an earlier bind of this recycled row.
        // Removing that widget keeps one widget per row.
        widget.setTag("TRANSFER_WIDGET");
        widget.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final View content = relativeLayout.findViewWithTag("TRANSFER_WIDGET");
        if (content != null) {
            relativeLayout.removeView(content);
        }

        relativeLayout.addView(widget);
    }
}
