/*
 * Binding for a transfer state list item that wraps a single OrderTransferWidget in a root
 * RelativeLayout. There are no expressions, so rebinding only clears mDirtyFlags; callers reach
 * the widget through the field set by the superclass.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.OrderTransferWidget;
import android.widget.RelativeLayout;

public final class OrderTransferWidgetBindingImpl extends OrderTransferWidgetBinding {

    /**
     * The widget takes slot 1; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.orderTransferWidget, 1);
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
        // Returns true for every variable id without storing anything, so no variable can change
        // this item's views.
        return true;
    }

    public OrderTransferWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
            OrderTransferWidget orderTransferWidget) {
        super(bindingComponent, root, orderTransferWidget);
    }

    /** The generated entry point (DataBinderMapperImpl case 103): maps listitem_transfer_state's 2 slots. */
    public OrderTransferWidgetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots, root and widget, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OrderTransferWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id orderTransferWidget must be an OrderTransferWidget, or the cast throws
        // ClassCastException.
        this(bindingComponent, root, (OrderTransferWidget) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind, which only clears it.
        invalidateAll();
    }
}
