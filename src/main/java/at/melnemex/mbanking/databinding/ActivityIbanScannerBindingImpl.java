/*
 * Connects the activity_iban_scanner layout to its included toolbar. The view-based constructor
 * maps four slots and keeps the drawer root and the toolbar binding. It then registers the toolbar
 * as a contained binding and marks everything dirty. The layout binds no variable of its own, so
 * executeBindings clears the flags and forwards the pass to the toolbar. Pending checks,
 * invalidation and the lifecycle owner are also passed down, so both bindings rebind together.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class ActivityIbanScannerBindingImpl extends ActivityIbanScannerBinding {
	
	public ActivityIbanScannerBindingImpl(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, ToolbarBinding toolbarBinding) {
		super(bindingComponent, root, drawerLayout, toolbarBinding);
	}

  /** The generated entry point (DataBinderMapperImpl case 8): maps activity_iban_scanner's 4 slots. */
  public ActivityIbanScannerBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndices));
  }

  private ActivityIbanScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 holds the drawer root and slot 2 holds the included toolbar's binding, as declared in
    // includedLayouts.
    this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
    ((LinearLayout) bindings[1]).setTag(null);
    ((DrawerLayout) bindings[0]).setTag(null);
    // Makes this binding the toolbar's container, so rebind requests from the toolbar run through
    // this binding.
    setContainedBinding(((ToolbarBinding) bindings[2]));
    setRootTag(root);
    // Must come after the toolbar is stored, because invalidateAll also invalidates the toolbar.
    invalidateAll();
  }

	
	/**
	 * Bit 0x1 means the toolbar reported a change and bit 0x2 means a full invalidation. Every
	 * access is guarded by synchronized(this).
	 */
	public long dirtyFlags;
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(4);
		// Slot 1, the LinearLayout, contains the app_toolbar include, and the include's binding is
		// placed in slot 2.
		includedLayouts.setIncludes(1, 
				new String[] {"app_toolbar"}, 
				new int[] {2}, 
				new int[] {R.layout.app_toolbar});
	}
	public static final SparseIntArray viewIndices;
	static {
		viewIndices = new SparseIntArray();
		// The content view goes into slot 3 but is not kept in any field.
		viewIndices.put(R.id.content, 3);
	}
	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		// Runs the toolbar's own pending bindings right after this binding clears its flags.
		ViewDataBinding.executeBindingsOn(toolbarBinding);
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Checked outside the lock, so a binding counts as pending when either its own flags or
		// the toolbar's flags are set.
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assignment rather than OR, so earlier bits are dropped and only the
			// full-invalidation bit remains.
			dirtyFlags = 0x2L;
		}
		toolbarBinding.invalidateAll();
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
		}
		return false;
	}
	
	/**
	 * Only an all-properties change (BR._all) sets bit 0x1 and counts as handled. Any other field
	 * id returns false.
	 */
	private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
		// Field id 0 stands for a change of all properties
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Reports every variable id as set even though nothing is stored.
		return true;
	}
}
