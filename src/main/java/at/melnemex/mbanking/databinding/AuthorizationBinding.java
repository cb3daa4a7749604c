/*
 * Binds the authorization screen to a TransferViewModelContract. Its fields are read by casting it
 * to BaseTransactionViewModel, BaseAgreementViewModel and ContactDataViewModel. setVariable and
 * the onChange handlers set bits in mDirtyFlags. executeBindings takes a snapshot of those bits,
 * clears them, and re-reads only the fields whose own bit, the view-model bit 0x40 or the
 * full-invalidate bit 0x80 is set. It then re-registers observers and pushes enabled state,
 * visibilities and the contact data model into the views and the included contact form. The two
 * ClickListeners report back through onClick by source id, and the flag mapping block at the end
 * names each bit.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.ContactDataModel;
import at.melnemex.mbanking.viewmodel.ContactDataViewModel;
import at.melnemex.mbanking.viewmodel.TransferViewModelContract;

import com.google.android.material.button.MaterialButton;

public final  class AuthorizationBinding extends AuthorizationBindingBase implements ClickCallback {
    /**
     * Eleven slots: 0 to 7 come from layout tags and 8 to 10 come from view ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The contact form is included inside slot 1, and its binding lands in slot 7.
        sIncludes.setIncludes(1,
            new String[] {"form_contact_data"},
            new int[] {7},
            new int[] {at.melnemex.mbanking.R.layout.form_contact_data});
        sViewsWithIds = new SparseIntArray();
        // Slots 8, 9 and 10 hold the label, the authorization device button and the progress bar.
        sViewsWithIds.put(at.melnemex.mbanking.R.id.label_authorize_with, 8);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.authorizationDevice, 9);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.progressbar, 10);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings sets its visibility from viewModel.visibility.
     */
    public final LinearLayout mboundView2;
    /**
     * mCallback6 carries source id 2 and serves the secondary button; mCallback5 carries source id
     * 1 and serves the primary button.
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback5;

    public AuthorizationBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AuthorizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 becomes authorizeDeviceButton, 4 primaryButton, 5 secondaryButton, 7 contactData,
        // 3 titleText and 6 progressContainer.
        super(bindingComponent, root
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (ContactDataBinding) bindings[7]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[6]
            );
        TextView authorizeWithLabel = (TextView) bindings[8];
        ProgressBar progressBar = (ProgressBar) bindings[10];
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Registering contactData as contained lets this binding drive its rebinds.
        setContainedBinding(this.contactData);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        // The listeners are created once here; they are attached to the buttons only in a pass
        // with the full-invalidate bit 0x80.
        mCallback6 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x80, so this single bit forces
                // all views to be rewritten and the listeners to be attached.
                mDirtyFlags = 0x80L;
        }
        contactData.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object that is not a
            // TransferViewModelContract.
            this.mViewModel = (TransferViewModelContract) variable;
            synchronized(this) {
                // Bit 0x40 is part of every field mask, so a new view model makes every field be
                // re-read and re-registered.
                mDirtyFlags |= 0x40L;
            }
            // Tells anyone observing this binding's viewModel property that it changed.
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
        // Ids 0, 1, 2, 4 and 5 match the updateRegistration calls in executeBindings; id 3 stands
        // for the contact data binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAcceptedField((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSkippableVisibility((ObservableField) object, fieldId);
            case 3 :
                return onChangeContactData((ContactDataBinding) object, fieldId);
            case 4 :
                return onChangeViewModelDeclinedField((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelVisibility((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField ViewModelProgressVisibility, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, sets the bit;
        // every other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptedField(ObservableField ViewModelAcceptedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkippableVisibility(ObservableField ViewModelSkippableVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactData(ContactDataBinding ContactData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is left out of every mask in executeBindings, so a contact-data
                    // change alone leads to a pass whose only work is
                    // executeBindingsOn(contactData).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeclinedField(ObservableField ViewModelDeclinedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under one lock, so bits set by listeners during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferViewModelContract viewModel = mViewModel;
        int viewModelProgressVisibilityGetValue;
        boolean viewModelAcceptedFieldGetValue;
        ContactDataModel contactDataModel;
        int viewModelSkippableVisibilityGetValue;
        int viewModelDeclinedFieldViewVISIBLEViewGONE;
        int viewModelVisibilityGetValue;

        // 0xf7 covers every bit below 0x100 except contact data's 0x8. When only 0x8 is set, all
        // locals take the defaults in the else branch.
        if ((dirtyFlags & 0xf7L) != 0) {
            // 0xc1 is progressVisibility's 0x1 plus 0x40 and 0x80. For example, after setVariable
            // the flags are 0x40, 0x40 & 0xc1 is nonzero, and the field is re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField viewModelProgressVisibility = null;
                    if (viewModel != null) {
                        viewModelProgressVisibility = ((BaseTransactionViewModel) viewModel).progressVisibility;
                    }
                    // Moves the listener for id 0 onto the current field, or drops it when the
                    // field is null, so later set calls reach onChangeViewModelProgressVisibility.
                    updateRegistration(0, viewModelProgressVisibility);
                    // safeUnbox turns a missing view model or an unset field into 0, which equals
                    // View.VISIBLE.
                    viewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? (Integer) viewModelProgressVisibility.get() : null);
            } else {
                    viewModelProgressVisibilityGetValue = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField viewModelAcceptedField = null;
                    if (viewModel != null) {
                        viewModelAcceptedField = ((BaseAgreementViewModel) viewModel).acceptedField;
                    }
                    updateRegistration(1, viewModelAcceptedField);
                    viewModelAcceptedFieldGetValue = ViewDataBinding.safeUnbox(viewModelAcceptedField != null ? (Boolean) viewModelAcceptedField.get() : null);
            } else {
                    viewModelAcceptedFieldGetValue = false;
            }
            contactDataModel = (dirtyFlags & 0xc0L) != 0 && viewModel != null ? ((ContactDataViewModel) viewModel).getContactDataModel() : null;
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField viewModelSkippableVisibility = null;
                    if (viewModel != null) {
                        viewModelSkippableVisibility = ((BaseAgreementViewModel) viewModel).skippableVisibility;
                    }
                    updateRegistration(2, viewModelSkippableVisibility);
                    viewModelSkippableVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSkippableVisibility != null ? (Integer) viewModelSkippableVisibility.get() : null);
            } else {
                    viewModelSkippableVisibilityGetValue = 0;
            }
            // 0xd0 is declinedField's 0x10 plus 0x40 and 0x80.
            long declinedDirtyFlags = dirtyFlags & 0xd0L;
            if (declinedDirtyFlags != 0) {
                    ObservableField viewModelDeclinedField = null;
                    if (viewModel != null) {
                        viewModelDeclinedField = ((BaseAgreementViewModel) viewModel).declinedField;
                    }
                    updateRegistration(4, viewModelDeclinedField);
                    boolean viewModelDeclinedFieldGetValue = ViewDataBinding.safeUnbox(viewModelDeclinedField != null ? (Boolean) viewModelDeclinedField.get() : null);
                    if (declinedDirtyFlags != 0) {
                        // The branch bit is recorded only in the local copy of the flags, never in
                        // mDirtyFlags.
                        dirtyFlags |= viewModelDeclinedFieldGetValue ? 0x200L : 0x100L;
                    }
                    // A declined value of true shows the title; false or null hides it with GONE.
                    viewModelDeclinedFieldViewVISIBLEViewGONE = !viewModelDeclinedFieldGetValue ? View.GONE : View.VISIBLE;
            } else {
                    // The 0 here is never applied, because titleText is set only under the same
                    // 0xd0 mask.
                    viewModelDeclinedFieldViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField viewModelVisibility = null;
                    if (viewModel != null) {
                        viewModelVisibility = ((ContactDataViewModel) viewModel).visibility;
                    }
                    updateRegistration(5, viewModelVisibility);
                    viewModelVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVisibility != null ? (Integer) viewModelVisibility.get() : null);
            } else {
                    viewModelVisibilityGetValue = 0;
            }
        } else {
            viewModelVisibilityGetValue = 0;
            viewModelProgressVisibilityGetValue = 0;
            viewModelAcceptedFieldGetValue = false;
            contactDataModel = null;
            viewModelDeclinedFieldViewVISIBLEViewGONE = 0;
            viewModelSkippableVisibilityGetValue = 0;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The primary button is enabled only while acceptedField holds true; null unboxes to
            // false and disables it.
            this.primaryButton.setEnabled(viewModelAcceptedFieldGetValue);
        }
        // The click listeners are attached only in a full-invalidate pass, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.secondaryButton.setVisibility(viewModelSkippableVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // When the view model is null, this passes null to the contact form.
            this.contactData.setViewModel(contactDataModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.titleText.setVisibility(viewModelDeclinedFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView2.setVisibility(viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressContainer.setVisibility(viewModelProgressVisibilityGetValue);
        }
        // The contact form rebinds on every pass, after this binding's own views.
        executeBindingsOn(contactData);
    }

    @Override
    public final void onClick(int sourceId) {
        // The source ids are the ones given to the ClickListeners in the constructor.
        switch(sourceId) {
            case 1: {
                TransferViewModelContract viewModel = mViewModel;
                if (viewModel != null) {
                    ContactDataViewModel contactDataViewModel = (ContactDataViewModel) viewModel;
                    Integer viewModelProgressVisibilityGet = contactDataViewModel.progressVisibility.get();
                    // only while no progress is shown
                    if (viewModelProgressVisibilityGet != null && viewModelProgressVisibilityGet.intValue() == View.GONE) {
                        // With progressVisibility at VISIBLE (0) or null, a press posts nothing;
                        // only GONE lets TRUE through.
                        contactDataViewModel.getSuccessEvent().postValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                // The secondary button skips the agreement without any progress check.
                TransferViewModelContract viewModel = mViewModel;
                if (viewModel != null) {
                    ((BaseAgreementViewModel) viewModel).skipAgreement();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.acceptedField
        flag 2 (0x4L): viewModel.skippableVisibility
        flag 3 (0x8L): contactData
        flag 4 (0x10L): viewModel.declinedField
        flag 5 (0x20L): viewModel.visibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.declinedField false
        flag 9 (0x200L): viewModel.declinedField true
    flag mapping end*/

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included contact form observes the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        contactData.setLifecycleOwner(lifecycleOwner);
    }
}
