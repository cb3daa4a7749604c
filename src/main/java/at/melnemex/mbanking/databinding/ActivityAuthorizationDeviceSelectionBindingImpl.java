/*
 * Builds the view binding for a drawer screen whose only bound part is an included toolbar. It
 * maps four view slots from the root and registers the toolbar binding as contained. Invalidation,
 * pending-binding checks, rebinding and the lifecycle owner are all forwarded to that toolbar. Bit
 * 0x4 in mDirtyFlags marks a full rebind and bit 0x1 marks a toolbar change. executeBindings only
 * clears the flags and rebinds the toolbar, so this class never writes values into views itself.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.viewmodel.DeviceListViewModel;
import android.widget.LinearLayout;

public final class ActivityAuthorizationDeviceSelectionBindingImpl extends DrawerBindingBase {

    /**
     * Four slots in all. Slots 0 to 2 come from layout tags and slot 3 comes from a view id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The include inside slot 1, the LinearLayout, places app_toolbar's binding in slot 2,
        // which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(1,
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {at.melnemex.mbanking.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The content view gets slot 3 so that mapBindings finds it, but no field keeps that view.
        sViewsWithIds.put(at.melnemex.mbanking.R.id.content, 3);
    }

    public ActivityAuthorizationDeviceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, ToolbarBinding appToolbarBinding) {
        super(bindingComponent, root, drawerLayout, appToolbarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 6): maps activity_authorization_device_selection's 4 slots. */
    public ActivityAuthorizationDeviceSelectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAuthorizationDeviceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root DrawerLayout and slot 2 is the included toolbar binding.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Registering the toolbar as contained lets this binding drive the toolbar's rebinds.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending toolbar bit 0x1; the full rebind that
                // follows covers that bit.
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
        // Pending work in the included toolbar counts as pending work here.
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The view model is accepted but not kept.
            DeviceListViewModel viewModel = (DeviceListViewModel) variable;
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the toolbar binding, the single slot reserved in
                // DrawerBindingBase.
                return onChangeAppToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbar(ToolbarBinding AppToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar rebinds, so a change reported during
            // executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appToolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes the same lifecycle owner as this binding.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
