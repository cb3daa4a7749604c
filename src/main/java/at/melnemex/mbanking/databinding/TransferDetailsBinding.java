/*
 * Binding for a transfer details layout whose root is a ScrollView. It maps seven ids into slots 1
 * to 7 and passes the info box, order widget container and print receipt button to InfoBoxBinding.
 * No data is bound: setVariable accepts anything, and executeBindings only clears the single bit
 * that invalidateAll sets.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.uielements.InfoBox;

import com.google.android.material.button.MaterialButton;
import android.widget.ScrollView;

public final class TransferDetailsBinding extends InfoBoxBinding  {

    /**
     * Maps layout ids to slots 1 to 7 of the 8-slot bindings array. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 by default and becomes 0x1 when the view-based constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(at.melnemex.mbanking.R.id.transfer_details_wrapper, 1);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.transfer_details, 2);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.infoBoxWidget, 3);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.orderWidgetContainer, 4);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.printReceipt, 5);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.progress_transfer_detail, 6);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.progressbar_loading_transfer_detail, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public TransferDetailsBinding(DataBindingComponent bindingComponent, View root, InfoBox infoBoxWidget,
                                  LinearLayout orderWidgetContainer, MaterialButton printReceipt) {
        // This constructor takes the three views directly and does no tag clearing or
        // invalidation; the view-based path below adds those steps.
        super(bindingComponent, root, infoBoxWidget, orderWidgetContainer, printReceipt);
    }

    /** The generated entry point (DataBinderMapperImpl case 41): maps eservice_orderstate_details_fragment's 8 slots. */
    public TransferDetailsBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills 8 slots from root using the id map, with no include layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TransferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 3 as the info box, slot 4 as the container and slot 5 as the
        // button. Slot 0 is cast to ScrollView, so a root of any other type throws
        // ClassCastException.
        this(bindingComponent, root, (InfoBox) bindings[3], (LinearLayout) bindings[4], (MaterialButton) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules one executeBindings, which only clears it.
        invalidateAll();
    }
}
