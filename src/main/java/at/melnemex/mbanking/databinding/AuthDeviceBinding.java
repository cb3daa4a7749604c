/*
 * Binds two button labels for a two-button layout. setSecondText and setFirstText store a string,
 * mark a dirty bit and request a rebind; executeBindings later copies the marked strings onto the
 * buttons. setVariable routes the positiveText and negativeText variable ids to those two setters.
 * mDirtyFlags is guarded by synchronizing on the binding: bit 0x1 means the second text changed,
 * 0x2 the first text, and 0x4 a full refresh. executeBindings snapshots and clears the bits under
 * the lock, then updates only the buttons whose bits are set.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;
import android.widget.LinearLayout;

public final class AuthDeviceBinding extends ButtonPairBinding  {

    /**
     * Maps view ids to their slot indices in the array that mapBindings fills, so views without a
     * binding tag can still be found; slots 3 to 7 are located this way but are not bound here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lbl_select_auth_device, 3);
        sViewsWithIds.put(R.id.btn_select_auth_device, 4);
        sViewsWithIds.put(R.id.label_authorize_with_security_app, 5);
        sViewsWithIds.put(R.id.transferButtonContainer, 6);
        sViewsWithIds.put(R.id.printReceipt, 7);
    }

    /**
     * Has no initializer, so it starts at 0; only the bindings-array constructor path sets it,
     * through invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding from ready button instances; unlike the root-only path it does not call
     * invalidateAll, so nothing is pending until a setter runs.
     */
    public AuthDeviceBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull MaterialButton secondButton, @androidx.annotation.NonNull MaterialButton firstButton) {
        super(bindingComponent, root, secondButton, firstButton);
    }

    /** The generated entry point (DataBinderMapperImpl case 119): maps transfer_buttons's 8 slots. */
    public AuthDeviceBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Slot 1 becomes the second button and slot 2 the first. Tags are cleared after lookup, and
     * invalidateAll runs last so the first executeBindings writes both labels.
     */
    private AuthDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((MaterialButton) bindings[2]).setTag(null);
        ((MaterialButton) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-refresh
                // bit, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 12 and 11 are the variable ids of the second and the first text
            if (BR.positiveText == variableId) {
                setSecondText((String) variable);
            }
            else 
            if (BR.negativeText == variableId) {
                setFirstText((String) variable);
            }
            else {
                // Unknown ids return false, so the caller can tell that the variable does not
                // belong to this layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setSecondText(@androidx.annotation.Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            // Bit 0x1 selects the primaryButton update in executeBindings; the text field is
            // written before the lock, and the lock guards only the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.positiveText);
        super.requestRebind();
    }

    @Override
    public final void setFirstText(@androidx.annotation.Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.negativeText);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondText = mSecondText;
        String firstText = mFirstText;

        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is the second-text bit plus the full-refresh bit. Example: after only
            // setSecondText, flags are 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only
            // primaryButton changes.
            TextViewBindingAdapter.setText(this.primaryButton, secondText);
        }
        // Mask 0x6 is the first-text bit plus the full-refresh bit; a null text is passed through
        // unchanged to the button.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, firstText);
        }
    }
}
