/*
 * Holds a listing item layout with ten views that have ids and passes four text views to its base.
 * With no bound variables, its one dirty bit is only set by invalidateAll and cleared by
 * executeBindings.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TransferDifferenceBinding extends QuadLabelBindingBase {

    /**
     * Slot indexes for the ten views with ids, including the two guidelines; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.guideline33, 2);
        sViewsWithIds.put(R.id.guideline66, 3);
        sViewsWithIds.put(R.id.incoming_amount, 4);
        sViewsWithIds.put(R.id.outgoing_amount, 5);
        sViewsWithIds.put(R.id.difference, 6);
        sViewsWithIds.put(R.id.label_incoming_amount, 7);
        sViewsWithIds.put(R.id.label_outgoing_amount, 8);
        sViewsWithIds.put(R.id.label_difference, 9);
        sViewsWithIds.put(R.id.arrow, 10);
    }

    public TransferDifferenceBinding(DataBindingComponent bindings, View root, TextView incomingAmount, TextView label, TextView labelDifference, TextView labelIncomingAmount) {
        super(bindings, root, incomingAmount, label, labelDifference, labelIncomingAmount);
    }

    /** The generated entry point (DataBinderMapperImpl case 98): maps listitem_pfm_overview's 11 slots. */
    public TransferDifferenceBinding(View root, DataBindingComponent bindingComponent) {
        // Eleven slots: the root at 0 plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TransferDifferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4, 1 and 5 are cast to TextView and handed to the base; the guidelines, arrow
        // and other labels are not kept.
        this(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Starts at 0; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change report returns false and requests no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written by this binding.
            mDirtyFlags = 0L;
        }
    }
}
