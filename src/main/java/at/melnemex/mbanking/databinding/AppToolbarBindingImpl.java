/*
 * Binds the toolbar layout, which has no bound expressions: construction finds the views, tags the
 * root and marks the binding dirty, and executeBindings only clears that mark again. The dirty
 * word is its whole state, read and written under the instance lock.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

public final class AppToolbarBindingImpl extends ToolbarBinding {
    /**
     * Id-to-slot table for mapBindings: the accessibility spinner goes to slot 1, which is found
     * but not kept in any field here.
     */
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        sViewIdToIndex.put(R.id.accessibility_spinner, 1);
    }

    public long mDirtyFlags;
    
    public AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
    										Toolbar view0) {
        super(bindingComponent, root, view0);
    }

    /** The generated entry point (DataBinderMapperImpl case 23): maps app_toolbar's 2 slots. */
    public AppToolbarBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIdToIndex));
    }

    private AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root Toolbar, found through its binding tag.
        this(bindingComponent, root, (Toolbar) bindings[0]);
        ((Toolbar) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
                // 1 marks a rebind as pending until executeBindings resets the word to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
		public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				return false;
		}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, so a caller sees every variable as taken.
        return true;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
