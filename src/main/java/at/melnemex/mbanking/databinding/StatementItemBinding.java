/*
 * Binds a statement list row whose layout has no binding expressions. The constructor maps six
 * views and hands the image and three text views to the superclass, and the rebind cycle only
 * clears a dirty flag.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.CircularBackgroundImageView;

public final class StatementItemBinding extends CircularAvatarBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root sits in slot 0, and these five ids take slots 1 to 5 of the six-slot array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.category, 1);
        sViewsWithIds.put(R.id.textcontainer, 2);
        sViewsWithIds.put(R.id.statement_text, 3);
        sViewsWithIds.put(R.id.statement_recipient, 4);
        sViewsWithIds.put(R.id.statement_amount, 5);
    }

    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings; invalidateAll
     * then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public StatementItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private StatementItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CircularBackgroundImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3]);

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];

        rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so clearing the flag is the whole pass; the row's text and
        // image are left to whoever holds the view fields.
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing it, so setting a variable leaves
        // the views unchanged.
        return true;
    }
}
