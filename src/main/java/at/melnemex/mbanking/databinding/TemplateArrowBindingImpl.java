package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

/**
 * Binding for a layout with no variables. Its only state is one dirty bit, which invalidateAll
 * sets and executeBindings clears.
 */
public final class TemplateArrowBindingImpl extends SingleTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.template_name, 1);
        sViewsWithIds.put(R.id.arrow, 2);
    }

    public TemplateArrowBindingImpl(DataBindingComponent bindingComponent, View root, TextView templateName) {
        super(bindingComponent, root, templateName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit. hasPendingBindings reports true until
                // executeBindings puts the flags back to 0.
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
    public final boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables; every id is reported as set
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so binding consists only of clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
