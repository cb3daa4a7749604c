/*
 * Binds a DrawerLayout screen with an included toolbar and a content view, and has no data
 * expressions of its own. Each pass clears this binding's flag and runs the toolbar's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the toolbar as well, so the
 * nested layout stays in step with this one.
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

public final class DrawerToolbarLayoutBinding extends DrawerMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the toolbar binding changed as a whole, and 2 means full invalidation.
     */
    public long dirtyFlags;

    public DrawerToolbarLayoutBinding(DataBindingComponent dataBindingComponent, View view, DrawerLayout drawerLayout, ToolbarBinding appToolbarBinding) {
        super(dataBindingComponent, view, drawerLayout, appToolbarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 18): maps activity_qr_scanner's 4 slots. */
    public DrawerToolbarLayoutBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawerToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the DrawerLayout root, 1 the LinearLayout wrapping the toolbar, 2 the included
        // toolbar binding, and 3 the content view, found by id.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // The toolbar is linked to this binding, so its rebind requests go through this one.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's own pending bindings are the only work done in a pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also keeps this binding pending.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is tracked. Only BR._all sets bit 1; any other property id
        // falls through to false.
        switch (localFieldId) {
            case 0:
                yetSwapped:
                {
                    ToolbarBinding toolbar = (ToolbarBinding)object;
                    if (fieldId != BR._all) {
                        break yetSwapped;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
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
        // The nested toolbar gets the same lifecycle owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // app_toolbar is included under slot 1 and stored in slot 2; the content view is mapped by
        // id to slot 3.
        sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }
}
