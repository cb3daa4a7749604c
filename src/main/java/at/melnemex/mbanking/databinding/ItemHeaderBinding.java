/*
 * Binds a header row to a FieldGroup view model: primaryField supplies the label text,
 * secondaryField the icon's image resource id, and tertiaryField whether the icon is shown. The
 * three fields are registered under local ids 0, 1 and 2 (secondary, primary, tertiary) and set
 * bit 0x1, 0x2 or 0x4 when they change; setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings copies and clears those bits under the lock, rereads only the fields whose mask
 * matches, and applies the values to label and icon.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.FieldGroup;

public final class ItemHeaderBinding extends ItemImageBinding {

    /**
     * Slots 3 and 4 of the five-slot array from mapBindings go to header and bla by id; slot 2
     * becomes label, slot 1 icon and slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.header, 3);
        sViewIds.put(R.id.bla, 4);
    }

    public ItemHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }
    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                );
        this.label.setTag(null);
        this.icon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll narrows the all-ones starting value of mDirtyFlags to 0x10 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every read mask (0x19, 0x1a, 0x1c), so all three fields are
                // reread.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only BR.viewModel is handled, and its value must be a FieldGroup or the cast in
        // setViewModel's call throws.
        if (BR.viewModel == variableId) {
            setViewModel((FieldGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FieldGroup viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is also in every read mask, so a new view model rereads and re-registers all
            // three fields on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n matches updateRegistration(n, ...) in executeBindings and the bit 1<<n its
        // handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTertiaryField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change (BR._all); other ids return false and no rebind
     * is requested.
     */
    private boolean onChangeViewModelSecondaryField(ObservableField<Integer> ViewModelSecondaryField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryField(ObservableField<String> ViewModelPrimaryField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTertiaryField(ObservableField<Boolean> ViewModelTertiaryField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock so a change made during the pass sets new bits and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelSecondaryFieldGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryFieldGet = 0;
        int viewModelTertiaryFieldAndroidVisibilityViewGONEViewVISIBLE = 0;
        ObservableField<Integer> viewModelSecondaryField = null;
        String viewModelPrimaryFieldGet = null;
        FieldGroup viewModel = mViewModel;
        ObservableField<String> viewModelPrimaryField = null;
        ObservableField<Boolean> viewModelTertiaryField = null;
        Boolean viewModelTertiaryFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTertiaryFieldGet = false;

        // 0x1f covers bits 0 to 4; with none set, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: secondaryField changing alone gives 0x1; 0x1 & 0x19 is nonzero, so only
            // this block and setImageResource run, while label and icon visibility stay untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryField
                        viewModelSecondaryField = viewModel.secondaryField;
                    }
                    // A null field, as with no view model, drops the earlier registration under id
                    // 0 so the old field stops triggering rebinds.
                    updateRegistration(0, viewModelSecondaryField);


                    // A null field or value unboxes to 0, which is then passed to
                    // setImageResource.
                    if (viewModelSecondaryField != null) {
                        // read viewModel.secondaryField.get()
                        viewModelSecondaryFieldGet = viewModelSecondaryField.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryField.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryFieldGet = ViewDataBinding.safeUnbox(viewModelSecondaryFieldGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryField
                        viewModelPrimaryField = viewModel.primaryField;
                    }
                    updateRegistration(1, viewModelPrimaryField);


                    if (viewModelPrimaryField != null) {
                        // read viewModel.primaryField.get()
                        viewModelPrimaryFieldGet = viewModelPrimaryField.get();
                    }
            }
            // A null field or value unboxes to false, so the icon is GONE unless tertiaryField
            // holds true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tertiaryField
                        viewModelTertiaryField = viewModel.tertiaryField;
                    }
                    updateRegistration(2, viewModelTertiaryField);


                    if (viewModelTertiaryField != null) {
                        // read viewModel.tertiaryField.get()
                        viewModelTertiaryFieldGet = viewModelTertiaryField.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tertiaryField.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTertiaryFieldGet = ViewDataBinding.safeUnbox(viewModelTertiaryFieldGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTertiaryFieldGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // visible when viewModel.tertiaryField is true, gone otherwise
                    viewModelTertiaryFieldAndroidVisibilityViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelTertiaryFieldGet) ? View.VISIBLE : View.GONE;
            }
        }
        // Apply phase: each view update uses the same mask as its read, so the icon's visibility
        // (0x1c) and its image (0x19) are set independently of each other.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelPrimaryFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.icon.setVisibility(viewModelTertiaryFieldAndroidVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.icon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryFieldGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondaryField
        flag 1 (0x2L): viewModel.primaryField
        flag 2 (0x4L): viewModel.tertiaryField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.tertiaryField.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.tertiaryField.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
