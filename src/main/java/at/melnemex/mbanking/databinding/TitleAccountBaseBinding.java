package at.melnemex.mbanking.databinding;

import android.view.View;

/**
 * An order recipient suggestion row (listitem_orderrecipient_autocomplete); its adapter takes it as a ViewBindingBase.
 */
public abstract class TitleAccountBaseBinding extends ViewBindingBase {

  public TitleAccountBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
