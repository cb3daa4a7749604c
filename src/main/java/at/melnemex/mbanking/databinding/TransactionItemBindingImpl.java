/*
 * Binds a list item layout that has no variables or observed fields: it looks up five text views
 * by id and hands them to the superclass. Its binding methods only keep the dirty-flag cycle
 * running and never change a view.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class TransactionItemBindingImpl extends BaseTransactionItemBinding {

    /**
     * Eight ids fill slots 1 to 8 of the 9-slot array, slot 0 being the root LinearLayout;
     * amountContainer, icon_container and arrowImg are looked up but not kept.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.amountContainer, 1);
        sViewsWithIds.put(R.id.paymentReference, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.recipient, 4);
        sViewsWithIds.put(R.id.recipientAccountNumber, 5);
        sViewsWithIds.put(R.id.nextDate, 6);
        sViewsWithIds.put(R.id.icon_container, 7);
        sViewsWithIds.put(R.id.arrowImg, 8);
    }


    /**
     * Only 0x1, the full-refresh bit, is ever set.
     */
    public long mDirtyFlags;


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables here; every id is reported as handled without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, a pass only clears the flag, which turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public TransactionItemBindingImpl (DataBindingComponent _bindingComponent, View _root, TextView amount, TextView nextDate, TextView paymentReference, TextView recipient, TextView recipientAccountNumber) {
        super(_bindingComponent, _root, amount, nextDate, paymentReference, recipient, recipientAccountNumber);
    }

    /** The generated entry point (DataBinderMapperImpl case 102): maps listitem_standingorder's 9 slots. */
    public TransactionItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by id: 3 amount, 6 nextDate, 2 paymentReference, 4 recipient and 5
        // recipientAccountNumber, matching the table above.
        this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
