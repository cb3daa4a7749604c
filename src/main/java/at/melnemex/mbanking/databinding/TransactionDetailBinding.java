/*
 * Holds a transaction details layout with fourteen views that have ids and passes four text views
 * to its base. It declares no bound variables, so executeBindings only clears its single dirty
 * bit.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TransactionDetailBinding extends QuadTextBindingBase {

    /**
     * Slot indexes for the views with ids; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.amountLabel, 3);
        sViewsWithIds.put(R.id.middle_separator, 4);
        sViewsWithIds.put(R.id.initiatorLabel, 5);
        sViewsWithIds.put(R.id.initiatorValue, 6);
        sViewsWithIds.put(R.id.recipientLabel, 7);
        sViewsWithIds.put(R.id.recipientValue, 8);
        sViewsWithIds.put(R.id.reasonLabel, 9);
        sViewsWithIds.put(R.id.reasonValue, 10);
        sViewsWithIds.put(R.id.executionDateLabel, 11);
        sViewsWithIds.put(R.id.executionDateValue, 12);
        sViewsWithIds.put(R.id.infoLabel, 13);
        sViewsWithIds.put(R.id.infoValue, 14);
    }

    public TransactionDetailBinding(DataBindingComponent bindings, View root, TextView amount, TextView recipientValue, TextView initiatorLabel, TextView reasonValue) {
        super(bindings, root, amount, recipientValue, initiatorLabel, reasonValue);
    }

    /** The generated entry point (DataBinderMapperImpl case 33): maps directdebitreturn_order_details's 15 slots. */
    public TransactionDetailBinding(View root, DataBindingComponent bindingComponent) {
        // Fifteen slots: the root at 0 plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 12, 6 and 8 are cast to TextView and handed to the base; the other mapped views
        // are not kept.
        this(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Starts at 0; invalidateAll in the constructor sets it to 1 before any bind can run.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only bit, so a full rebind and a pending rebind are the same state.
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
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing any view; the views keep whatever was set on them
            // directly.
            mDirtyFlags = 0L;
        }
    }
}
