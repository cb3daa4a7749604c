/*
 * Abstract binding base holding a single title TextView, with no observable-field slots reserved
 * (the 0 passed up).
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  public SingleTextBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
    super((Object) bindingComponent, root, 0);
    this.titleView = titleView;
  }
}
