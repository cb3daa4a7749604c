/*
 * Binding for a document list item that has no binding expressions, so rebinding only clears the
 * dirty flags and no view is ever written. Its constructor maps five slots from the view tree but
 * keeps none of them.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import android.widget.RelativeLayout;

public final class DocumentItemAltBindingImpl extends EmptyLayoutBinding {

    /**
     * Ids map to slots 1 to 4; slot 0 is the root RelativeLayout, which has no id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.documentCheckbox, 1);
        sViewsWithIds.put(R.id.pdfImg, 2);
        sViewsWithIds.put(R.id.documentName, 3);
        sViewsWithIds.put(R.id.documentsProgress, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing, so setting a variable has no effect
        // on the views.
        return true;
    }

    public DocumentItemAltBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The generated entry point (DataBinderMapperImpl case 39): maps eservice_limit_contract_document's 5 slots. */
    public DocumentItemAltBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 plus the four id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DocumentItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Calls the superclass with 0 local fields, and none of the mapped views is kept in a
        // field.
        this(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind; that rebind only clears the flag again.
        invalidateAll();
    }
}
