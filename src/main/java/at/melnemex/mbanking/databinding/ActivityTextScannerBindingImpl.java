/*
 * Binds the text scanner screen. The public View constructor has mapBindings fill a four-slot
 * array from the inflated tree, using sIncludes and sViewsWithIds, and the private constructor
 * picks the drawer and the toolbar binding out of that array. The included toolbar is treated as a
 * child: setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings each forward to
 * appToolbarBinding. mDirtyFlags, guarded by synchronized(this), records pending work:
 * invalidateAll sets it to 0x2, a toolbar change ORs in 0x1 and executeBindings clears it.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.view.View;

public final class ActivityTextScannerBindingImpl extends at.melnemex.mbanking.databinding.NavigationDrawerBinding  {

    public ActivityTextScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.drawerlayout.widget.DrawerLayout drawer,
            ToolbarBinding toolbarAppToolbarBinding
    ) {
        super(bindingComponent, root, drawer, toolbarAppToolbarBinding
        );
    }

    /** The generated entry point (DataBinderMapperImpl case 21): maps activity_text_scanner's 4 slots. */
    public ActivityTextScannerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTextScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root drawer and slot 2 the included toolbar, the index given in sIncludes.
        // Slot 1 is the linear layout that holds the include.
        this(bindingComponent, root, (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Registers the toolbar as contained by this binding, so a rebind request from the toolbar
        // is routed to this parent.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        // Runs last, so every field above is set before the first rebind is scheduled.
        invalidateAll();
    }
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view at slot 1, is inflated from the app_toolbar layout and
        // stores its binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] { R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.content is recorded at slot 3, which is why the array passed to mapBindings has
        // length 4.
        sViewsWithIds.put(R.id.content, 3);
    }
    
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the toolbar's own observers to the same lifecycle as this screen.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a flag set during the child's pass
            // stays pending for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(appToolbarBinding);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 toolbar bit is replaced by 0x2.
                // Either value is non-zero, and non-zero is all that hasPendingBindings checks.
                mDirtyFlags = 0x2L;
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
        // A clean parent still reports pending work while its included toolbar has bindings that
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
                return onChangeAppToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits that are already set, such as 0x2 from invalidateAll.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    
    // dirty flag
    public long mDirtyFlags;
}
