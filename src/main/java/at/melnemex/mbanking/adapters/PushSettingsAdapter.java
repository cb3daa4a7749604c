/*
 * Lists push-notification settings under section headers and gives turnover, balance and e-box
 * settings each its own row layout. The sectioned base class supplies displayItems, which holds
 * header rows and settings by position, and reports type 1 for headers and 2 for settings.
 * getItemViewType narrows 2 into 3, 4 or 5 by the setting's class, and onCreateViewHolder and
 * onBindViewHolder both switch on those codes. context must be set before headers are built or
 * rows are bound, because both read strings and resources from it.
 */
package at.melnemex.mbanking.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.databinding.AccountBalanceBinding;
import at.melnemex.mbanking.databinding.AccountCardBindingBase;
import at.melnemex.mbanking.databinding.TwoTextBinding;
import at.melnemex.mbanking.fragments.PushNotificationEditLauncher;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;
import at.melnemex.mbanking.viewholder.AccountBalanceViewHolder;
import at.melnemex.mbanking.viewholder.AccountTurnoverViewHolder;
import at.melnemex.mbanking.viewholder.SettingClickListener;
import at.melnemex.mbanking.viewholder.RootBindingViewHolder;

public final class PushSettingsAdapter extends SectionedListAdapter {
    /**
     * Supplies header strings, colours and the icon-visibility flag; headerFor and
     * onBindViewHolder use it without a null check.
     */
    public Context context;
    /**
     * Passed on to each row's click listener; the adapter itself only hands it over.
     */
    public PushNotificationEditLauncher listener;

    @Override
    public String headerFor(Object entity) {
        // Matching uses isAssignableFrom, so a subclass of a setting class gets that class's
        // header. The checks run in the order e-box, balance, turnover, and any other type yields
        // a null header.
        AbstractPushNotificationSetting alert = (AbstractPushNotificationSetting) entity;
        String header = null;
        if (EBoxPushNotificationSetting.class.isAssignableFrom(alert.getClass())) {
            header = context.getString(R.string.pushnotifications_list_ebox_headline);
        } else if (AccountBalancePushNotificationSetting.class.isAssignableFrom(alert.getClass())) {
            header = context.getString(R.string.pushnotifications_type_selection_balance_title);
        } else if (AccountTurnoverPushNotificationSetting.class.isAssignableFrom(alert.getClass())) {
            header = context.getString(R.string.pushnotifications_list_turnover_headline);
        }
        return header;
    }

    @Override
    public boolean isSameSection(Object a, Object b) {
        AbstractPushNotificationSetting alertA = (AbstractPushNotificationSetting) a;
        AbstractPushNotificationSetting alertB = (AbstractPushNotificationSetting) b;
        return !alertA.getNotificationType().equals(alertB.getNotificationType());
    }

