package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An account balance push alert row (listitem_push_alert_account_balance) with its lower and upper
 * limits.
 */
public abstract class AccountBalanceBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView accountName;
  public final TextView balance;
  public final TextView accountOwner;
  public final TextView iban;
  public final TextView lowerLimitLabel;
  public final TextView lowerLimit;
  public final TextView upperLimitLabel;
  public final TextView upperLimit;
  public final TextView arrowImg;
  public final View categoryColor;

  public AccountBalanceBinding(DataBindingComponent bindingComponent, View root,
      ImageView icon,
      TextView accountName,
      TextView balance,
      TextView accountOwner,
      TextView iban,
      TextView lowerLimitLabel,
      TextView lowerLimit,
      TextView upperLimitLabel,
      TextView upperLimit,
      TextView arrowImg,
      View categoryColor) {
    super((Object) bindingComponent, root, 0);
    this.icon = icon;
    this.accountName = accountName;
    this.balance = balance;
    this.accountOwner = accountOwner;
    this.iban = iban;
    this.lowerLimitLabel = lowerLimitLabel;
    this.lowerLimit = lowerLimit;
    this.upperLimitLabel = upperLimitLabel;
    this.upperLimit = upperLimit;
    this.arrowImg = arrowImg;
    this.categoryColor = categoryColor;
  }
}
