package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An account turnover push alert row (listitem_push_alert_account_turnover) with its incoming and
 * outgoing limits.
 */
public abstract class AccountCardBindingBase extends ViewDataBinding {
  public final ImageView icon;
  public final TextView accountName;
  public final TextView balance;
  public final TextView iban;
  public final TextView accountOwner;
  public final TextView incomingLimitLabel;
  public final TextView incomingLimit;
  public final TextView outgoingLimitLabel;
  public final TextView outgoingLimit;
  public final TextView arrowImg;
  public final View categoryColor;

  public AccountCardBindingBase(DataBindingComponent bindingComponent, View root,
      ImageView icon,
      TextView accountName,
      TextView balance,
      TextView iban,
      TextView accountOwner,
      TextView incomingLimitLabel,
      TextView incomingLimit,
      TextView outgoingLimitLabel,
      TextView outgoingLimit,
      TextView arrowImg,
      View categoryColor) {
    super((Object) bindingComponent, root, 0);
    this.icon = icon;
    this.accountName = accountName;
    this.balance = balance;
    this.iban = iban;
    this.accountOwner = accountOwner;
    this.incomingLimitLabel = incomingLimitLabel;
    this.incomingLimit = incomingLimit;
    this.outgoingLimitLabel = outgoingLimitLabel;
    this.outgoingLimit = outgoingLimit;
    this.arrowImg = arrowImg;
    this.categoryColor = categoryColor;
  }
}
