/*
 * Binds a drawer layout whose only data binding is an included app_toolbar binding: this class
 * keeps no variables of its own and forwards executeBindings, invalidateAll, pending checks and
 * the lifecycle owner to the toolbar binding. onFieldChange maps local id 0 to that toolbar
 * binding, whose whole-object changes set bit 1 here.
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

public final class MainDrawerBinding extends DrawerBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Slots are 0 the DrawerLayout root, 1 the LinearLayout holding the include, 2 the
        // app_toolbar binding, and 3 the view with id fragment.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions of its own, the pass only clears the flags and runs the
            // toolbar's pending bindings.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(appToolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here as well.
        if(appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is this binding's invalidation bit; the toolbar is invalidated separately because
            // its flags live in its own binding.
            mDirtyFlags = 2L;
        }
        appToolbarBinding.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return appToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean appToolbar(ToolbarBinding AppToolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public MainDrawerBinding(DataBindingComponent bindingComponent, View root, DrawerLayout container, ToolbarBinding appToolbar) {
        super(bindingComponent, root, container, appToolbar);
    }

    /** The generated entry point (DataBinderMapperImpl case 14): maps activity_pfm_expenses's 4 slots. */
    public MainDrawerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // setContainedBinding runs before invalidateAll, so the toolbar is already linked to this
        // binding when the first pass executes it.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }

}
