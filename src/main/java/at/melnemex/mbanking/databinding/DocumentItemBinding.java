/*
 * Binds a list-row layout with a RelativeLayout root that shows a checkbox, a name label and a
 * progress bar, and hands those three views to CheckBoxProgressBinding. The View constructor fills
 * a five-slot array through VIEW_ID_INDICES, and the private constructor casts the slots into the
 * superclass fields. A single dirty bit stands for a pending rebind that has nothing to evaluate.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class DocumentItemBinding extends CheckBoxProgressBinding {

    /**
     * Slots 1 to 4 hold the checkbox, the PDF image, the name and the progress bar. Only slots 1,
     * 3 and 4 are passed on to the superclass.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    public long mDirtyFlags;

    static {
        VIEW_ID_INDICES.put(R.id.documentCheckbox, 1);
        VIEW_ID_INDICES.put(R.id.pdfImg, 2);
        VIEW_ID_INDICES.put(R.id.documentName, 3);
        VIEW_ID_INDICES.put(R.id.documentsProgress, 4);
    }

    public DocumentItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, AppCompatCheckBox documentCheckbox, TextView documentName, ProgressBar documentsProgress) {
        super(bindingComponent, root, documentCheckbox, documentName, documentsProgress);
    }

    /** The generated entry point (DataBinderMapperImpl case 24): maps privatra_onboarding_document's 5 slots. */
    public DocumentItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_INDICES));
    }

    private DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers in VIEW_ID_INDICES. Slot 0 is the root layout,
        // whose tag is cleared next.
        this(bindingComponent, root, (AppCompatCheckBox) bindings[1], (TextView) bindings[3], (ProgressBar) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the rebind only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
        return true;
    }
}
