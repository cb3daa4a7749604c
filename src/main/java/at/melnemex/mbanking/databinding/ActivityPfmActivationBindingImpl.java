/*
 * Binding for a drawer layout that includes a toolbar layout. It maps four slots and places the
 * included app_toolbar binding in slot 2. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each act on this binding and then on toolbarBinding. As a result, the toolbar
 * is rebound, counted as pending and given the same lifecycle owner whenever the parent is.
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

public final class ActivityPfmActivationBindingImpl extends DrawerLayoutBinding {
    /**
     * Sized for four slots, the same count that is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    /**
     * Bit 0x1 marks a change reported for the toolbar binding (local field 0), and bit 0x2 marks a
     * full invalidation.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    static {
        // The include inside slot 1 (the LinearLayout) is tagged app_toolbar, lands in slot 2 and
        // inflates R.layout.app_toolbar.
        includedLayouts.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment, 3);
    }

    /**
     * Stores the views without mapping, tagging or invalidating; only the array-based path below
     * does those steps.
     */
    public ActivityPfmActivationBindingImpl(DataBindingComponent bindingComponent, View root, DrawerLayout drawerNavigationView, ToolbarBinding appToolbar) {
        super(bindingComponent, root, drawerNavigationView, appToolbar);
    }

    /** The generated entry point (DataBinderMapperImpl case 10): maps activity_pfm_activation's 4 slots. */
    public ActivityPfmActivationBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ActivityPfmActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Links the toolbar binding to this one as its container, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs its own call, because the base method sets the owner only for this
        // binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
