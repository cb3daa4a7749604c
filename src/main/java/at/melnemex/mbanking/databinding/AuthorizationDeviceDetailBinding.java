/*
 * Binds a device-detail screen to an AuthorizationDeviceDetailViewModel: three buttons, a name
 * input with its layout, a state text, a value text and a progress bar. setVariable stores the
 * view model and sets bit 0x40, each observed field sets its own low bit through onFieldChange,
 * and invalidateAll sets 0x80. executeBindings takes a snapshot of mDirtyFlags under the lock,
 * re-reads only the fields whose bit or 0x40/0x80 is set, re-registers each observable in its
 * slot, and then writes to the views. Text typed into the input flows back into viewModel.name
 * through textWatcher. Every read casts the view model to AuthorizationDeviceDetailViewModel, so
 * any other ContactContract implementation throws ClassCastException on the first pass.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AuthorizationDeviceState;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel;
import at.melnemex.mbanking.viewmodel.ContactContract;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AuthorizationDeviceDetailBinding extends FragmentAuthorizationDeviceDetailBinding  {

    /**
     * Click listener kept across rebinds. It is created on the first pass in which the view-model
     * bits are dirty and a view model is set, and each later pass only re-points its target.
     */
    public ClickHandler mAndroidxDatabindingViewDataBindingListenerDeviceActivityAuthorizationDeviceDetailFragmentClickHandler;
    /**
     * Inverse-binding listener for inputField that copies its current text into viewModel.name and
     * does nothing while no view model is set. Setting name fires onChangeViewModelName, which
     * sets bit 0x2 and schedules a rebind of the input text.
     */
    public final androidx.databinding.InverseBindingListener textWatcher = () -> { if (viewModel != null) ((AuthorizationDeviceDetailViewModel) viewModel).name.set(TextViewBindingAdapter.getTextString(inputField)); };
    /**
     * Pending-update bits: 0x1 loading, 0x2 name, 0x4 nameInvalid, 0x8 lastChangedText, 0x10
     * unlockEnabled, 0x20 nameError, 0x40 view model, 0x80 everything. The all-ones start value is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView stateText;
    public final TextView valueText;

    public AuthorizationDeviceDetailBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root into a 9-slot array, indices 0 to 8, with no include layouts
        // and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private AuthorizationDeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base: 6 first button, 7 second, 5 third, 2 input field, 1 input
        // layout, 8 progress bar. Slots 3 and 4 become stateText and valueText below, and slot 0
        // is the root FrameLayout.
        super(bindingComponent, root
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[5]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (ProgressBar) bindings[8]
                );
        // The mapping tags are cleared from each bound view, and setRootTag then links this
        // binding to the root view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.stateText = (TextView) bindings[3];
        this.stateText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. Only that full pass installs the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask that executeBindings tests
                // contains 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change notification or invalidation until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A null value is accepted. On the next pass it hides the progress bar, enables the
            // inputs, clears stateText and removes the third button's listener.
            this.viewModel = (ContactContract) variable;
            synchronized(this) {
                // Bit 0x40 is part of every read mask in executeBindings, so replacing the view
                // model refreshes every view.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLastChangedText((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUnlockEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) sets bit 0x1 and
     * returns true. Any other property id returns false and marks nothing. The handlers below
     * follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelLoading(ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorEnabled(ObservableField<java.lang.Boolean> ViewModelErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastChangedText(ObservableField<java.lang.String> ViewModelLastChangedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnlockEnabled(ObservableField<java.lang.Boolean> ViewModelUnlockEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ContactContract viewModel = this.viewModel;
        java.lang.String viewModelNameGet = null;
        boolean viewModelNotLoading = false;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String viewModelLastChangedTextGet = null;
        boolean viewModelErrorEnabledGet = false;
        java.lang.String viewModelStateTextJavaLangString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUnlockEnabledGetBoolean = false;
        ClickHandler viewModelItemClick = null;

        // 0xff covers all eight stored bits, so nothing is read when no bit is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when loading changed (0x1), the view model was replaced (0x40) or everything
            // was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = ((AuthorizationDeviceDetailViewModel) viewModel).loading;
                    }
                    // Re-registering moves slot 0's listener to the current view model's
                    // observable, so a replaced view model's old field stops triggering rebinds.
                    // Registering null just removes the listener.
                    updateRegistration(0, viewModelLoading);


                    boolean viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                    // This marks the outcome only in the local copy; the stored flags were already
                    // cleared.
                    dirtyFlags |= viewModelLoadingBoolean ? 0x200L : 0x100L;

                    // Example: loading true makes the progress bar VISIBLE and viewModelNotLoading
                    // false, which disables the first and third buttons and the input. A null
                    // loading value unboxes to false, which gives GONE and enabled inputs.
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
                    // the inputs are enabled only while nothing is loading
                    viewModelNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoadingBoolean));
            }
            // device.state is not an observed field, so a change of state shows up only after
            // setVariable or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    AuthorizationDeviceDetailViewModel deviceViewModel = (AuthorizationDeviceDetailViewModel) viewModel;
                    // state text depends on whether the device is locked
                    boolean locked = AuthorizationDeviceState.LOCKED.equals(deviceViewModel.device.state);
                    Context context = deviceViewModel.context;
                    // Any state other than LOCKED, including null, shows the unlocked string.
                    viewModelStateTextJavaLangString = locked
                            ? context.getString(R.string.authorizationdevice_detail_state_locked)
                            : context.getString(R.string.authorizationdevice_detail_state_unlocked);
                    // reuse the click handler and point it at the current view model
                    viewModelItemClick = mAndroidxDatabindingViewDataBindingListenerDeviceActivityAuthorizationDeviceDetailFragmentClickHandler;
                    if (viewModelItemClick == null) {
                        viewModelItemClick = new ClickHandler();
                        mAndroidxDatabindingViewDataBindingListenerDeviceActivityAuthorizationDeviceDetailFragmentClickHandler = viewModelItemClick;
                    }
                    // Re-pointing the target on each pass makes the single cached listener forward
                    // clicks to whichever view model is current.
                    viewModelItemClick.target = viewModel;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<java.lang.String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = ((AuthorizationDeviceDetailViewModel) viewModel).name;
                    }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelErrorEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.errorEnabled
                        viewModelErrorEnabled = ((AuthorizationDeviceDetailViewModel) viewModel).nameInvalid;
                    }
                    updateRegistration(2, viewModelErrorEnabled);


                    // nameInvalid drives setErrorEnabled. A null value unboxes to false, which
                    // turns the error off.
                    viewModelErrorEnabledGet = ViewDataBinding.safeUnbox(viewModelErrorEnabled != null ? viewModelErrorEnabled.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<java.lang.String> viewModelLastChangedText = null;

                    if (viewModel != null) {
                        // read viewModel.lastChangedText
                        viewModelLastChangedText = ((AuthorizationDeviceDetailViewModel) viewModel).lastChangedText;
                    }
                    updateRegistration(3, viewModelLastChangedText);


                    if (viewModelLastChangedText != null) {
                        // read viewModel.lastChangedText.get()
                        viewModelLastChangedTextGet = viewModelLastChangedText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelUnlockEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.unlockEnabled
                        viewModelUnlockEnabled = ((AuthorizationDeviceDetailViewModel) viewModel).unlockEnabled;
                    }
                    updateRegistration(4, viewModelUnlockEnabled);


                    // A null unlockEnabled unboxes to false and leaves the second button disabled.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUnlockEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelUnlockEnabled != null ? viewModelUnlockEnabled.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<java.lang.String> viewModelErrorMessage = null;

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = ((AuthorizationDeviceDetailViewModel) viewModel).nameError;
                    }
                    updateRegistration(5, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
        }
        // All values were read above, so every view is written from the same snapshot.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.firstButton.setEnabled(viewModelNotLoading);
            this.thirdButton.setEnabled(viewModelNotLoading);
            this.inputField.setEnabled(viewModelNotLoading);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.secondButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelUnlockEnabledGetBoolean);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With no view model, both values are null: the third button loses its listener and
            // stateText is set to null.
            this.thirdButton.setOnClickListener(viewModelItemClick);
            TextViewBindingAdapter.setText(this.stateText, viewModelStateTextJavaLangString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // round trip through textWatcher and name does not loop.
            TextViewBindingAdapter.setText(this.inputField, viewModelNameGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full invalidation (0x80). The watcher then stays attached through
            // later partial rebinds.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Error enabling and error message have separate bits, so each can update without the
            // other.
            this.inputLayout.setErrorEnabled(viewModelErrorEnabledGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.inputLayout.setError(viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelLastChangedTextGet);
        }
    }
}
