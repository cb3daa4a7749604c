/*
 * Wraps a card binding whose root becomes the item view; the binding is fixed at construction,
 * while the turnover setting stays null until the caller assigns it.
 */
package at.melnemex.mbanking.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.AccountCardBindingBase;
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting;

public final class AccountTurnoverViewHolder extends RecyclerView.ViewHolder {

    public final AccountCardBindingBase binding;

    public AccountTurnoverPushNotificationSetting setting;

    public AccountTurnoverViewHolder(AccountCardBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
