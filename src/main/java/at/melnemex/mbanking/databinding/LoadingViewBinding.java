/*
 * Abstract binding base holding one boolean variable, mEnabled, whose setter each subclass must
 * implement; the local field count is passed straight through.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingViewBinding extends ViewDataBinding {
  public boolean mEnabled;

  public LoadingViewBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(final boolean enabled);
}
