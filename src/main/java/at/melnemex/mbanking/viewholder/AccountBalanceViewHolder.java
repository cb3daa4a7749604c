/*
 * Holds one account-balance row view with its binding and push-notification setting; both public
 * fields start null and are assigned by the caller after construction.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.databinding.AccountBalanceBinding;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;

public final class AccountBalanceViewHolder extends RecyclerView.ViewHolder {

    public AccountBalanceBinding binding;
    public AccountBalancePushNotificationSetting setting;

    public AccountBalanceViewHolder(View itemView) {
        super(itemView);
    }
}
