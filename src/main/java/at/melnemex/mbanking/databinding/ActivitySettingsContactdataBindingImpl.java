/*
 * Binds a screen whose root DrawerLayout holds a LinearLayout with an included app_toolbar layout
 * and a fragment container. It declares no variables of its own. Its only work is keeping the
 * included toolbar binding in step: invalidation, pending checks, binding passes and the lifecycle
 * owner are each passed on to the toolbar. A single dirty bit stands for the screen itself.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;

public final class ActivitySettingsContactdataBindingImpl extends ActivitySettingsContactdataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the drawer root and 1 the LinearLayout. Slot 2 is the toolbar
        // binding from the app_toolbar include placed inside slot 1, and slot 3 is the fragment
        // container found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    /**
     * Starting at -1 keeps every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding mboundView2;

    public ActivitySettingsContactdataBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private ActivitySettingsContactdataBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (DrawerLayout) bindings[0]);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (ToolbarBinding) bindings[2];
        // Registering the toolbar as a contained binding lets its rebind requests run through this
        // binding.
        setContainedBinding(this.mboundView2);
        drawerLayout.setTag(null);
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
        // The toolbar keeps its own dirty state, so work can still be pending when this binding is
        // clean.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(mboundView2);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
}
