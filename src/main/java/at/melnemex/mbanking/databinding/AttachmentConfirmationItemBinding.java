/*
 * Binds an attachment confirmation list item that has no variables or observed fields. It maps
 * nine views, passes seven of them to the superclass, and keeps only a dirty flag that
 * invalidation sets and each bind pass clears.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;

public final class AttachmentConfirmationItemBinding extends AbstractAttachmentBinding {
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll sets it to 1 and the first bind clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.textContainer, 1);
        // Each id is mapped to its slot in the array that mapBindings returns, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.attachment_container, 3);
        sViewsWithIds.put(R.id.layoutContainer, 4);
        sViewsWithIds.put(R.id.footerIcon, 5);
        sViewsWithIds.put(R.id.confirmCheckBox, 6);
        sViewsWithIds.put(R.id.confirmed, 7);
        sViewsWithIds.put(R.id.attachmentProgress, 8);
    }

    public AttachmentConfirmationItemBinding(@NonNull final View view, @NonNull final DataBindingComponent dataBindingComponent) {
        // There are no includes, so null is passed, and the array has nine entries, slots 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private AttachmentConfirmationItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 1 (textContainer) is mapped but not passed on, and slot 0, the root, is only
        // untagged.
        super(dataBindingComponent, view, (LinearLayout) bindings[3], (ProgressBar) bindings[8], (AppCompatCheckBox) bindings[6], (TextView) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable slots are registered, so no outside change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
