/*
 * Binds a screen whose root DrawerLayout holds a LinearLayout with an included app_toolbar layout
 * and a content container, using the superclass's toolbarBinding field. It has no variables of its
 * own. Binding passes, pending checks, invalidation and the lifecycle owner are all passed on to
 * that toolbar binding. Bit 0x2 marks a full invalidation, and bit 0x1 marks a change reported for
 * slot 0.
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

public final class DrawerToolbarContentBinding extends ActivityAuthorizationDeviceDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }
    /**
     * Defaults to 0; the mapping constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run. Clearing the flags first keeps a change that
        // arrives mid-pass for the next pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    public DrawerToolbarContentBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, drawerLayout, toolbarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 5): maps activity_authorization_device_detail's 4 slots. */
    public DrawerToolbarContentBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the drawer root and slot 1 the LinearLayout. Slot 2 is the toolbar binding
        // from the include inside slot 1, and slot 3 is the content view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawerToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Java requires the this(...) call to come first, so tag clearing and child registration
        // follow once the fields are assigned.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Makes the toolbar a contained binding, so its rebind requests pass through this one.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps its own dirty state, so it is checked even when this binding is clean.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // The toolbar is invalidated before requestRebind, so the one scheduled pass brings both
        // up to date.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only BR._all marks bit 0x1, and returning true asks for a rebind. Any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    
}
