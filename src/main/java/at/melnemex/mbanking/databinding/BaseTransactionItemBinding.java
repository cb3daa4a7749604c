package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A standing order row (listitem_standingorder): recipient, account, reference, amount and next
 * date.
 */
public abstract class BaseTransactionItemBinding extends ViewDataBinding {
  public final TextView amountText;
  public final TextView scheduleText;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView accountText;

  public BaseTransactionItemBinding(DataBindingComponent bindingComponent, View root,
      TextView amountText,
      TextView scheduleText,
      TextView subtitleText,
      TextView titleText,
      TextView accountText) {
    super((Object) bindingComponent, root, 0);
    this.amountText = amountText;
    this.scheduleText = scheduleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.accountText = accountText;
  }
}
