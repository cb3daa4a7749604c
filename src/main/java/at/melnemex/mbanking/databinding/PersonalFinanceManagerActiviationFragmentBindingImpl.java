/*
 * Binds the signing screen's view model to four bound views and an included loading view, tracking
 * what changed in the bit mask mDirtyFlags. Setting a view model, a full invalidate or a change in
 * an observed field sets a bit. executeBindings snapshots and clears the mask, rereads only the
 * fields whose bits are set, re-subscribes them through updateRegistration and pushes the values
 * into the views. Subscribed fields report back through onFieldChange, keyed by the registration
 * slot used in executeBindings, which sets that field's bit again. Three click listeners built in
 * the constructor route back into onClick by source id, which reads the view model at the moment
 * of the click.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.R;

/**
 * Implements ClickCallback so the ClickListener objects created in the constructor can call back
 * into onClick with their fixed source id.
 */
public final class PersonalFinanceManagerActiviationFragmentBindingImpl extends at.melnemex.mbanking.databinding.SigningBinding implements at.melnemex.mbanking.generated.callback.ClickCallback {

    /**
     * Slot 0, the root layout, includes loading_view, and its binding lands in slot 5 of the
     * 9-slot array that mapBindings fills.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"loading_view"},
            new int[] {5},
            new int[] {R.layout.loading_view});
        // Views with ids but no bound expressions take slots 6 to 8, after the included layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.lbl_select_auth_device, 7);
        sViewsWithIds.put(R.id.transferButtonContainer, 8);
    }
    // listeners
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback40;
    /**
     * Each listener carries the source id given in the constructor: mCallback40 is 2, mCallback41
     * is 3 and mCallback42 is 1. onClick switches on that id, not on the field name.
     */
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback42;
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback41;

