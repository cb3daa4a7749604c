package at.melnemex.mbanking.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The loading view (loading_view): shown while its enabled flag is set.
 */
public abstract class BooleanFlagBinding extends LoadingViewBinding {

  @Bindable
  public boolean enabled;

  public BooleanFlagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super((Object) bindingComponent, root, localFieldCount);
  }

  public abstract void setEnabled(boolean enabled);
}
