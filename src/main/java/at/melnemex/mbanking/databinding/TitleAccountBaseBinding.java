package at.melnemex.mbanking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An order recipient suggestion row (listitem_orderrecipient_autocomplete).
 */
public abstract class TitleAccountBaseBinding extends ViewDataBinding {

  public TitleAccountBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super((Object) bindingComponent, root, localFieldCount);
  }
}
