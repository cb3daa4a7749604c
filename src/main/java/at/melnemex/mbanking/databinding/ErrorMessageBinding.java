/*
 * Binds an error view whose RelativeLayout root holds a message and a button found by id. It has
 * no variables and observes no fields. A binding pass therefore only clears the single dirty bit
 * that invalidateAll sets.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import android.widget.RelativeLayout;

public final class ErrorMessageBinding extends EmptyLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills slots 1 and 2, but this class keeps neither in a field. Only the root
        // in slot 0 is touched.
        sViewsWithIds.put(R.id.error_message_button, 1);
        sViewsWithIds.put(R.id.error_message, 2);
    }
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ErrorMessageBinding(Object bindingComponent, View root, int defaultState) {
        super(bindingComponent, root,
        defaultState);
    }

    /** The generated entry point (DataBinderMapperImpl case 32): maps default_error_view_with_button's 3 slots. */
    public ErrorMessageBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ErrorMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping path always passes 0 for defaultState.
        this(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting bit 0x1 makes hasPendingBindings report work until the first pass clears it.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        requestRebind();
    }
    
}
