/*
 * Binds a list screen: a recycler view, an empty-list text and a loading progress bar inside a
 * frame layout root. mapBindings fills four slots placed by sViewsWithIds, and the private
 * constructor hands three of them to the superclass. No variables are applied, so mDirtyFlags is
 * 0x1 after invalidateAll and 0 after executeBindings.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;

import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

public final class TemplateListBinding extends at.melnemex.mbanking.databinding.ListScreenBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags;

    static {
        // These slot numbers must match the indices read in the private constructor.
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

    /** The generated entry point (DataBinderMapperImpl case 111): maps sepa_template_selection_fragment's 4 slots. */
    public TemplateListBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TemplateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. Slot 2, the view mapped from R.id.emptyList, fills the
        // accountName parameter, slot 3 fills the progress bar and slot 1 the recycler view.
        this(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A non-zero value makes hasPendingBindings report true until the next
                // executeBindings.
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
        return false;
    }
}
