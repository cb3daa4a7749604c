/*
 * Binds a card layout that has six identified views and no data expressions. The public View
 * constructor maps the layout into a seven-slot array. The private constructor picks the views out
 * of that array by index. The dirty flag only records whether a rebind is still pending.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class CardBinding extends CardBindingBase {

    /**
     * Maps each view id to its slot in the mapped array. Slot 0 is the root, so these indexes
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public CardBinding(View view, ImageView cardBackground, TextView cardOwner, TextView bic, TextView iban, TextView validUntil, TextView cardIndex, DataBindingComponent dataBindingComponent) {
        super(view, cardBackground, cardOwner, bic, iban, validUntil, cardIndex, dataBindingComponent);
    }

    /** The generated entry point (DataBinderMapperImpl case 31): maps debitcard_view's 7 slots. */
    public CardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root RelativeLayout. Its tag is cleared once mapping is done, and the root is
     * tagged with this binding so the binding can be found from the view.
     */
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this class uses. Any non-zero value makes hasPendingBindings
            // return true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_background, 1);
        sViewsWithIds.put(R.id.card_owner, 2);
        sViewsWithIds.put(R.id.bic, 3);
        sViewsWithIds.put(R.id.iban, 4);
        sViewsWithIds.put(R.id.validUntil, 5);
        sViewsWithIds.put(R.id.cardIndex, 6);
    }
}
