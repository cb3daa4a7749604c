/*
 * Binds a drawer layout whose only bound content is an included app_toolbar layout, so most of its
 * work is forwarding to the nested toolbarBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to toolbarBinding, and a whole-object
 * change reported by that binding sets bit 0x1.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.R;

public final class DrawerContentBindingImpl extends DrawerContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdsWithIds;
    static {
        // Four slots; the layout at slot 1 includes app_toolbar, whose binding is placed at slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
        sViewIdsWithIds = new SparseIntArray();
        // content is located by id and placed at slot 3.
        sViewIdsWithIds.put(R.id.content, 3);
    }

    public DrawerContentBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout content, DrawerLayout drawerLayout, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, drawerLayout, toolbarBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too so the toolbar rebinds along with the drawer.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when no own flag is set.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is the toolbar binding; only a whole-object change (BR._all) from it sets bit 0x1
     * and requests a rebind.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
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
            // The flags are cleared without being read since this layout binds no values itself;
            // executeBindingsOn then runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
