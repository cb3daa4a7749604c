/*
 * Binds a DrawerLayout screen whose content column includes a toolbar layout as a nested binding.
 * This binding has no expressions of its own. executeBindings only clears its flag and runs the
 * toolbar binding. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * toolbar.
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
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceContract;
import android.widget.LinearLayout;

public final class DrawerToolbarBinding extends DrawerContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the toolbar binding changed as a whole, and 4 means full invalidation.
     */
    public long dirtyFlags;

    public DrawerToolbarBinding(DataBindingComponent dataBindingComponent, View view, DrawerLayout drawerLayout, ToolbarBinding appToolbarBinding) {
        super(dataBindingComponent, view, drawerLayout, appToolbarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 4): maps activity_add_authorization_device's 4 slots. */
    public DrawerToolbarBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the DrawerLayout root, 1 the LinearLayout holding the toolbar, 2 the included
        // toolbar binding, and 3 the content view, found by id.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // The toolbar is marked as contained in this binding, so rebinds it requests are scheduled
        // through this one.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
        // Only the toolbar's pending bindings are run, since nothing else in this layout is bound.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well means a full rebind refreshes the nested layout too.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        // Slot 0 is the toolbar binding. Only a whole-object change (BR._all) marks it dirty.
        // Other property ids leave the labelled block and fall through to return false.
        switch (localFieldId) {
            case 0:
                yetSwapped:
                {
                    ToolbarBinding toolbar = (ToolbarBinding)object;
                    if (fieldId != BR._all) {
                        break yetSwapped;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
        // A non-null variable of another type throws ClassCastException at this cast. The value is
        // then discarded, so returning true only acknowledges the id. Other ids return false.
        if (BR.viewModel == variableId) {
            AuthorizationDeviceContract viewModel = (AuthorizationDeviceContract) variable;
        }
        else {
            processed = false;
        }
        return processed;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The app_toolbar layout is included inside slot 1, and its binding is stored at slot 2.
        sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }
}
