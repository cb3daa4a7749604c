/*
 * Binding for a recipient list row with background, delete icon, foreground, edit icon, text
 * container and title views found through an id map. No data is bound. Only the title and the
 * foreground RelativeLayout reach LabelLayoutBinding, and mDirtyFlags tracks a single
 * pending-rebind bit.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecipientItemBinding extends LabelLayoutBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L has every bit set. The constructor's invalidateAll replaces it with 0x1, and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps layout ids to slots 1 to 6. Slot 0 is the root RelativeLayout.
        sViewsWithIds.put(at.melnemex.mbanking.R.id.view_background, 1);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.delete_icon, 2);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.viewForeground, 3);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.editIcon, 4);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.recipient_text_container, 5);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.title, 6);
    }

    public RecipientItemBinding(View root, DataBindingComponent bindingComponent) {
        // The array has 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RecipientItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 6 as the title text and slot 3 as the foreground layout.
        super(bindingComponent, root
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[3]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, because no views take bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
