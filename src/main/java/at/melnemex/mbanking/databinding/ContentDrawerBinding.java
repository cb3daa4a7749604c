/*
 * Binds a drawer layout that holds an included toolbar layout. Construction maps four slots,
 * registers the toolbar binding as contained and invalidates. After that, invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner handle this binding's two flag bits
 * and also pass the call on to appToolbar.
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

public final class ContentDrawerBinding extends TransferActivityNewBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  public ContentDrawerBinding(DataBindingComponent bindingComponent, View root,
      DrawerLayout drawerLayout, ToolbarBinding drawerState) {
    super(bindingComponent, root, drawerLayout, drawerState);
  }

  /** The generated entry point (DataBinderMapperImpl case 118): maps transfer_activity_new's 4 slots. */
  public ContentDrawerBinding(View root, DataBindingComponent bindingComponent) {
    // Slot 0 is the DrawerLayout, slot 1 its LinearLayout, slot 2 the included toolbar binding and
    // slot 3 the view with id content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, idToIndex));
  }

  private ContentDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
    ((LinearLayout) bindings[1]).setTag(null);
    ((DrawerLayout) bindings[0]).setTag(null);
    // Links the child toolbar binding to this one before the first invalidate is scheduled.
    setContainedBinding(((ToolbarBinding) bindings[2]));
    setRootTag(root);
    invalidateAll();
  }

  static {
    includes = new IncludedLayouts(4);
    // Declares that slot 1, the LinearLayout, includes the app_toolbar layout, and that
    // mapBindings places its binding in slot 2.
    includes.setIncludes(1, 
        new String[] {"app_toolbar"},
        new int[] {2},
        new int[] {R.layout.app_toolbar});
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.content, 3);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit; 0x1 comes only from toolbar changes.
        dirtyFlags = 0x2l;
    }
    // The toolbar is invalidated together with the parent, so a full rebind also refreshes the
    // included layout.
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
    // Pending work in the toolbar counts as pending work here.
    if (appToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Accepts every id without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeDrawerState((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDrawerState(ToolbarBinding DrawerState, int fieldId) {
    // Only a whole-object change of the toolbar sets 0x1; any other field id returns false and
    // leaves the flags unchanged.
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
    // Clears this binding's own flags without writing any view; the only work is running the
    // toolbar binding's pending bindings.
    executeBindingsOn(appToolbar);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included toolbar observes the same lifecycle owner.
    appToolbar.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): appToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
