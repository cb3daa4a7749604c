package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The account card (account_card_layout): colour bar, icon, type, balance, IBAN and name, each set
 * through a binding variable.
 */
public abstract class AccountCardBinding extends ViewDataBinding {
  public final ImageView colorView;
  public final TextView balanceView;
  public final TextView availableAmountView;
  public final TextView ibanIcon;
  public final TextView ibanView;
  public final ImageView indicatorIcon;
  public final TextView nameView;
  public final ImageView iconView;
  public final TextView typeView;

  @Bindable
  public Integer colorFrom;

  @Bindable
  public Boolean ibanVisible;

  @Bindable
  public String iban;

  @Bindable
  public String username;

  @Bindable
  public String type;

  @Bindable
  public Integer iconColor;

  @Bindable
  public Boolean nameVisible;

  @Bindable
  public String secondaryText;

  @Bindable
  public Integer icon;

  @Bindable
  public String balance;

  @Bindable
  public Boolean iconVisible;

  public AccountCardBinding(DataBindingComponent bindingComponent, View root,
      ImageView colorView,
      TextView balanceView,
      TextView secondaryTextView,
      TextView ibanIcon,
      TextView ibanView,
      ImageView indicatorIcon,
      TextView nameView,
      ImageView iconView,
      TextView typeView) {
    super((Object) bindingComponent, root, 0);
    this.colorView = colorView;
    this.balanceView = balanceView;
    this.availableAmountView = secondaryTextView;
    this.ibanIcon = ibanIcon;
    this.ibanView = ibanView;
    this.indicatorIcon = indicatorIcon;
    this.nameView = nameView;
    this.iconView = iconView;
    this.typeView = typeView;
  }
}
