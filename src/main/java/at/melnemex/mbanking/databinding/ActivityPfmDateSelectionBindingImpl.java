/*
 * Concrete binding for the drawer screen: it maps the inflated views into four slots, attaches the
 * included toolbar binding as a child and tracks a dirty-flag word. A toolbar change sets one bit
 * and a full invalidation sets another; executeBindings clears both and only forwards pending work
 * to the toolbar, as this layout binds no variables of its own.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class ActivityPfmDateSelectionBindingImpl extends ActivityPfmDateSelectionBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(4);
    // The view at slot 1 hosts one include: the app_toolbar layout, whose binding lands in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Only the fragment container is found by id, at slot 3; slot 0 is the root drawer.
    sViewsWithIds.put(R.id.fragment, 3);
  }

  /**
   * Bit 0x1 records a toolbar change, bit 0x2 a full invalidation.
   */
  public long mDirtyFlags;
  public ActivityPfmDateSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragment, DrawerLayout main, ToolbarBinding viewToolbar) {
    super(bindingComponent, root, fragment, main, viewToolbar);
  }

  /** The generated entry point (DataBinderMapperImpl case 13): maps activity_pfm_date_selection's 4 slots. */
  public ActivityPfmDateSelectionBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityPfmDateSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (FragmentContainerView) bindings[3], (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
    ((LinearLayout) bindings[1]).setTag(null);
    ((DrawerLayout) bindings[0]).setTag(null);
    // Attaching the toolbar as a child routes its rebind requests through this binding.
    setContainedBinding(((ToolbarBinding) bindings[2]));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending here too, even when this binding's
    // own flags are clear.
    if (viewToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
        mDirtyFlags = 2;
      }
      viewToolbar.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so every id is accepted and ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewToolbar(ToolbarBinding ViewToolbar, int fieldId) {
    // 0 is the id that stands for all fields of the included binding
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(viewToolbar);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is handed down so the included toolbar shares this binding's lifecycle.
    viewToolbar.setLifecycleOwner(lifecycleOwner);
  }
}
