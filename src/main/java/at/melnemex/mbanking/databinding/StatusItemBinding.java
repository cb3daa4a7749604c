/*
 * Holds the views of a status list item and declares no bound variables or watched fields. Its one
 * dirty bit is set by invalidateAll and cleared by executeBindings, which writes no view.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;

public final class StatusItemBinding extends GeoControlOrderstateWidgetBinding {

    /**
     * Slot indexes for the eight views with ids; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.reason, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.statusImg, 4);
        sViewsWithIds.put(R.id.recipient, 5);
        sViewsWithIds.put(R.id.iban, 6);
        sViewsWithIds.put(R.id.timespan, 7);
        sViewsWithIds.put(R.id.submissionDate, 8);
    }

    public StatusItemBinding(View root, DataBindingComponent bindings) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 9, null, sViewsWithIds));
    }

    private StatusItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Seven of the mapped views go to the base; slot 1, the status bar, is not passed.
        super(bindings, root, (TextView) views[6], (TextView) views[2], (TextView) views[5], (ImageView) views[4], (TextView) views[3], (TextView) views[8], (TextView) views[7]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Set to -1 by the initializer and replaced with 1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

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
        // No observables are registered, so no field change is ever acted on.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0L;
        }
    }
}
