/*
 * Binding for an activation screen that has no variables and no observed fields. The public
 * constructor maps eight views from the root and hands six of them to ActivationBaseBinding.
 * invalidateAll then marks it dirty, so the first executeBindings only clears the flag.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;

public final class ActivationBinding extends ActivationBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings report true even before the constructor's
     * invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1L;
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
        // No observable is ever registered here, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        return true;
    }
    static {
        // Slot 0 is the root ConstraintLayout and these ids fill slots 1 to 7; the private
        // constructor reads the bindings array by exactly these numbers.
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.infoText, 5);
        sViewsWithIds.put(R.id.activateButton, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }

    public ActivationBinding(View root, DataBindingComponent bindingComponent) {
        // 8 is the slot count: the root plus the seven ids registered above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes slots 6 (activateButton), 1 (headline), 4 (image), 5 (infoText), 7 (nextButton)
        // and 3 (title) in this order.
        super(bindingComponent, root, (MaterialButton) bindings[6] ,
            (TextView) bindings[1] ,
            (ImageView) bindings[4] ,
            (TextView) bindings[5] ,
            (MaterialButton) bindings[7] ,
            (TextView) bindings[3] );
        // the line view is only type-checked, it has no binding
        TextView line = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can later be looked up from its view; invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
}
