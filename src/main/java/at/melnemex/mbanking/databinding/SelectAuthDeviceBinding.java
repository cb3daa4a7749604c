package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;
import android.widget.LinearLayout;

/**
 * Puts the title on negativeButton and the subtitle on positiveButton. Each text is pushed only
 * when its own dirty bit or the full-rebind bit is set.
 */
public final class SelectAuthDeviceBinding extends TransferButtonsVerticalBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.lbl_select_auth_device, 3);
        sparseIntArray.put(R.id.btn_select_auth_device, 4);
        sparseIntArray.put(R.id.label_authorize_with_security_app, 5);
        sparseIntArray.put(R.id.transferButtonContainer, 6);
        sparseIntArray.put(R.id.printReceipt, 7);
    }

    public SelectAuthDeviceBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final MaterialButton materialButton, final MaterialButton materialButton2) {
        super(dataBindingComponent, view, materialButton, materialButton2);
    }

    /** The generated entry point (DataBinderMapperImpl case 120): maps transfer_buttons_vertical's 8 slots. */
    public SelectAuthDeviceBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SelectAuthDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((MaterialButton) bindings[1]).setTag(null);
        ((MaterialButton) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A setVariable call during this pass
        // then lands in the next pass and is not lost.
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mTitle = this.mTitle;
        final String mSubtitle = this.mSubtitle;
        // 0x6 is the subtitle bit 0x2 plus the full-rebind bit 0x4.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.positiveButton, mSubtitle);
        }
        // 0x5 is the title bit 0x1 plus the full-rebind bit 0x4.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.negativeButton, mTitle);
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
            // 0x4 matches both masks in executeBindings, so both buttons are rewritten.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Variable id 12 is the title (bit 0x1) and id 11 the subtitle (bit 0x2). Any other id is
        // refused with false.
        if (BR.positiveText == n) {
            this.mTitle = (String) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(BR.positiveText);
            super.requestRebind();
            return true;
        }
        if (BR.negativeText == n) {
            this.mSubtitle = (String) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(BR.negativeText);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
