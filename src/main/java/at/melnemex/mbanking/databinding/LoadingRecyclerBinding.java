/*
 * Drives the visibility of a status text and a progress bar beside a recycler list from two
 * integer observables on the view model. setVariable stores the model under bit 0x4, observable
 * changes mark 0x1 (emptyVisibility) or 0x2 (progressVisibility), and invalidateAll marks 0x8.
 * executeBindings snapshots and clears the bits, re-reads the marked observables, re-registers
 * observers on them and applies the values with setVisibility.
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
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.DeviceListViewModel;

public final class LoadingRecyclerBinding extends ProgressListBinding  {

    /**
     * Only the recycler view lacks a binding tag, so it is found by id and stored in slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public long mDirtyFlags = -1L;
    // views
    public final TextView statusText;

    public LoadingRecyclerBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root FrameLayout, 1 the progress bar, 2 the status text and 3 the
        // recycler view.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[2];
        statusText.setTag(null);
        progressBinding.setTag(null);
        setRootTag(rootView);
        // Replaces the initial -1 with 0x8, so the first pass reads both observables and registers
        // their observers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            if (BR.viewModel == variableId) {
                this.mViewModel = (DeviceListViewModel) variable;
                synchronized(this) {
                    // Bit 0x4 is in both masks 0xd and 0xe, so a new model refreshes both
                    // visibilities.
                    mDirtyFlags |= 0x4L;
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
        // Local ids 0 and 1 match the updateRegistration slots for emptyVisibility and
        // progressVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(ObservableField<Integer> ViewModelEmptyVisibility, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, marks the bit; other ids are
        // ignored.
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField<Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int viewModelProgressVisibilityGet = 0;
        ObservableField<Integer> viewModelEmptyVisibility = null;
        ObservableField<Integer> viewModelProgressVisibility = null;
        int viewModelEmptyVisibilityGet = 0;
        DeviceListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.emptyVisibility
                        viewModelEmptyVisibility = (viewModel != null) ? viewModel.emptyVisibility : null;
                        updateRegistration(0, viewModelEmptyVisibility);

                        // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so
                        // with no model or an unset field the status text is shown.
                        viewModelEmptyVisibilityGet = ViewDataBinding.safeUnbox(viewModelEmptyVisibility != null ? viewModelEmptyVisibility.get() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = (viewModel != null) ? viewModel.progressVisibility : null;
                        updateRegistration(1, viewModelProgressVisibility);

                        viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null);
                }
        }
        // Example: after only emptyVisibility changes, flags are 0x1; 0x1 & 0xd is nonzero and 0x1
        // & 0xe is zero, so only statusText is updated.
        if ((dirtyFlags & 0xdL) != 0) {
            this.statusText.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // progressVisibility drives the progress bar, and the same null-to-0 rule makes the
            // bar visible when the value is unset.
            this.progressBinding.setVisibility(viewModelProgressVisibilityGet);
        }
    }
}
