/*
 * Binds the PFM settings activity layout: a drawer root whose linear container includes the app
 * toolbar, plus a fragment host view found by id. It has no variables, so its dirty bits mark only
 * a toolbar change (0x1) or a full invalidation (0x2). Each bind pass clears them and runs the
 * toolbar's pending bindings. The constructor maps the four slots, untags the views, links the
 * toolbar as a contained binding, tags the root and schedules the first bind.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class FragmentContainerBinding extends DrawerRootBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final IncludedLayouts sIncludes2;
        sIncludes = (sIncludes2 = new IncludedLayouts(4));
        // Slot 1, the linear container, holds the app_toolbar include, whose binding is placed in
        // slot 2.
        sIncludes2.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The fragment host in slot 3 is found by this id but kept in no field.
        sViewsWithIds.put(R.id.fragment, 3);
    }

    public FragmentContainerBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final DrawerLayout drawerLayout, final ToolbarBinding toolbarBinding) {
        super(dataBindingComponent, view, drawerLayout, toolbarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 17): maps activity_pfm_settings's 4 slots. */
    public FragmentContainerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the drawer in slot 0 and the toolbar binding in slot 2 become fields.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Registering the toolbar as contained routes its rebind requests through this binding.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // No expressions of its own exist, so running the toolbar's pending bindings is the only
        // work.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar is checked after the lock is released, so a pending toolbar also counts as
        // pending here.
        if (super.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, and the toolbar is invalidated as well so that it binds on
            // the same pass.
            this.mDirtyFlags = 2L;
        }
        super.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // Slot 0, the toolbar binding, is the only watched slot, and property id 0 sets bit 0x1.
        if (n != 0) {
            return false;
        }
        final ToolbarBinding changedToolbar = (ToolbarBinding) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar observing with the same lifecycle owner as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Nothing is stored; any id is reported as set.
        return true;
    }
}
