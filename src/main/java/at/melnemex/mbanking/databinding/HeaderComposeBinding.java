/*
 * Binds a ConstraintLayout root that holds a ComposeView with the header id, with no data
 * expressions. The constructors map two slots and pull the views out of them. The dirty flag only
 * reports whether invalidateAll has requested a rebind that has not run yet.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

public final class HeaderComposeBinding extends ComposeContainerBinding {

    /**
     * Only the header view needs an id entry. The root takes slot 0 without one.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public HeaderComposeBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, ComposeView composeView) {
        super(dataBindingComponent, view, constraintLayout, composeView);
    }

    /** The generated entry point (DataBinderMapperImpl case 108): maps pfm_account_statements_header's 2 slots. */
    public HeaderComposeBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 1 the ComposeView.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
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
            // 1 marks a rebind as pending until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
    }
}
