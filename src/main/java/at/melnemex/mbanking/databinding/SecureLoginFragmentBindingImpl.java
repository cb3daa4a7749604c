/*
 * Binds a login-style fragment layout to its view model by tracking three observable fields with
 * dirty bits. setVariable and the field-change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose bits are set. Each pass also re-registers the observables at local slots 0
 * to 2, so a new view model moves the listeners onto its fields. The constructor maps the layout,
 * clears the tags used for lookup and schedules a first full bind.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;

public final class SecureLoginFragmentBindingImpl extends SummaryBindingBase {

    /**
     * Maps each view id to its index in the array filled by mapBindings: ids take slots 4 to 10,
     * while slots 0 to 3 hold the root and the views whose tags are cleared in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_container, 4);
        sViewsWithIds.put(R.id.select_auth_device_info, 5);
        sViewsWithIds.put(R.id.label_authorize_with, 6);
        sViewsWithIds.put(R.id.btn_select_auth_device, 7);
        sViewsWithIds.put(R.id.label_authorize_with_security_app, 8);
        sViewsWithIds.put(R.id.secure_login, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
    }

    public SecureLoginFragmentBindingImpl(DataBindingComponent bindings, View root, MaterialButton btnAuthoriseWithMaxDevice, TextView amountText, TextView dateText, TextView descriptionText, FrameLayout itemContainer, MaterialButton btnSecureLogin, TextView infoBox, ProgressBar progressBar) {
        super(bindings, root, btnAuthoriseWithMaxDevice, amountText, dateText, descriptionText, itemContainer, btnSecureLogin, infoBox, progressBar);
    }

    /** The generated entry point (DataBinderMapperImpl case 110): maps secure_login_fragment's 11 slots. */
    public SecureLoginFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eleven is the slot count, which is the highest index used (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SecureLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Takes views out of the mapped array by slot; slot 0, the root frame, and slot 4 are not
        // passed to the base.
        this(bindingComponent, root, (MaterialButton) bindings[7], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[8], (FrameLayout) bindings[3], (MaterialButton) bindings[9], (TextView) bindings[5], (ProgressBar) bindings[10]);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings writes every bound view.
        invalidateAll();
    }

    // Bits 0-2: observed view model fields, bit 3: view model, bit 4: full rebind.
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. Bit 4 alone (16) lies inside all three
            // masks in executeBindings, so every view is refreshed.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the state untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            mViewModel = (at.melnemex.mbanking.viewmodel.TransferDetailContract) variable;
            synchronized (this) {
                // Bit 3 (8) is inside masks 0x19, 0x1a and 0x1c, so a new view model refreshes all
                // three views.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration in executeBindings: 0 is progress
        // visibility, 1 the second field, 2 the first field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSecondVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField<Integer> ViewModelProgressVisibility, int fieldId) {
        // Only a change reported for all properties marks the slot dirty and returns true so a
        // rebind is requested; a specific property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSecondVisible(ObservableField<Boolean> ViewModelIsSecondVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstField(ObservableField<String> ViewModelFirstField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        at.melnemex.mbanking.viewmodel.TransferDetailContract viewModel = mViewModel;
        int viewModelProgressVisibilityGet;
        int viewModelIsSecondVisibleViewGONE;
        String viewModelFirstFieldGet;
        // 0x1f covers bits 0 to 4; with none of them set, all three values keep their defaults and
        // no view is written below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 0, 3 and 4: progress visibility, view model swap and full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField viewModelProgressVisibility;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = ((at.melnemex.mbanking.viewmodel.BaseTransactionViewModel) viewModel).progressVisibility;
                } else {
                    viewModelProgressVisibility = null;
                }
                // Registering null drops the listener at slot 0, so after the view model is
                // cleared the old field no longer calls back.
                updateRegistration(0, viewModelProgressVisibility);
                // safeUnbox turns a null Integer into 0, so with no view model or an empty field
                // the container gets visibility 0, which is View.VISIBLE.
                viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? (Integer) viewModelProgressVisibility.get() : null);
            } else {
                viewModelProgressVisibilityGet = 0;
            }
            // 0x1a is bits 1, 3 and 4: second field, view model swap and full rebind.
            long secondVisibleFlags = dirtyFlags & 0x1aL;
            if (secondVisibleFlags != 0) {
                ObservableField viewModelIsSecondVisible;
                if (viewModel != null) {
                    // read viewModel.secondField
                    viewModelIsSecondVisible = ((at.melnemex.mbanking.viewmodel.StrongAuthViewModel) viewModel).secondField;
                } else {
                    viewModelIsSecondVisible = null;
                }
                updateRegistration(1, viewModelIsSecondVisible);
                // A null field or a null value unboxes to false, which hides the date text.
                boolean cond = ViewDataBinding.safeUnbox(viewModelIsSecondVisible != null ? (Boolean) viewModelIsSecondVisible.get() : null);
                if (secondVisibleFlags != 0) {
                    if (cond) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // View.VISIBLE when set, otherwise View.GONE
                if (!cond) {
                    viewModelIsSecondVisibleViewGONE = 8;
                } else {
                    viewModelIsSecondVisibleViewGONE = 0;
                }
            } else {
                viewModelIsSecondVisibleViewGONE = 0;
            }
            // 0x1c is bits 2, 3 and 4. For example, a change to firstField alone gives flags 0x4,
            // which passes here and at the text update but fails 0x19 and 0x1a, so only amountText
            // is rewritten.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField viewModelFirstField;
                if (viewModel != null) {
                    // read viewModel.firstField
                    viewModelFirstField = ((at.melnemex.mbanking.viewmodel.StrongAuthViewModel) viewModel).firstField;
                } else {
                    viewModelFirstField = null;
                }
                updateRegistration(2, viewModelFirstField);
                if (viewModelFirstField != null) {
                    viewModelFirstFieldGet = (String) viewModelFirstField.get();
                } else {
                    viewModelFirstFieldGet = null;
                }
            } else {
                viewModelFirstFieldGet = null;
            }
        } else {
            viewModelProgressVisibilityGet = 0;
            viewModelIsSecondVisibleViewGONE = 0;
            viewModelFirstFieldGet = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The first field's string, which may be null, becomes the amount text.
            TextViewBindingAdapter.setText(this.amountText, viewModelFirstFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Written only when its own mask matched, so the view is touched only when its value
            // was read.
            this.dateText.setVisibility(viewModelIsSecondVisibleViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The integer from progressVisibility is used directly as a View visibility constant.
            this.itemContainer.setVisibility(viewModelProgressVisibilityGet);
        }
    }
}
