/*
 * Abstract binding base that exposes a single RelativeLayout as a final field and reserves zero
 * local field slots, so it observes nothing.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public RelativeLayoutBinding(final DataBindingComponent _bindingComponent, final View _root,
      final RelativeLayout rootLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
