package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The limit order state widget (limit_orderstate_widget).
 */
public abstract class LimitOrderstateWidgetBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView accountView;
  public final TextView typeView;
  public final TextView initiatorView;
  public final TextView statusView;
  public final TextView dateView;

  public LimitOrderstateWidgetBinding(View root, ImageView iconView,
      TextView accountView,
      TextView typeView,
      TextView initiatorView,
      TextView statusView,
      TextView dateView,
      DataBindingComponent bindingComponent) {
    super((Object) bindingComponent, root, 0);
    this.iconView = iconView;
    this.accountView = accountView;
    this.typeView = typeView;
    this.initiatorView = initiatorView;
    this.statusView = statusView;
    this.dateView = dateView;
  }
}
