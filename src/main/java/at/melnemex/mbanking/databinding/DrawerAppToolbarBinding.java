/*
 * Binds a drawer screen whose content includes the shared app toolbar. mapBindings fills a
 * three-slot array using sIncludes alone, and the private constructor takes the drawer from slot 0
 * and the toolbar binding from slot 2. setLifecycleOwner, invalidateAll, hasPendingBindings and
 * executeBindings each forward to the toolbar binding. setVariable returns true only for the
 * viewModel id. mDirtyFlags, guarded by synchronized(this), is set to 0x4 by invalidateAll, gains
 * 0x1 on a toolbar change and is cleared by executeBindings.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.view.View;

public final class DrawerAppToolbarBinding extends at.melnemex.mbanking.databinding.DrawerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    static {
        // The include sits in the layout at slot 1 and is inflated from app_toolbar into slot 2.
        // With no id map, three slots cover the root, that layout and the toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] { R.layout.app_toolbar});
    }

    // dirty flag
    public long mDirtyFlags;

    public DrawerAppToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.drawerlayout.widget.DrawerLayout drawerRoot,
            ToolbarBinding toolbarAppToolbarBinding
    ) {
        super(bindingComponent, root, drawerRoot, toolbarAppToolbarBinding
        );
    }

    /** The generated entry point (DataBinderMapperImpl case 7): maps activity_authorization_devices_list's 3 slots. */
    public DrawerAppToolbarBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private DrawerAppToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The drawer at slot 0 is both the root view and the drawerRoot passed to the superclass.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Registers the toolbar as contained by this binding, so a rebind request from the toolbar
        // is routed to this parent.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }
    
    
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the toolbar's own observers to the same lifecycle as this screen.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // A value of another type throws ClassCastException here instead of returning false, while
        // null passes the cast.
        if (BR.viewModel == variableId) {
            // the value is only type-checked, it is not stored
            at.melnemex.mbanking.viewmodel.DrawerViewModel viewModel = (at.melnemex.mbanking.viewmodel.DrawerViewModel) variable;
            variableSet = true;
        } else {
            // Any other id returns false, so a caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the child runs, so a flag set during the child's pass stays
        // pending for the next one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(appToolbarBinding);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any 0x1 toolbar bit. Only a non-zero value matters to
                // hasPendingBindings.
                mDirtyFlags = 0x4L;
        }
        appToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has bindings that
        // have not run.
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled. Any other id returns false and leaves the flags
                // unchanged.
                return onChangeAppToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The parent is marked dirty only for a whole-binding change. A single field
                    // id returns false and sets nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
