/*
 * Binding for a transaction status widget that shows a status bar, an image, a status text, a
 * reason, a recipient, an IBAN and a submission date, with no binding expressions. The constructor
 * maps eight slots and hands six of the views to the superclass. Rebinding only clears
 * mDirtyFlags.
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

public final class TransactionStatusBindingImpl extends LimitOrderstateWidgetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 is replaced by 0x1 when the constructor calls invalidateAll, because field
     * initializers run before the rest of the constructor body.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.reason, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.statusImg, 4);
        sViewsWithIds.put(R.id.recipient, 5);
        sViewsWithIds.put(R.id.iban, 6);
        sViewsWithIds.put(R.id.submissionDate, 7);
    }

    public TransactionStatusBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root LinearLayout at 0 and the seven id entries at 1 to 7.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            null, sViewsWithIds));
    }

    private TransactionStatusBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments go to the superclass in its own order: image 4, iban 6, reason 2,
        // recipient 5, status text 3, submission date 7. The statusBar view at slot 1 is mapped
        // but not passed on.
        super(root
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , bindingComponent
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after setRootTag so that the rebind it requests applies to a fully tagged root.
        invalidateAll();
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
        // Accepts every variable id and stores nothing, so no variable affects this widget's
        // views.
        return true;
    }
}
