/*
 * Binds an attachment list row. mapBindings walks the inflated tree into a four-slot array, with
 * sViewsWithIds placing the icon, name and progress views at slots 1 to 3, and the private
 * constructor hands the name and progress views to the superclass. No variables are applied, so
 * the only state is mDirtyFlags: invalidateAll sets it to 0x1, executeBindings clears it and
 * hasPendingBindings reports whether it is non-zero.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;

import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

public final class AttachmentItemBinding extends at.melnemex.mbanking.databinding.AmountHeaderBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags;

    static {
        // These slot numbers must match the indices read in the private constructor; changing one
        // side alone passes the wrong view.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.attachmentName, 2);
        sViewsWithIds.put(R.id.attachmentProgress, 3);
    }

    public AttachmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, android.widget.TextView attachmentName,
            android.widget.ProgressBar attachmentProgress
    ) {
        super(bindingComponent, root, attachmentName, attachmentProgress
        );
    }

    /** The generated entry point (DataBinderMapperImpl case 34): maps ebox_message_item_attachment's 4 slots. */
    public AttachmentItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AttachmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout. The text view comes from slot 2 and the progress bar
        // from slot 3.
        this(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind only after the root tag is set.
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
                // A non-zero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // Always returns false, so a change notification never marks this row dirty.
        return false;
    }
}
