/*
 * Keeps a push-notification settings screen in step with an AddPushNotificationViewModel: six
 * ObservableFields drive a title text, a switch's checked state and four visibilities, and two
 * click callbacks start a push-configuration request. Each observable owns one bit of mDirtyFlags,
 * bit 6 marks a new viewModel and bit 7 a full invalidation. onFieldChange and setVariable only
 * set bits under the instance lock; executeBindings takes and clears the word in one step, then
 * reads and applies just what is dirty. Each read also re-registers the field through
 * updateRegistration, so its later changes return to onFieldChange under the same local id. The
 * switch is two-way: checkedListener writes user toggles back into switchOn.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.AccountSettingsContract;
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel;
import at.melnemex.mbanking.viewmodel.PushConfigCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.Disposable;

import SevenZip.Compression.LZMA.b_2;

public final class FragmentPushNotificationBindingImpl extends RecyclerListBinding implements ClickCallback {
    /**
     * Puts views found by id into mapBindings slots: the activation container at 8 and the
     * progress bar at 9, after the tagged views in slots 0 to 7. Neither is stored in a field
     * here.
     */
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        sViewIdToIndex.put(R.id.pushAlert_activation_container, 8);
        sViewIdToIndex.put(R.id.progressbar, 9);
    }

    /**
     * Dispatches to onClick with id 1; attached to button in executeBindings.
     */
    public final ClickListener activateListener;

    /**
     * Dispatches to onClick with id 2; attached to addButton in executeBindings.
     */
    public final ClickListener deactivateListener;
    
    @NonNull
    public final MaterialButton button;
    
    /**
     * Checked-change handler created on the first rebind that has a viewModel, then only
     * retargeted, so later rebinds reuse the same object.
     */
    public CheckedChangeHandler listenerHolder;

    /**
     * Inverse listener for the two-way switch: copies toggle.isChecked() into the viewModel's
     * switchOn and does nothing while no viewModel is set. It casts to
     * AddPushNotificationViewModel, so any other AccountSettingsContract throws ClassCastException
     * here.
     */
    public final androidx.databinding.InverseBindingListener checkedListener = () -> { if (mViewModel != null) ((AddPushNotificationViewModel) mViewModel).switchOn.set(toggle.isChecked()); };
    
    /**
     * The -1 from the initializer is replaced by invalidateAll in the constructor, so the first
     * executeBindings sees bit 7 (0x80) alone.
     */
    public long mDirtyFlags = -1L;
    
    public FragmentPushNotificationBindingImpl(@NonNull View rootView, DataBindingComponent bindingComponent) {
        // Ten slots: the eight tagged views in 0 to 7 plus the two mapped by id.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, null, sViewIdToIndex));
    }
    
    private FragmentPushNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
    										Object[] bindings) {
        // Slot order must match the superclass parameters: 1 title text, 6 add button, 7 frame
        // container, 2 switch, 5 list, 3 list container; slot 4, the MaterialButton, is kept in
        // this class and slot 0 is the ConstraintLayout root.
        super(bindingComponent, root, (TextView) bindings[1], (FloatingActionButton) bindings[6],
        (FrameLayout) bindings[7], (SwitchCompat) bindings[2], (RecyclerView) bindings[5],
        (LinearLayout) bindings[3]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button =  ((MaterialButton) bindings[4]);
        this.button.setTag(null);
        // Unlike the other views, the frame container is given a string tag instead of having its
        // tag cleared.
        this.frameContainer.setTag("binding_6");
        this.toggle.setTag(null);
        this.listView.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
    
        // Both listeners are final and must exist before the rebind that invalidateAll schedules,
        // since that pass attaches them under bit 7.
        this.activateListener = new ClickListener(this, 1);
        this.deactivateListener = new ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
                // 128 is bit 7 alone, and every mask in executeBindings contains it (through 0x80
                // or 0xc0), so this re-reads and re-registers all six fields and also reattaches
                // the click listeners.
                mDirtyFlags = 128;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not an AccountSettingsContract throws ClassCastException; null is
            // accepted, and the next rebind then drops all field registrations and applies
            // defaults: visibility 0, an unchecked switch and null title text.
            this.mViewModel = (AccountSettingsContract) variable;
            synchronized (this) {
                // Bit 6 (64) is in every field mask but not in the 0x80 listener mask, so a new
                // viewModel re-reads all six fields without reattaching the click listeners, which
                // read mViewModel only at click time.
                mDirtyFlags |= 64;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            // Any other id is left unhandled and reported with false.
            variableSet = false;
            }
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 for
        // infoVisible through 5 for warningVisible; true tells the library that a rebind is
        // needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoVisible((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSwitchOn((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibility((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelWarningVisible((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoVisible(ObservableField ViewModelInfoVisible, int fieldId) {
        // Only a whole-object notification, BR._all, which ObservableField.set sends, marks the
        // bit and returns true; any other field id is ignored. The five handlers below follow the
        // same rule for bits 0x2 through 0x20.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(ObservableField ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchOn(ObservableField ViewModelSwitchOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningVisible(ObservableField ViewModelWarningVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock before any work means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0; a value left at its default by a skipped read
        // block is never applied, because the matching apply block below tests the same mask.
        Integer viewModelInfoVisibleGet = null;
        String viewModelStatusTextGet = null;
        Integer viewModelWarningVisibleGet = null;
        Boolean viewModelSwitchOnGet = null;
        Integer viewModelVisibilityGet = null;
        CheckedChangeHandler checkedChangeHandler = null;
        Integer viewModelProgressVisibilityGet = null;
        AccountSettingsContract viewModel = this.mViewModel;
        ObservableField viewModelInfoVisible = null;
        ObservableField viewModelStatusText = null;
        ObservableField viewModelSwitchOn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchOnGet = false;
        ObservableField viewModelProgressVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGet = 0;
        ObservableField viewModelVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet = 0;
        ObservableField viewModelWarningVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibleGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInfoVisibleGet = 0;
    
        // 0xff covers all eight bits; with none set, no field is read, and every apply block below
        // is skipped as well.
        if ((dirtyFlags & 0xff) != 0) {
    
    
            // 0xc1 is bit 0, bit 6 and bit 7, so the field is read when it changed, when the
            // viewModel changed, or on full invalidation. Example: switchOn.set(true) sets only
            // 0x4; of the read blocks only the 0xc4 one passes, and the only view update is
            // setChecked.
            if ((dirtyFlags & 0xc1) != 0) {
                    if (viewModel != null) {
                        // read viewModel.infoVisible
                        viewModelInfoVisible = ((AddPushNotificationViewModel) viewModel).infoVisible;
                    }
                    // Registers the field under local id 0, binding its future changes to
                    // onChangeViewModelInfoVisible; a null argument drops any earlier
                    // registration.
                    updateRegistration(0, viewModelInfoVisible);
    
                if (viewModelInfoVisible != null) {
                    // read viewModel.infoVisible.get()
                    viewModelInfoVisibleGet = (Integer) viewModelInfoVisible.get();
                }
            // safeUnbox turns a null Integer into 0, which as a visibility equals View.VISIBLE, so
            // a missing value leaves the list shown.
            androidxDatabindingViewDataBindingSafeUnboxViewModelInfoVisibleGet = ViewDataBinding.safeUnbox(viewModelInfoVisibleGet);
            }
            if ((dirtyFlags & 0xc2) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = ((AddPushNotificationViewModel) viewModel).statusText;
                    }
                    updateRegistration(1, viewModelStatusText);
    
                // Text is not unboxed: a null field or value reaches
                // TextViewBindingAdapter.setText as null.
                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = (String) viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0xc4) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.switchOn
                        viewModelSwitchOn = ((AddPushNotificationViewModel) viewModel).switchOn;
                    }
                    updateRegistration(2, viewModelSwitchOn);
    
                if (viewModelSwitchOn != null) {
                    // read viewModel.switchOn.get()
                    viewModelSwitchOnGet = (Boolean) viewModelSwitchOn.get();
                }
            // A null switchOn value unboxes to false, leaving the switch unchecked.
            androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchOnGet = ViewDataBinding.safeUnbox(viewModelSwitchOnGet);
            }
        // Runs only when there is a viewModel; otherwise checkedChangeHandler stays null, and the
        // switch gets only checkedListener below.
        if ((dirtyFlags & 0xc0) != 0 && viewModel != null) {
    
                    // reuse the cached checked-change handler for the current viewModel
                    checkedChangeHandler = listenerHolder;
                if (checkedChangeHandler == null) {
                    checkedChangeHandler = new CheckedChangeHandler(2);
                    listenerHolder = checkedChangeHandler;
                }
                // Points the shared handler at the current viewModel, so checked changes reach the
                // latest one.
                checkedChangeHandler.target = viewModel;
            }
            if ((dirtyFlags & 0xc8) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = ((AddPushNotificationViewModel) viewModel).progressVisibility;
                    }
                    updateRegistration(3, viewModelProgressVisibility);
    
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = (Integer) viewModelProgressVisibility.get();
                }
            // Same null-to-0 rule as above, so a missing value leaves frameContainer visible.
            androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibilityGet);
            }
            if ((dirtyFlags & 0xd0) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = ((AddPushNotificationViewModel) viewModel).visibility;
                    }
                    updateRegistration(4, viewModelVisibility);
    
                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = (Integer) viewModelVisibility.get();
                }
            // visibility drives the list container below.
            androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibilityGet);
            }
            if ((dirtyFlags & 0xe0) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.warningVisible
                        viewModelWarningVisible = ((AddPushNotificationViewModel) viewModel).warningVisible;
                    }
                    updateRegistration(5, viewModelWarningVisible);
    
                if (viewModelWarningVisible != null) {
                    // read viewModel.warningVisible.get()
                    viewModelWarningVisibleGet = (Integer) viewModelWarningVisible.get();
                }
            // warningVisible drives the add button's visibility below.
            androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibleGet = ViewDataBinding.safeUnbox(viewModelWarningVisibleGet);
            }
        }
        // The apply phase repeats each read mask, so a view is touched only when its source was
        // read in this pass.
        if ((dirtyFlags & 0xc2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelStatusTextGet);
        }
        // Only full invalidation attaches the click listeners; they do not depend on the
        // viewModel.
        if ((dirtyFlags & 0x80) != 0) {
            this.addButton.setOnClickListener(deactivateListener);
            this.button.setOnClickListener(activateListener);
        }
        if ((dirtyFlags & 0xe0) != 0) {
            this.addButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibleGet);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            this.frameContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchOnGet);
        }
        if ((dirtyFlags & 0xc0) != 0) {
                // Registers both the cached handler and checkedListener on the switch, so a user
                // toggle reaches the handler and is also written back into switchOn; with a null
                // handler only the write-back runs.
                CompoundButtonBindingAdapter.setListeners(this.toggle, checkedChangeHandler, checkedListener);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            // infoVisible controls the list view itself.
            this.listView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInfoVisibleGet);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            this.listContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet);
        }
    }

    @Override
    public final void onClick(int callbackId) {
        // Both ids run the same request; with no viewModel set, a click does nothing.
        switch(callbackId) {
            case 1: {
                AccountSettingsContract viewModel_ = mViewModel;
                if (viewModel_ != null) {
                    AddPushNotificationViewModel pushViewModel = (AddPushNotificationViewModel) viewModel_;
                    // sessionService is cast to SessionManager; the first PushConfigCallback
                    // receives the result and the second any error, and the returned Disposable is
                    // kept in the viewModel's disposables.
                    Disposable disposable = ((SessionManager) pushViewModel.sessionService).getPushNotificationConfiguration()
                            .subscribe(new PushConfigCallback(pushViewModel, 4),
                            new PushConfigCallback(pushViewModel, 5));
                    pushViewModel.disposables.add(disposable);
                }
                break;
            }
            case 2: {
                AccountSettingsContract viewModel_ = mViewModel;
                if (viewModel_ != null) {
                    AddPushNotificationViewModel pushViewModel = (AddPushNotificationViewModel) viewModel_;
                    Disposable disposable = ((SessionManager) pushViewModel.sessionService).getPushNotificationConfiguration()
                            .subscribe(new PushConfigCallback(pushViewModel, 4),
                            new PushConfigCallback(pushViewModel, 5));
                    pushViewModel.disposables.add(disposable);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.infoVisible
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.switchOn
        flag 3 (0x8L): viewModel.progressVisibility
        flag 4 (0x10L): viewModel.visibility
        flag 5 (0x20L): viewModel.warningVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