    /**
     * mapBindings walks the root view and fills a 9-element array by slot, which the private
     * constructor then unpacks.
     */
    public PersonalFinanceManagerActiviationFragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonalFinanceManagerActiviationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are cast by position, so a layout whose views do not have these types at
        // these slots fails here with ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (at.melnemex.mbanking.databinding.LoadingViewBinding) bindings[5]
            );
        // Clears the tag of each bound view once its slot has been resolved.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        // Links the included loading-view binding to this binding as its container.
        setContainedBinding(this.loadingView);
        setRootTag(root);
        // listeners
        mCallback40 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 2);
        mCallback41 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 3);
        mCallback42 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 1);
        // Schedules the first full bind. The 0x1000 bit it sets is the only bit that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it. Every read and apply mask below
                // includes 0x1000, so this bit alone makes the next pass refresh every view and
                // reattach the listeners.
                mDirtyFlags = 0x1000L;
        }
        // The included loading view gets its own full refresh, which executeBindingsOn flushes at
        // the end of executeBindings.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The loading view keeps its own flags, so the binding counts as pending if any bit is
            // set here or there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // fails the SigningView cast with ClassCastException.
        boolean variableSet = true;
        // 16 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel((at.melnemex.mbanking.viewmodel.signing.SigningView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(at.melnemex.mbanking.viewmodel.signing.SigningView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every read mask, so a new view model causes all eleven fields to be
            // reread and re-registered slot by slot through updateRegistration.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it at once, so several changes can be
        // applied in one pass.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included loading view.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the registration slot passed to updateRegistration in
        // executeBindings, so the two must change together. Bits are: stepIndex 0x1,
        // progressVisibility 0x2, authorizeLabel 0x4, authorizeEnabled 0x8, loading view 0x10,
        // changeOrderLabel 0x20, deviceName 0x40, hasMultipleDevices 0x80, confirmVisibility
        // 0x100, changeOrderVisibility 0x200 and hasSelectedDevice 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthorizeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAuthorizeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoadingView((at.melnemex.mbanking.databinding.LoadingViewBinding) object, fieldId);
            case 5 :
                return onChangeViewModelChangeOrderLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasMultipleDevices((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelConfirmVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelChangeOrderVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelHasSelectedDevice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern. Only a BR._all notification sets the field's bit and
     * returns true; any other id returns false and leaves the mask untouched.
     */
    private boolean onChangeViewModelStepIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStepIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorizeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorizeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorizeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAuthorizeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies outside the 0x1fef read mask and outside every apply mask. A loading-view
     * change therefore rereads no view-model field and only reaches the final executeBindingsOn.
     */
    private boolean onChangeLoadingView(at.melnemex.mbanking.databinding.LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeOrderLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelChangeOrderLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultipleDevices(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasMultipleDevices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelConfirmVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeOrderVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelChangeOrderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedDevice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasSelectedDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a field that changes during the pass sets a
        // fresh bit and gets its own later pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        at.melnemex.mbanking.viewmodel.signing.SigningView viewModel = this.viewModel;
        int viewModelStepIndexGet;
        boolean viewModelProgressVisible;
        boolean viewModelAuthorizeEnabledGet;
        java.lang.String viewModelChangeOrderLabelGet;
        java.lang.String viewModelDeviceNameGet;
        int viewModelConfirmVisibilityGet;
        int viewModelChangeOrderVisibilityGet;
        boolean viewModelHasSelectedDeviceGet;
        java.lang.String viewModelAuthorizeLabelGet;
        boolean viewModelHasMultipleDevicesGet;

        // 0x1fef covers every field bit plus 0x800 and 0x1000, leaving out only 0x10. When none of
        // these is set, every value takes the defaults in the else branch.
        if ((dirtyFlags & 0x1fefL) != 0) {
            // Each read block tests its own field bit together with 0x800 and 0x1000. For example,
            // a stepIndex change (0x1) and a new view model (0x800) both match 0x1801.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelStepIndex = null;
                if (viewModel != null) {
                    // read viewModel.stepIndex
                    viewModelStepIndex = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).stepIndex;
                }
                // Registering even a null field matters. It replaces the slot's previous
                // subscription, and with a real field it makes later set() calls arrive at
                // onFieldChange as slot 0.
                updateRegistration(0, viewModelStepIndex);
                // safeUnbox turns a missing view model, a missing field or a null value into 0.
                viewModelStepIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepIndex != null ? viewModelStepIndex.get() : null);
            } else {
                viewModelStepIndexGet = 0;
            }
            // This read casts to BaseTransactionViewModel, while the other reads cast to
            // SigningViewModel.
            long progressDirtyFlags = dirtyFlags & 0x1802L;
            if (progressDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = ((at.melnemex.mbanking.viewmodel.BaseTransactionViewModel) viewModel).progressVisibility;
                }
                // Starts true and flips to false for any value other than 0. A null view model or
                // null value unboxes to 0 and so counts as visible. Example: a progressVisibility
                // of 8 gives false, and 0 gives true.
                viewModelProgressVisible = true;
                updateRegistration(1, viewModelProgressVisibility);
                // read viewModel.progressVisibility.get() == 0
                if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null) != 0) {
                    viewModelProgressVisible = false;
                }
                if (progressDirtyFlags != 0) {
                    dirtyFlags |= viewModelProgressVisible ? 0x4000L : 0x2000L;
                }
            } else {
                viewModelProgressVisible = false;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAuthorizeLabel = null;
                if (viewModel != null) {
                    // read viewModel.authorizeLabel
                    viewModelAuthorizeLabel = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).authorizeLabel;
                }
                updateRegistration(2, viewModelAuthorizeLabel);
                // An absent string stays null, and setText below receives that null.
                if (viewModelAuthorizeLabel != null) {
                    viewModelAuthorizeLabelGet = viewModelAuthorizeLabel.get();
                } else {
                    viewModelAuthorizeLabelGet = null;
                }
            } else {
                viewModelAuthorizeLabelGet = null;
            }
            // authorizeEnabled is read through a getter, while the other fields are read directly.
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelAuthorizeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.authorizeEnabled
                    viewModelAuthorizeEnabled = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).getAuthorizeEnabled();
                }
                updateRegistration(3, viewModelAuthorizeEnabled);
                viewModelAuthorizeEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAuthorizeEnabled != null ? viewModelAuthorizeEnabled.get() : null);
            } else {
                viewModelAuthorizeEnabledGet = false;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelChangeOrderLabel = null;
                if (viewModel != null) {
                    // read viewModel.changeOrderLabel
                    viewModelChangeOrderLabel = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).changeOrderLabel;
                }
                updateRegistration(5, viewModelChangeOrderLabel);
                if (viewModelChangeOrderLabel != null) {
                    viewModelChangeOrderLabelGet = viewModelChangeOrderLabel.get();
                } else {
                    viewModelChangeOrderLabelGet = null;
                }
            } else {
                viewModelChangeOrderLabelGet = null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).deviceName;
                }
                updateRegistration(6, viewModelDeviceName);
                if (viewModelDeviceName != null) {
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                } else {
                    viewModelDeviceNameGet = null;
                }
            } else {
                viewModelDeviceNameGet = null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasMultipleDevices = null;
                if (viewModel != null) {
                    // read viewModel.hasMultipleDevices
                    viewModelHasMultipleDevices = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).hasMultipleDevices;
                }
                updateRegistration(7, viewModelHasMultipleDevices);
                viewModelHasMultipleDevicesGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasMultipleDevices != null ? viewModelHasMultipleDevices.get() : null);
            } else {
                viewModelHasMultipleDevicesGet = false;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelConfirmVisibility = null;
                if (viewModel != null) {
                    // read viewModel.confirmVisibility
                    viewModelConfirmVisibility = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).confirmVisibility;
                }
                updateRegistration(8, viewModelConfirmVisibility);
                // confirmVisibility and changeOrderVisibility are used as raw View visibility
                // values and default to 0, which is View.VISIBLE, when absent.
                viewModelConfirmVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmVisibility != null ? viewModelConfirmVisibility.get() : null);
            } else {
                viewModelConfirmVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelChangeOrderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.changeOrderVisibility
                    viewModelChangeOrderVisibility = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).changeOrderVisibility;
                }
                updateRegistration(9, viewModelChangeOrderVisibility);
                viewModelChangeOrderVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangeOrderVisibility != null ? viewModelChangeOrderVisibility.get() : null);
            } else {
                viewModelChangeOrderVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasSelectedDevice = null;
                if (viewModel != null) {
                    // read viewModel.hasSelectedDevice
                    viewModelHasSelectedDevice = ((at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel).hasSelectedDevice;
                }
                updateRegistration(10, viewModelHasSelectedDevice);
                viewModelHasSelectedDeviceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSelectedDevice != null ? viewModelHasSelectedDevice.get() : null);
            } else {
                viewModelHasSelectedDeviceGet = false;
            }
        } else {
            // These defaults only satisfy definite assignment. When only 0x10 is set, every apply
            // mask below also fails, so none of them reaches a view.
            viewModelHasSelectedDeviceGet = false;
            viewModelStepIndexGet = 0;
            viewModelHasMultipleDevicesGet = false;
            viewModelProgressVisible = false;
            viewModelAuthorizeEnabledGet = false;
            viewModelChangeOrderLabelGet = null;
            viewModelDeviceNameGet = null;
            viewModelAuthorizeLabelGet = null;
            viewModelConfirmVisibilityGet = 0;
            viewModelChangeOrderVisibilityGet = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1880L) != 0) {
            // saveButton is enabled by hasMultipleDevices. Its click handler separately requires
            // devices to hold more than one entry.
            this.saveButton.setEnabled(viewModelHasMultipleDevicesGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full refresh (0x1000). They read this.viewModel
            // when clicked, so a new view model needs no rewiring.
            this.saveButton.setOnClickListener(mCallback42);
            this.cancelButton.setOnClickListener(mCallback40);
            this.confirmButton.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // saveButton shows deviceName as its text, which is null when the view model or the
            // field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.saveButton.setVisibility(viewModelConfirmVisibilityGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // titleText visibility follows changeOrderVisibility.
            this.titleText.setVisibility(viewModelChangeOrderVisibilityGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The change-order button (mboundView4) takes enabled from authorizeEnabled, text from
            // changeOrderLabel and visibility from stepIndex.
            this.cancelButton.setEnabled(viewModelAuthorizeEnabledGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelChangeOrderLabelGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The stepIndex integer is passed straight in as the visibility value. With no view
            // model it unboxes to 0, so the button shows.
            this.cancelButton.setVisibility(viewModelStepIndexGet);
        }
        // The authorize button (mboundView5) takes enabled from hasSelectedDevice and text from
        // authorizeLabel. With no view model these read as false and null.
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.confirmButton.setEnabled(viewModelHasSelectedDeviceGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelAuthorizeLabelGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Hands the progress flag computed above to the loading view. With no view model that
            // flag is true, because of the unboxing rule there.
            this.loadingView.setEnabled(viewModelProgressVisible);
        }
        // Runs last on every pass, even when no bit here was set, so pending changes inside the
        // loading view are flushed together with this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // The view model is read at click time, and every case does nothing while it is null.
        at.melnemex.mbanking.viewmodel.signing.SigningView viewModel = this.viewModel;

        switch(sourceId) {
            // Source id 3 belongs to mCallback41, attached to confirmButton, and calls dismiss()
            // on the SigningView.
            case 3: {
                if (viewModel != null) {
                    // Authorize (the fragment signs the order); through the SigningView interface,
                    // so it needs no cast.
                    viewModel.dismiss();
                }
            }break;
            // Source id 2 belongs to mCallback40 on cancelButton. It casts to SigningViewModel to
            // reach errorEvents, so another SigningView implementation fails with
            // ClassCastException.
            case 2: {
                if (viewModel != null) {
                    at.melnemex.mbanking.viewmodel.signing.SigningViewModel signingViewModel = (at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel;
                    // Change order. postValue delivers on the main thread later, and repeated posts
                    // made before delivery collapse into one.
                    signingViewModel.errorEvents.postValue(java.lang.Boolean.TRUE);
                }
            }break;
            case 1: {
                if (viewModel != null) {
                    at.melnemex.mbanking.viewmodel.signing.SigningViewModel signingViewModel = (at.melnemex.mbanking.viewmodel.signing.SigningViewModel) viewModel;
                    // Source id 1 belongs to mCallback42 on saveButton.
                    java.util.List<?> devices = signingViewModel.devices;
                    // device selection is only offered when there is more than one device
                    if (devices != null && devices.size() > 1) {
                        // Example: a list of two devices posts TRUE to devicePicker, while one
                        // device, an empty list or a null list posts nothing.
                        signingViewModel.devicePicker.postValue(java.lang.Boolean.TRUE);
                    }
                }
            }break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
