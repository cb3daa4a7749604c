/*
 * Shows or hides its ConstraintLayout root from one boolean. setVariable for BR.loading and
 * setEnabled store the value and mark it dirty, and executeBindings makes the root VISIBLE when
 * the value is true and GONE when it is false. No fields are observed, so changes arrive only
 * through those setters.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VisibilityBinding extends BooleanFlagBinding {
  /**
   * 0x1 means the value changed and 0x2 means a full rebind; the constructor's invalidateAll
   * replaces the initial -1 with 0x2.
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  @SuppressWarnings("unchecked")
  public VisibilityBinding(View root, DataBindingComponent bindingComponent) {
    // One slot: the root ConstraintLayout at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.loading == variableId) {
      // The Object is cast and unboxed to boolean, so a null variable throws NullPointerException.
      setEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEnabled(boolean enabled_) {
    this.enabled = enabled_;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean enabled = this.enabled;
    int enabledViewGONEViewVISIBLE = 0;

    // 0x3 covers both a value change and a full rebind; either way the root's visibility is
    // reapplied from the current value.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= enabled ? 0x8L : 0x4L;
      }
      enabledViewGONEViewVISIBLE = enabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setVisibility(enabledViewGONEViewVISIBLE);
    }
  }
}
