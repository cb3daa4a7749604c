/*
 * Binds a limit warning layout to a KYC view model by driving two visibilities: the progress bar
 * follows loadingVisibility and the scroll view follows contentVisibility. setViewModel, the two
 * field-change handlers and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, re-reads only the affected fields, re-registers observation
 * on them and applies the values.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.KycViewModel;

import com.google.android.material.button.MaterialButton;

public final class LimitWarningBindingImpl extends ProgressFormBinding {

    /**
     * Ids listed here are found by lookup into slots 3 to 7 of the 8-slot array; slots 0 to 2 hold
     * the root FrameLayout, the scroll view and the progress bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.limitsContainer, 3);
        sViewsWithIds.put(R.id.limit_change_button, 4);
        sViewsWithIds.put(R.id.high_limit_warning, 5);
        sViewsWithIds.put(R.id.no_limit_change_allowed_header, 6);
        sViewsWithIds.put(R.id.no_limit_change_allowed, 7);
    }


    /**
     * Bits: 0x1 loadingVisibility, 0x2 contentVisibility, 0x4 new view model, 0x8 full refresh.
     */
    public long mDirtyFlags = -1L;

    public LimitWarningBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LimitWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the looked-up views in the superclass constructor's order; only the progress bar
        // and the scroll view receive values from the view model.
        super(bindingComponent, root,
                (TextView) bindings[5],
                (MaterialButton) bindings[4],
                (LinearLayout) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (ProgressBar) bindings[2],
                (ScrollView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // The first pass after construction therefore reads both fields and sets both
        // visibilities.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone suffices because both masks used in executeBindings, 0xd and 0xe, include
            // it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast requires a KycViewModel; any other object fails here with a
            // ClassCastException.
            setViewModel((KycViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(at.melnemex.mbanking.viewmodel.KycStateListener ViewModel) {
        // executeBindings casts this listener to KycViewModel, so only that type, or null, can be
        // bound here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes both visibilities and moves both
            // registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(ObservableField<Integer> viewModelLoadingVisibility, int fieldId) {
        // Only whole-value changes (BR._all) mark the field dirty; returning true makes the
        // library schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(ObservableField<Integer> viewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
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
        // With a null view model both fields read as null, both slots are unregistered and both
        // visibilities become 0, which is View.VISIBLE.
        KycViewModel viewModel = (KycViewModel) this.mViewModel;
        int viewModelLoadingVisibilityViewVISIBLEViewGONE = 0;
        int viewModelContentVisibilityViewVISIBLEViewGONE = 0;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. Example: after loadingVisibility.set(View.GONE) the pass sees
            // dirtyFlags 0x1, so only this block and the progress bar update run, and the scroll
            // view is not touched.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<Integer> viewModelLoadingVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.loadingVisibility;
                    }
                    updateRegistration(0, viewModelLoadingVisibility);

                    // The integer is used unchanged as the visibility constant; null becomes 0.
                    viewModelLoadingVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(
                            viewModelLoadingVisibility != null ? viewModelLoadingVisibility.get() : null);
                }
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<Integer> viewModelContentVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.contentVisibility;
                    }
                    updateRegistration(1, viewModelContentVisibility);

                    viewModelContentVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(
                            viewModelContentVisibility != null ? viewModelContentVisibility.get() : null);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVisibilityViewVISIBLEViewGONE);
        }
        // 0xe = 0x8 | 0x4 | 0x2, the contentVisibility counterpart of the test above.
        if ((dirtyFlags & 0xeL) != 0) {
            this.scrollView.setVisibility(viewModelContentVisibilityViewVISIBLEViewGONE);
        }
    }
}
