/*
 * Abstract holder for a layout made of a LinearLayout container and a label TextView. The 0 passed
 * to the base means it observes no local fields.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView labelText;

  public LinearTextBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, TextView labelText) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.labelText = labelText;
  }
}
