/*
 * Concrete binding for a layout with one RelativeLayout root and no variables or expressions. The
 * constructor maps and untags the root, invalidateAll marks it dirty and requests a rebind, and
 * executeBindings just clears the flag, so a bind pass touches no view.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class EmptyRelativeBinding extends RelativeLayoutBinding {
  /**
   * 0x1 means a bind pass is pending and 0 means none; every read and write of it here happens
   * inside synchronized(this).
   */
  public long dirtyFlags;

  @SuppressWarnings("unchecked")
  public EmptyRelativeBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout container) {
    super(bindingComponent, root, container);
  }

  /** The generated entry point (DataBinderMapperImpl case 40): maps eservice_order_listitem's 1 slot. */
  public EmptyRelativeBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private EmptyRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 of the mapped array is the root RelativeLayout, whose binding tag is cleared once
    // mapping has placed it.
    this(bindingComponent, root, (RelativeLayout) bindings[0]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    // Reports every variable id as accepted while storing nothing, because the layout has nothing
    // to bind.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are ever registered, so there is no change to report.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
