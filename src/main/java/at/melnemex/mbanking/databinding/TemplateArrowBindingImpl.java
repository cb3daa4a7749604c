/*
 * Binds a layout whose root is a RelativeLayout holding a text view and an arrow view, and exposes
 * only the text view through SingleTextBinding. The layout has no variables, so each binding pass
 * only sets or clears one dirty flag under the object's lock.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class TemplateArrowBindingImpl extends SingleTextBinding  {

    /**
     * Slot numbers for mapBindings: template_name goes to slot 1 and arrow to slot 2, while slot 0
     * holds the root. Only slot 1 is passed on as a view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings. Every read and write is guarded
     * by this.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.template_name, 1);
        sViewsWithIds.put(R.id.arrow, 2);
    }

    public TemplateArrowBindingImpl(DataBindingComponent bindingComponent, View root, TextView templateName) {
        super(bindingComponent, root, templateName);
    }

    /** The generated entry point (DataBinderMapperImpl case 117): maps template_listitem's 3 slots. */
    public TemplateArrowBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TemplateArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // invalidateAll runs last, after the root's tag is cleared and the root tag is set, so the
        // first rebind is requested on fully tagged views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Clearing the flag is the whole binding pass; no view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
