/*
 * Binds the account settings activity layout: a drawer root whose linear container includes the
 * app toolbar, plus a view for the settings fragment that is found by id. It has no variables or
 * expressions of its own. Its dirty bits track only a toolbar change (0x1) and a full invalidation
 * (0x2), and each bind pass just runs the toolbar's pending bindings. Construction maps the views,
 * links the toolbar as a contained binding, tags the root and schedules the first bind.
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

public final class AccountSettingsBinding extends DrawerLayoutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final IncludedLayouts sIncludes2;
        sIncludes = (sIncludes2 = new IncludedLayouts(4));
        // There are four layout slots, and slot 1, the linear container, holds the app_toolbar
        // include, whose binding is placed in slot 2.
        sIncludes2.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is located by this id only for mapping; no field keeps it.
        sViewsWithIds.put(R.id.account_settings_fragment, 3);
    }

    public AccountSettingsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final DrawerLayout drawerLayout, final ToolbarBinding toolbarBinding) {
        super(dataBindingComponent, view, drawerLayout, toolbarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 3): maps activity_account_settings's 4 slots. */
    public AccountSettingsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root drawer and slot 2 is the toolbar binding; the container in slot 1 is
        // only untagged below.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests run
        // through this one.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Neither bit drives an expression here, so clearing them and running the toolbar's
            // own bindings is the whole pass.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked under the lock first; the toolbar is asked afterwards, outside it.
        if (super.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, and the toolbar is invalidated too so that both bind on the
            // next pass.
            this.mDirtyFlags = 2L;
        }
        super.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // Only slot 0, the toolbar binding, is watched, and only property id 0, a whole-object
        // change, sets bit 0x1.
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
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // No variable is kept; every id is reported as set.
        return true;
    }
}
