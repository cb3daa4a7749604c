/*
 * Binding for a list item that has no variables. It maps six slots, the root RelativeLayout plus
 * five ids, and passes only the state1 and state2 text views to TwoTextBinding. invalidateAll sets
 * the single dirty bit, and executeBindings clears it without touching any view.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class CardItemBinding extends TwoTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Defaults to 0; the constructor's invalidateAll sets it to 1, so a first pass is still
     * pending after construction.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
    static {
        viewIds.put(R.id.card, 1);
        viewIds.put(R.id.arrowImg, 2);
        viewIds.put(R.id.textView, 3);
        viewIds.put(R.id.state1, 4);
        viewIds.put(R.id.state2, 5);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root, TextView text1, TextView text2) {
        super(bindingComponent, root, text1, text2);
    }

    /** The generated entry point (DataBinderMapperImpl case 101): maps listitem_push_alert_ebox's 6 slots. */
    public CardItemBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: index 0 holds the root and indices 1 to 5 hold the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are state1 and state2; card, arrowImg and textView are located but not
        // kept.
        this(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
