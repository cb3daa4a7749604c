package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The geo control order state widget (geocontrol_orderstate_widget).
 */
public abstract class GeoControlOrderstateWidgetBinding extends ViewDataBinding {
  public final TextView accountView;
  public final TextView typeView;
  public final TextView initiatorView;
  public final ImageView iconView;
  public final TextView statusView;
  public final TextView dateView;
  public final TextView rangeView;

  public GeoControlOrderstateWidgetBinding(DataBindingComponent bindingComponent, View root,
      TextView accountView,
      TextView typeView,
      TextView initiatorView,
      ImageView iconView,
      TextView statusView,
      TextView dateView,
      TextView rangeView) {
    super((Object) bindingComponent, root, 0);
    this.accountView = accountView;
    this.typeView = typeView;
    this.initiatorView = initiatorView;
    this.iconView = iconView;
    this.statusView = statusView;
    this.dateView = dateView;
    this.rangeView = rangeView;
  }
}
