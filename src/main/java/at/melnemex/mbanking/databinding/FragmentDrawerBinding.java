/*
 * Binds a drawer layout that wraps an included toolbar. The binding's only work is keeping that
 * toolbar binding in step. Construction maps four slots, registers the toolbar as contained and
 * invalidates. After that, each invalidate, pending check, execute and lifecycle-owner call
 * reaches appToolbar as well as this binding's own two flag bits.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class FragmentDrawerBinding extends MainDrawerLayoutBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  public FragmentDrawerBinding(DataBindingComponent bindingComponent, View root,
      DrawerLayout drawerLayout, ToolbarBinding drawerState) {
    super(bindingComponent, root, drawerLayout, drawerState);
  }

  /** The generated entry point (DataBinderMapperImpl case 15): maps activity_pfm_income's 4 slots. */
  public FragmentDrawerBinding(View root, DataBindingComponent bindingComponent) {
    // Slots: 0 is the DrawerLayout, 1 the LinearLayout that holds the include, 2 the toolbar
    // binding and 3 the view with id fragment.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, idToIndex));
  }

  private FragmentDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
    ((LinearLayout) bindings[1]).setTag(null);
    ((DrawerLayout) bindings[0]).setTag(null);
    // Registers the toolbar as a child binding before invalidateAll runs below.
    setContainedBinding(((ToolbarBinding) bindings[2]));
    setRootTag(root);
    invalidateAll();
  }

  static {
    includes = new IncludedLayouts(4);
    // Marks slot 1 as the parent of the app_toolbar include, whose binding mapBindings stores in
    // slot 2.
    includes.setIncludes(1, 
        new String[] {"app_toolbar"},
        new int[] {2},
        new int[] {R.layout.app_toolbar});
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.fragment, 3);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidate; 0x1 is set only from toolbar changes.
        dirtyFlags = 0x2l;
    }
    // Without this call a full rebind would leave the included toolbar's own bindings untouched.
    appToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending work also makes this binding report pending work.
    if (appToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Every id is reported as set, and nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the toolbar binding; other local field ids return false.
            return onChangeDrawerState((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDrawerState(ToolbarBinding DrawerState, int fieldId) {
    // Only BR._all from the toolbar marks 0x1 and returns true.
    if (fieldId == BR._all) {
      synchronized(this) {
                dirtyFlags |= 0x1l;
        }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // No view writes here; the pass only flushes the toolbar binding.
    executeBindingsOn(appToolbar);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included toolbar on the same lifecycle owner as this binding.
    appToolbar.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): appToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
