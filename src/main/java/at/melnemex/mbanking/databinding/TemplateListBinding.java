package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;

import at.melnemex.mbanking.R;

public final class TemplateListBinding extends at.melnemex.mbanking.databinding.ListScreenBinding  {

    /**
     * Assigns each layout view id its own slot number, 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.template_list, 1);
        sViewsWithIds.put(R.id.emptyList, 2);
        sViewsWithIds.put(R.id.progressbar_loading, 3);
    }

    public TemplateListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, android.widget.TextView accountName,
            android.widget.ProgressBar progressbarLoading, androidx.recyclerview.widget.RecyclerView templateList
    ) {
        super(bindingComponent, root, accountName, progressbarLoading, templateList
        );
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id and value is reported as set, and nothing is stored, so a wrong variable id
        // never fails here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only clears the dirty bits.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }
}
