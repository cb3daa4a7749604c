package at.melnemex.mbanking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.OrderTransferWidget;

/**
 * A transfer state row (listitem_transfer_state) holding one order transfer widget.
 */
public abstract class OrderTransferWidgetBinding extends ViewDataBinding {
  public final OrderTransferWidget widget;

  public OrderTransferWidgetBinding(DataBindingComponent bindingComponent, View root,
      OrderTransferWidget widget) {
    super((Object) bindingComponent, root, 0);
    this.widget = widget;
  }
}
