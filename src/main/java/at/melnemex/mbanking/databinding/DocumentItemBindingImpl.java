/*
 * Binding for a document list item that exposes the checkbox and the name text view but binds no
 * expressions. Its rebind only clears mDirtyFlags, and the views are driven directly by whoever
 * holds the binding.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class DocumentItemBindingImpl extends CheckBoxLabelBinding {

    /**
     * The checkbox takes slot 1 and the name slot 3. The pdf image (2) and progress view (4) are
     * mapped but not kept in any field.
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
        // Every variable id is accepted and ignored, so setVariable reports success without
        // changing anything.
        return true;
    }

    public DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatCheckBox documentCheckbox, TextView documentName) {
        super(bindingComponent, root, documentCheckbox, documentName);
    }

    /** The generated entry point (DataBinderMapperImpl case 38): maps eservice_contract_document's 5 slots. */
    public DocumentItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root RelativeLayout at 0 plus the four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require the views with ids documentCheckbox and documentName to be an
        // AppCompatCheckBox and a TextView, or construction throws ClassCastException.
        this(bindingComponent, root, (AppCompatCheckBox) bindings[1], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so that hasPendingBindings reports true until the first rebind clears it.
        invalidateAll();
    }
}
