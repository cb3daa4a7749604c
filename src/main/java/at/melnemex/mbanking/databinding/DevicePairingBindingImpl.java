/*
 * Concrete binding for the device pairing settings layout, where a single observable value, the
 * view model's loading flag, drives the included loading view. Setting the view model, a change to
 * that flag or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes the bits, works out which views are stale, re-reads the flag and pushes it into the
 * included binding. Changes to the included binding only mark it dirty, and each rebind of this
 * binding also rebinds the included one.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.setting.SettingsDevicePairingCallbacks;
import at.melnemex.mbanking.viewmodel.setting.DevicePairingSettingViewModel;

public final class DevicePairingBindingImpl extends DevicePairingBinding {

    /**
     * The array sizes the include table to the layout's four binding slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Declares that the view at slot 0 contains the included layout "loading_view", whose
        // binding mapBindings places at slot 1.
        sIncludes.setIncludes(0,
            new String[] {"loading_view"},
            new int[] {1},
            new int[] {R.layout.loading_view});
        // Views with ids that take no expressions still get slots, 2 and 3, so the constructor can
        // pick them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title_device_pairing, 2);
        sViewsWithIds.put(R.id.message_device_pairing, 3);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and leads to another pass rather than being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsDevicePairingCallbacks viewModel = mViewModel;
        // The mask 0xd covers bits 0x1 (loading changed), 0x4 (view model replaced) and 0x8
        // (invalidateAll). For example, flags 0x4 give 0x4 & 0xd = 0x4, so the flag is re-read,
        // while flags 0x2 alone give 0 and the loading view is left as it is.
        long viewModelLoadingDirty = dirtyFlags & 0xdL;
        boolean viewModelLoadingGet = false;
        if (viewModelLoadingDirty != 0L) {
            ObservableField viewModelLoading;
            if (viewModel != null) {
                // The cast requires the view model to be a DevicePairingSettingViewModel whenever
                // this branch runs; any other implementation throws ClassCastException here.
                viewModelLoading = ((DevicePairingSettingViewModel) viewModel).loading;
            } else {
                viewModelLoading = null;
            }
            // Moves observer slot 0 onto the current loading field, or drops it when the field is
            // null, so a change to a replaced view model's field no longer reaches this binding.
            updateRegistration(0, viewModelLoading);
            // safeUnbox turns a null field or a null value into false, so a missing view model
            // leaves the loading view disabled.
            viewModelLoadingGet = ViewDataBinding.safeUnbox(
                    viewModelLoading != null ? (Boolean) viewModelLoading.get() : null);
        }
        if (viewModelLoadingDirty != 0L) {
            loadingView.setEnabled(viewModelLoadingGet);
        }
        // Runs on every pass, even when no loading bit is set, so pending changes inside the
        // included binding are applied too.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding counts as pending work for this one.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside the 0xd mask, so the next executeBindings re-reads the loading
            // flag.
            mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading field registered in executeBindings. Slot 1 is the included
        // loading view, set up by setContainedBinding in the constructor.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableField) object, fieldId);
            case 1:
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableField viewModelLoading, int fieldId) {
        // Only a change reported as BR._all marks the binding dirty; a change to a single property
        // id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingViewBinding loadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is outside the 0xd mask, so this alone does not re-read the loading
                // flag; the included binding refreshes itself through executeBindingsOn.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included binding observes against the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            // Any object that is not a SettingsDevicePairingCallbacks throws ClassCastException
            // here; other variable ids return false and change nothing.
            mViewModel = (SettingsDevicePairingCallbacks) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public DevicePairingBindingImpl(DataBindingComponent bindingComponent, View root,
            LoadingViewBinding loadingView, TextView headerTitle, ConstraintLayout messageLayout) {
        super(bindingComponent, root, loadingView, headerTitle, messageLayout);
    }

    /** The generated entry point (DataBinderMapperImpl case 58): maps fragment_device_pairing_settings's 4 slots. */
    public DevicePairingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree from root into four slots, following sIncludes and
        // sViewsWithIds, and the private constructor below unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DevicePairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included loading view binding and slot 2 the header title. Slot 0, the
        // root ConstraintLayout, is passed as messageLayout.
        this(bindingComponent, root, (LoadingViewBinding) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Registers the included binding as a contained binding, which wires it to local field
        // slot 1 so that its changes reach onFieldChange.
        setContainedBinding(((LoadingViewBinding) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must run last: it sets bit 0x8 and requests the first rebind once all fields are in
        // place.
        invalidateAll();
    }
}
