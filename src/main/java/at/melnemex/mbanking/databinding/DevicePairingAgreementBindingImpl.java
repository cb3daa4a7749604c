/*
 * Connects a pairing agreement layout to a view model through two-way radio bindings, four click
 * callbacks and six observed fields. Changes arrive as bits in mDirtyFlags: onFieldChange marks
 * the bit of the observable that fired, setVariable marks the view-model bit and invalidateAll
 * marks the full-refresh bit, and each then asks for a rebind. executeBindings takes and clears
 * the flags, reads only the fields whose bits are set, re-registers observation on them and pushes
 * the values into the views. Clicks go from the ClickListener objects into
 * _internalCallbackOnClick, which calls into the current view model.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.generated.callback.ClickCallbackListener;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.viewmodel.AffirmationCallback;
import at.melnemex.mbanking.viewmodel.AuthorizationViewModel;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.ExtendedTransactionActions;

import com.google.android.material.button.MaterialButton;

import io.reactivex.disposables.Disposable;

public final class DevicePairingAgreementBindingImpl extends RadioButtonsFormBinding implements ClickCallbackListener {

    /**
     * Ids listed here are found by lookup into slots 7 to 11 of the 12-slot array built by
     * mapBindings; slots 0 to 6 hold the root and the other views the constructor casts and
     * untags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.documentsContainer, 8);
        sViewsWithIds.put(R.id.label_authorize_with, 9);
        sViewsWithIds.put(R.id.authorizationDevice, 10);
        sViewsWithIds.put(R.id.progressbar, 11);
    }

    /**
     * Inverse half of the two-way binding on radioOne: when its checked state changes, the new
     * value is written back into termsAccepted, which is observed as slot 5; with no view model
     * bound the change is dropped, and the cast requires an AuthorizationViewModel.
     */
    public final androidx.databinding.InverseBindingListener mCheckedListener = () -> { if (mViewModel != null) ((AuthorizationViewModel) mViewModel).termsAccepted.set(radioOne.isChecked()); };

    /**
     * Same write-back for radioTwo, into privacyAccepted, which is observed as slot 3.
     */
    public final androidx.databinding.InverseBindingListener mCheckedListener2 = () -> { if (mViewModel != null) ((AuthorizationViewModel) mViewModel).privacyAccepted.set(radioTwo.isChecked()); };
    /**
     * Bits 0x1 to 0x20 mark observed slots 0 to 5 (progress visibility, accepted, skippable
     * visibility, privacy accepted, declined, terms accepted), 0x40 marks a new view model and
     * 0x80 a full refresh; the initial all-ones value is replaced by 0x80 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries its id into _internalCallbackOnClick: 1 is set on radioOne, 2 on
     * radioTwo, 3 on buttonTwo and 4 on buttonThree.
     */
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    /**
     * mapBindings walks the inflated root once and fills a 12-slot array, which the private
     * constructor casts into typed views.
     */
    public DevicePairingAgreementBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DevicePairingAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The looked-up views go to the superclass in its constructor's parameter order; slot 0,
        // the root FrameLayout, is not passed on and is only untagged below.
        super(bindingComponent, root,
                (AppCompatRadioButton) bindings[1],
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (LinearLayout) bindings[8],
                (TextView) bindings[3],
                (AppCompatRadioButton) bindings[2],
                (FrameLayout) bindings[6],
                (ScrollView) bindings[7]);
        // The binding tags were needed only for the lookup above, so they are cleared from every
        // bound view.
        this.radioOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.textView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.radioTwo.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings both wires the listeners and copies
        // every field into the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x80 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised by an observable after the last pass, means the
            // views lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel variable is known here; any other id is reported back as not set.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.mViewModel = (ExtendedTransactionActions) variable;
            synchronized(this) {
                // 0x40 is in every field mask but not in the listener mask, so a new view model
                // refreshes all six values and moves their registrations to its fields while
                // leaving the click and checked listeners alone.
                mDirtyFlags |= 0x40L;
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
        // localFieldId is the slot used in updateRegistration during executeBindings; returning
        // true tells the library the binding is dirty and must be rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAcceptedField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSkippableVisibility((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPrivacyAccepted((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeclinedField((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTermsAccepted((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField<Integer> viewModelProgressVisibility, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) is tracked; any
        // other property id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptedField(ObservableField<Boolean> viewModelAcceptedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkippableVisibility(ObservableField<Integer> viewModelSkippableVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyAccepted(ObservableField<Boolean> viewModelPrivacyAccepted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeclinedField(ObservableField<Boolean> viewModelDeclinedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: termsAccepted.set(true) arrives as onFieldChange(5, ...) and sets 0x20; the next
     * executeBindings sees dirtyFlags 0x20, matches only the 0xe0 tests and updates just
     * radioOne's checked state.
     */
    private boolean onChangeViewModelTermsAccepted(ObservableField<Boolean> viewModelTermsAccepted, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a field change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step below works on the same view model.
        ExtendedTransactionActions viewModel = mViewModel;
        // Defaults used when the view model or a field is null: 0 for visibilities, which equals
        // View.VISIBLE, and false for booleans.
        int viewModelProgressVisibilityGet = 0;
        boolean viewModelAcceptedFieldGet = false;
        int viewModelSkippableVisibilityGet = 0;
        boolean viewModelPrivacyAcceptedGet = false;
        int viewModelDeclinedFieldViewVISIBLEViewGONE = 0;
        boolean viewModelTermsAcceptedGet = false;

        // 0xff covers every bit this class defines; with none set, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each block runs when its own field bit, the view-model bit or the full-refresh bit
            // is set, here 0xc1 = 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<Integer> viewModelProgressVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = ((BaseTransactionViewModel) viewModel).progressVisibility;
                    }
                    // updateRegistration moves observation of slot 0 to the field just read,
                    // dropping the listener on a previous view model's field; a null field only
                    // unregisters the slot.
                    updateRegistration(0, viewModelProgressVisibility);

                    // safeUnbox turns a null Integer into 0, so a missing field leaves the view
                    // shown.
                    viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null);
                }
            // This read and the following ones cast the same view model to AuthorizationViewModel,
            // BaseAgreementViewModel or BaseTransactionViewModel, so the bound object must satisfy
            // each cast or a ClassCastException is thrown here.
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<Boolean> viewModelAcceptedField = null;
                    if (viewModel != null) {
                        // read viewModel.acceptedField
                        viewModelAcceptedField = ((AuthorizationViewModel) viewModel).acceptedField;
                    }
                    updateRegistration(1, viewModelAcceptedField);

                    viewModelAcceptedFieldGet = ViewDataBinding.safeUnbox(
                            viewModelAcceptedField != null ? viewModelAcceptedField.get() : null);
                }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<Integer> viewModelSkippableVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.skippableVisibility
                        viewModelSkippableVisibility = ((BaseAgreementViewModel) viewModel).skippableVisibility;
                    }
                    updateRegistration(2, viewModelSkippableVisibility);

                    viewModelSkippableVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelSkippableVisibility != null ? viewModelSkippableVisibility.get() : null);
                }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<Boolean> viewModelPrivacyAccepted = null;
                    if (viewModel != null) {
                        // read viewModel.privacyAccepted
                        viewModelPrivacyAccepted = ((AuthorizationViewModel) viewModel).privacyAccepted;
                    }
                    updateRegistration(3, viewModelPrivacyAccepted);

                    viewModelPrivacyAcceptedGet = ViewDataBinding.safeUnbox(
                            viewModelPrivacyAccepted != null ? viewModelPrivacyAccepted.get() : null);
                }
            // A true declined value gives View.VISIBLE for textView; false or null gives
            // View.GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<Boolean> viewModelDeclinedField = null;
                    if (viewModel != null) {
                        // read viewModel.declinedField
                        viewModelDeclinedField = ((BaseAgreementViewModel) viewModel).declinedField;
                    }
                    updateRegistration(4, viewModelDeclinedField);

                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeclinedFieldGet = ViewDataBinding.safeUnbox(
                            viewModelDeclinedField != null ? viewModelDeclinedField.get() : null);
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelDeclinedFieldGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.declinedField ? View.VISIBLE : View.GONE
                    viewModelDeclinedFieldViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelDeclinedFieldGet ? View.VISIBLE : View.GONE;
                }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<Boolean> viewModelTermsAccepted = null;
                    if (viewModel != null) {
                        // read viewModel.termsAccepted
                        viewModelTermsAccepted = ((AuthorizationViewModel) viewModel).termsAccepted;
                    }
                    updateRegistration(5, viewModelTermsAccepted);

                    viewModelTermsAcceptedGet = ViewDataBinding.safeUnbox(
                            viewModelTermsAccepted != null ? viewModelTermsAccepted.get() : null);
                }
        }
        // All view writes follow the reads, and each view is touched only when its mask matched,
        // so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0xe0L) != 0) {
            // Setting the checked state fires mCheckedListener, which writes the same value back;
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, which ends that loop.
            CompoundButtonBindingAdapter.setChecked(this.radioOne, viewModelTermsAcceptedGet);
        }
        // Listeners are attached only on a full refresh, so they are wired on the first pass after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.radioOne.setOnClickListener(mCallback1);
            // The null leaves no plain change listener; only the inverse listener is installed,
            // pushing user changes into termsAccepted.
            CompoundButtonBindingAdapter.setListeners(this.radioOne, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckedListener);
            this.buttonTwo.setOnClickListener(mCallback3);
            this.buttonThree.setOnClickListener(mCallback4);
            this.radioTwo.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.radioTwo, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckedListener2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // buttonTwo is enabled only while acceptedField holds true; null counts as false.
            this.buttonTwo.setEnabled(viewModelAcceptedFieldGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // buttonThree takes the raw integer from skippableVisibility as its visibility.
            this.buttonThree.setVisibility(viewModelSkippableVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.textView.setVisibility(viewModelDeclinedFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioTwo, viewModelPrivacyAcceptedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // frameLayout's visibility follows progressVisibility directly.
            this.frameLayout.setVisibility(viewModelProgressVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // A radio toggles its checked state, and so runs the inverse write-back, before its
            // click listener runs, so updateLoginEnabled sees the new terms or privacy value.
            case 1: {
                ExtendedTransactionActions viewModel = mViewModel;
                if (viewModel != null) {
                    ((AuthorizationViewModel) viewModel).updateLoginEnabled();
                }
                break;
            }
            case 2: {
                ExtendedTransactionActions viewModel = mViewModel;
                if (viewModel != null) {
                    ((AuthorizationViewModel) viewModel).updateLoginEnabled();
                }
                break;
            }
            case 3: {
                ExtendedTransactionActions viewModel = mViewModel;
                if (viewModel != null) {
                    AuthorizationViewModel authorizationViewModel = (AuthorizationViewModel) viewModel;
                    // The request is sent only while pendingCount reads 0; a click at any other
                    // time has no effect.
                    if (authorizationViewModel.pendingCount.get() == 0) {
                        // Setting declinedField to true makes textView visible on the next pass
                        // through bit 0x10.
                        authorizationViewModel.declinedField.set(Boolean.TRUE);
                        SessionEntryPoint sessionEntryPoint = authorizationViewModel.session;
                        String deviceId = authorizationViewModel.selectedDevice.id;
                        // termsAccepted is unboxed to a primitive here, so the field must hold a
                        // value.
                        boolean termsAccepted = authorizationViewModel.termsAccepted.get();
                        SessionManager sessionService = (SessionManager) sessionEntryPoint;
                        // Assumes the session entry point is a SessionManager with a
                        // current session; otherwise the cast or the dereference throws.
                        String sessionId = sessionService.session.sessionId;
                        String sessionToken = sessionService.getPortalId();
                        // The request carries the session id, the terms choice, the selected
                        // device id and the portal id; the four AffirmationCallback objects, told
                        // apart by codes 0 to 3, run on subscribe, after termination, on success
                        // and on error.
                        Disposable d = sessionService.backendService.updateAffirmationAgreement(sessionId, termsAccepted, deviceId, sessionToken)
                                .doOnSubscribe(new AffirmationCallback(authorizationViewModel, 0))
                                .doAfterTerminate(new AffirmationCallback(authorizationViewModel, 1))
                                .subscribe(new AffirmationCallback(authorizationViewModel, 2), new AffirmationCallback(authorizationViewModel, 3));
                        // Keeping the subscription in the view model's disposables lets it be
                        // disposed together with the view model's other subscriptions.
                        authorizationViewModel.disposables.add(d);
                    }
                }
                break;
            }
            case 4: {
                ExtendedTransactionActions viewModel = mViewModel;
                if (viewModel != null) {
                    ((BaseAgreementViewModel) viewModel).skipAgreement();
                }
                break;
            }
        }
    }
}
