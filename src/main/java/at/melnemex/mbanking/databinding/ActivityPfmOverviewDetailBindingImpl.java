/*
 * Binds a screen whose root is a DrawerLayout holding a LinearLayout with an included toolbar and
 * a fragment container. The static tables tell mapBindings where to put each view in a four-slot
 * array. The private constructor hands those slots to the superclass, registers the toolbar as a
 * contained binding and marks everything dirty. No expressions are bound here, so executeBindings
 * only clears the flags and runs the toolbar's bindings. Invalidation, pending-work checks and the
 * lifecycle owner are all passed on to the included toolbar.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class ActivityPfmOverviewDetailBindingImpl extends DrawerContainerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the DrawerLayout root, 1 the LinearLayout, 2 the included toolbar
        // binding and 3 the fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The app_toolbar include is a child of the view in slot 1, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 3);
    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs the toolbar's own pending bindings in the same pass, since this layout has nothing
        // else to write.
        executeBindingsOn(appToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, so a caller waiting for
        // a settled layout also waits for it.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; onChangeDrawerState sets the separate 0x1 bit.
                dirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerState((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerState(ToolbarBinding DrawerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the toolbar's LiveData bindings observe with the same owner as this
        // binding.
        appToolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    public ActivityPfmOverviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, FragmentContainerView fragment,
            DrawerLayout drawerLayout, ToolbarBinding drawerState) {
        super(bindingComponent, root, fragment, drawerLayout, drawerState);
    }

    /** The generated entry point (DataBinderMapperImpl case 16): maps activity_pfm_overview_detail's 4 slots. */
    public ActivityPfmOverviewDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPfmOverviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FragmentContainerView) bindings[3], (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }
}