    @Override
    public int getItemCount() {
        // Every position indexes displayItems directly, so headers and settings share this single
        // count.
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base class decides header (1) versus setting (2); header codes pass through
        // unchanged.
        int itemViewType = super.getItemViewType(position);
        // type 2 is a regular item; map it to the concrete setting type
        if (itemViewType == 2) {
            if (displayItems.get(position) instanceof AccountTurnoverPushNotificationSetting) {
                itemViewType = 3;
            } else if (displayItems.get(position) instanceof AccountBalancePushNotificationSetting) {
                itemViewType = 5;
            } else if (displayItems.get(position) instanceof EBoxPushNotificationSetting) {
                itemViewType = 4;
            } else {
                // Any setting outside the three known classes stops here, before
                // onCreateViewHolder is asked for a type it has no layout for.
                throw new RuntimeException("unknown item type");
            }
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch calls getItemViewType again and reruns the class checks; for one position
        // the result never changes, so the branches stay exclusive.
        if (getItemViewType(position) == 1) {
            // Header rows are bound by the sectioned base class.
            super.onBindViewHolder(holder, position);
        } else {
            if (getItemViewType(position) == 3) {
                AccountTurnoverViewHolder viewHolder = AccountTurnoverViewHolder.class.cast(holder);
                AbstractPushNotificationSetting alert = (AbstractPushNotificationSetting) displayItems.get(position);
                // Kept on the holder so the row keeps a reference to the setting it currently
                // shows.
                viewHolder.setting = (AccountTurnoverPushNotificationSetting) alert;
                AccountCardBindingBase binding = viewHolder.binding;
                binding.iban.setText(kotlin.reflect.MiscUtilsKt.formatAccountNumber(viewHolder.setting.getIban(), false));
                binding.accountName.setText(viewHolder.setting.getAccountName());
                binding.accountOwner.setText(viewHolder.setting.getAccountOwner());
                TextView balance = binding.balance;
                balance.setText(org.chromium.support_lib_boundary.util.b_2.formatAmount(viewHolder.setting.getBalance()));
                // Resources.getColor needs a valid colour resource id here; an id that names no
                // resource throws NotFoundException.
                balance.setTextColor(context.getResources()
                        .getColor(org.chromium.support_lib_boundary.util.b_2.getAmountTextColor(viewHolder.setting.getBalance())));
                ImageView icon = binding.icon;
                // The icon appears only when the setting's icon code is positive and the
                // financial_icon_visibility resource is true; otherwise GONE removes it from the
                // layout.
                if (viewHolder.setting.getIcon() > 0 && context.getResources().getBoolean(R.bool.financial_icon_visibility)) {
                    int iconRes;
                    // Codes 2 and 6 both map to the card drawable. Any other code above 0 maps to
                    // 0, and setImageResource(0) shows an empty image.
                    switch (viewHolder.setting.getIcon()) {
                        case 1:
                            iconRes = R.drawable.icon_produkt_konten;
                            break;
                        case 2:
                            iconRes = R.drawable.icon_produkt_karten;
                            break;
                        case 3:
                            iconRes = R.drawable.icon_produkt_veranlagung;
                            break;
                        case 4:
                            iconRes = R.drawable.obk_icon_wertpapiere;
                            break;
                        case 5:
                            iconRes = R.drawable.icon_produkt_finanzierung;
                            break;
                        case 6:
                            iconRes = R.drawable.icon_produkt_karten;
                            break;
                        default:
                            iconRes = 0;
                            break;
                    }
                    icon.setImageResource(iconRes);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
                String categoryColor = viewHolder.setting.getCategoryColor();
                // A null colour leaves the strip transparent. Otherwise the string must be a form
                // that Color.parseColor accepts, such as "#RRGGBB", or parsing throws
                // IllegalArgumentException.
                if (categoryColor == null) {
                    binding.categoryColor.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                } else {
                    binding.categoryColor.setBackgroundColor(Color.parseColor(categoryColor));
                }
                Amount incomingLimitAmount = viewHolder.setting.getIncomingLimitAmount();
                // Label and value are shown or hidden as a pair, so a missing limit leaves no lone
                // label. Both are set on every bind because recycled rows keep their last
                // visibility.
                if (incomingLimitAmount != null) {
                    binding.incomingLimitLabel.setVisibility(View.VISIBLE);
                    binding.incomingLimit.setVisibility(View.VISIBLE);
                    binding.incomingLimit.setText(
                            org.chromium.support_lib_boundary.util.b_2.formatAmount(viewHolder.setting.getIncomingLimitAmount()));
                } else {
                    binding.incomingLimitLabel.setVisibility(View.GONE);
                    binding.incomingLimit.setVisibility(View.GONE);
                }
                Amount outgoingLimitAmount = viewHolder.setting.getOutgoingLimitAmount();
                // Same paired show-or-hide as the incoming limit, here for the outgoing amount.
                if (outgoingLimitAmount != null) {
                    binding.outgoingLimitLabel.setVisibility(View.VISIBLE);
                    binding.outgoingLimit.setVisibility(View.VISIBLE);
                    binding.outgoingLimit.setText(
                            org.chromium.support_lib_boundary.util.b_2.formatAmount(viewHolder.setting.getOutgoingLimitAmount()));
                } else {
                    binding.outgoingLimitLabel.setVisibility(View.GONE);
                    binding.outgoingLimit.setVisibility(View.GONE);
                }
                // SwitchClickListener receives the listener, the setting and code 0; the e-box
                // branch passes 1, and the balance branch uses ClickActionListener with 17.
                binding.getRoot().setOnClickListener(new SettingClickListener(listener, alert, 0));
            } else if (getItemViewType(position) == 4) {
                RootBindingViewHolder viewHolder = RootBindingViewHolder.class.cast(holder);
                AbstractPushNotificationSetting alert = (AbstractPushNotificationSetting) displayItems.get(position);
                TwoTextBinding binding = viewHolder.binding;
                // Exactly one of the two texts is visible, chosen by whether the setting is
                // active; both are set each time so a recycled row cannot show both.
                if (alert.isActive()) {
                    binding.firstText.setVisibility(View.VISIBLE);
                    binding.secondText.setVisibility(View.GONE);
                } else {
                    binding.firstText.setVisibility(View.GONE);
                    binding.secondText.setVisibility(View.VISIBLE);
                }
                binding.getRoot().setOnClickListener(new SettingClickListener(listener, alert, 1));
            } else if (getItemViewType(position) == 5) {
                AccountBalanceViewHolder viewHolder = AccountBalanceViewHolder.class.cast(holder);
                // Class.cast makes a holder or item of the wrong class fail at this point with
                // ClassCastException.
                AccountBalancePushNotificationSetting alert = AccountBalancePushNotificationSetting.class.cast(displayItems.get(position));
                viewHolder.setting = alert;
                AccountBalanceBinding binding = viewHolder.binding;
                binding.iban.setText(kotlin.reflect.MiscUtilsKt.formatAccountNumber(alert.getIban(), false));
                binding.accountName.setText(viewHolder.setting.getAccountName());
                binding.accountOwner.setText(viewHolder.setting.getAccountOwner());
                TextView balance = binding.balance;
                balance.setText(org.chromium.support_lib_boundary.util.b_2.formatAmount(viewHolder.setting.getBalance()));
                balance.setTextColor(context.getResources()
                        .getColor(org.chromium.support_lib_boundary.util.b_2.getAmountTextColor(viewHolder.setting.getBalance())));
                ImageView icon = binding.icon;
                // Same icon rule and code mapping as the turnover branch, applied to the balance
                // row's icon.
                if (viewHolder.setting.getIcon() > 0 && context.getResources().getBoolean(R.bool.financial_icon_visibility)) {
                    int iconRes;
                    switch (viewHolder.setting.getIcon()) {
                        case 1:
                            iconRes = R.drawable.icon_produkt_konten;
                            break;
                        case 2:
                            iconRes = R.drawable.icon_produkt_karten;
                            break;
                        case 3:
                            iconRes = R.drawable.icon_produkt_veranlagung;
                            break;
                        case 4:
                            iconRes = R.drawable.obk_icon_wertpapiere;
                            break;
                        case 5:
                            iconRes = R.drawable.icon_produkt_finanzierung;
                            break;
                        case 6:
                            iconRes = R.drawable.icon_produkt_karten;
                            break;
                        default:
                            iconRes = 0;
                            break;
                    }
                    icon.setImageResource(iconRes);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
                String categoryColor = viewHolder.setting.getCategoryColor();
                if (categoryColor == null) {
                    binding.categoryColor.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                } else {
                    binding.categoryColor.setBackgroundColor(Color.parseColor(categoryColor));
                }
                Amount lowerLimitAmount = viewHolder.setting.getLowerLimitAmount();
                // Same paired show-or-hide as the turnover limits, here for the lower and upper
                // limit amounts.
                if (lowerLimitAmount != null) {
                    binding.lowerLimitLabel.setVisibility(View.VISIBLE);
                    binding.lowerLimit.setVisibility(View.VISIBLE);
                    binding.lowerLimit.setText(
                            org.chromium.support_lib_boundary.util.b_2.formatAmount(viewHolder.setting.getLowerLimitAmount()));
                } else {
                    binding.lowerLimitLabel.setVisibility(View.GONE);
                    binding.lowerLimit.setVisibility(View.GONE);
                }
                Amount upperLimitAmount = viewHolder.setting.getUpperLimitAmount();
                if (upperLimitAmount != null) {
                    binding.upperLimitLabel.setVisibility(View.VISIBLE);
                    binding.upperLimit.setVisibility(View.VISIBLE);
                    binding.upperLimit.setText(
                            org.chromium.support_lib_boundary.util.b_2.formatAmount(viewHolder.setting.getUpperLimitAmount()));
                } else {
                    binding.upperLimitLabel.setVisibility(View.GONE);
                    binding.upperLimit.setVisibility(View.GONE);
                }
                binding.getRoot().setOnClickListener(new ClickActionListener(17, listener, alert));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout according to the view type
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These codes must match getItemViewType: 3 turnover, 4 e-box, 5 balance and 1 header.
        if (viewType == 3) {
            AccountCardBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.listitem_push_alert_account_turnover, parent, false);
            return new AccountTurnoverViewHolder(binding);
        } else if (viewType == 4) {
            TwoTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.listitem_push_alert_ebox, parent, false);
            return new RootBindingViewHolder(binding);
        } else if (viewType == 5) {
            AccountBalanceBinding binding = DataBindingUtil.inflate(inflater, R.layout.listitem_push_alert_account_balance, parent, false);
            AccountBalanceViewHolder viewHolder = new AccountBalanceViewHolder(binding.getRoot());
            // This holder takes only the root view, so the binding is assigned afterwards; the
            // type 5 branch of onBindViewHolder reads it.
            viewHolder.binding = binding;
            return viewHolder;
        } else if (viewType == 1) {
            // Headers use a plain inflated view in a SimpleViewHolder, which the base class then
            // binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_header_push, parent, false);
            return new SimpleViewHolder(view);
        }
        return null;
    }

}
