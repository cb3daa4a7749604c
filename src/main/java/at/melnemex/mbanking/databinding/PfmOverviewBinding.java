/*
 * Binds the finance overview screen's view model to an account selector, a title, four date-range
 * buttons, a container's visibility and an included loading view. Observed fields and setViewModel
 * set bits in mDirtyFlags. executeBindings snapshots and clears them, rereads the matching fields,
 * re-subscribes them through updateRegistration and applies the values. The date-range button
 * labels come from plain method calls rather than observables, so they refresh only on a new view
 * model or a full invalidate. Clicks reach onClick by source id: three buttons set a date range
 * and reload the overview, and the year button and account selector post events instead.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.R;

/**
 * Implements ClickCallback so the five ClickListener objects route clicks into onClick by their
 * source id.
 */
public final class PfmOverviewBinding extends at.melnemex.mbanking.databinding.ChartBinding implements at.melnemex.mbanking.generated.callback.ClickCallback {

    /**
     * The array has 12 slots, and the loading_view include from the root lands in slot 8.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"loading_view"},
            new int[] {8},
            new int[] {R.layout.loading_view});
        // date_range_selection, overview_chart and overview_recycler take slots 9 to 11 and are
        // passed to the base class without any bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_range_selection, 9);
        sViewsWithIds.put(R.id.overview_chart, 10);
        sViewsWithIds.put(R.id.overview_recycler, 11);
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    // listeners
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback5;
    /**
     * The source ids are: mCallback2 is 1, mCallback3 is 2, mCallback4 is 3, mCallback5 is 4 and
     * mCallback6 is 5. executeBindings attaches them to accountSelection, weekButton, monthButton,
     * quarterButton and yearButton in that order.
     */
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback2;
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback6;
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback3;
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback4;

    public PfmOverviewBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PfmOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so a layout with other view types at these slots fails here
        // with ClassCastException.
        super(bindingComponent, root
            , (at.melnemex.mbanking.uielements.AccountSelectionView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[9]
            , (at.melnemex.mbanking.databinding.LoadingViewBinding) bindings[8]
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.accountSelection.setTag(null);
        this.titleText.setTag(null);
        this.weekButton.setTag(null);
        this.monthButton.setTag(null);
        this.quarterButton.setTag(null);
        this.yearButton.setTag(null);
        setContainedBinding(this.loadingView);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 1 is held locally, and executeBindings sets its visibility from
        // viewModel.visibility.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 4);
        mCallback3 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 2);
        mCallback6 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 5);
        mCallback4 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 3);
        mCallback2 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 1);
        // The listeners are created first because the full bind this schedules is what attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It appears in every read mask (0x31, 0x30, 0x34
                // and 0x38) and is the only bit that triggers listener wiring.
                mDirtyFlags = 0x20L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any bit is set here or the included loading view has work
            // of its own.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and a value that is not a PfmLoadable fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((at.melnemex.mbanking.viewmodel.pfm.PfmLoadable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(at.melnemex.mbanking.viewmodel.pfm.PfmLoadable ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model. Together with 0x20 it forms 0x30, the only mask that
            // recomputes the date-range labels.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the registration slot used in executeBindings. Bits are: loading 0x1,
        // loading view 0x2, placeholder 0x4 and visibility 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadingView((at.melnemex.mbanking.databinding.LoadingViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * As in each handler here, only a BR._all notification sets the bit and returns true.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside the 0x3d read mask and every apply mask, so it only leads to the final
     * executeBindingsOn.
     */
    private boolean onChangeLoadingView(at.melnemex.mbanking.databinding.LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholder(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during the pass set a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.melnemex.mbanking.viewmodel.pfm.PfmLoadable viewModel = this.viewModel;
        java.lang.String viewModelGetDateRangeMonths3;
        java.lang.String viewModelGetDateRangeMonths12;
        java.lang.String viewModelGetDateRangeMonths6;
        java.lang.String viewModelPlaceholder;
        int viewModelVisibility;
        boolean viewModelLoading;

        // 0x3d covers every bit except 0x2, so a change limited to the loading view skips all
        // reads here.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel).loading;
                }
                // Subscribes slot 0 to the loading field, or clears the slot when there is no view
                // model.
                updateRegistration(0, viewModelLoading1);
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.get() : null);
            } else {
                viewModelLoading = false;
            }
            // The labels are not observed, so a changed getDateRangeMonths result shows only after
            // setViewModel or invalidateAll. With no view model, all three labels stay null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel pfmOverviewViewModel = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) (viewModel));
                // read viewModel.getDateRangeMonths(...)
                viewModelGetDateRangeMonths3 = pfmOverviewViewModel.getDateRangeMonths(3);
                viewModelGetDateRangeMonths12 = pfmOverviewViewModel.getDateRangeMonths(12);
                viewModelGetDateRangeMonths6 = pfmOverviewViewModel.getDateRangeMonths(6);
            } else {
                viewModelGetDateRangeMonths12 = null;
                viewModelGetDateRangeMonths6 = null;
                viewModelGetDateRangeMonths3 = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPlaceholder1 = null;
                if (viewModel != null) {
                    // read viewModel.placeholder
                    viewModelPlaceholder1 = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel).placeholder;
                }
                updateRegistration(2, viewModelPlaceholder1);
                if (viewModelPlaceholder1 != null) {
                    // read viewModel.placeholder.get()
                    viewModelPlaceholder = viewModelPlaceholder1.get();
                } else {
                    viewModelPlaceholder = null;
                }
            } else {
                viewModelPlaceholder = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelVisibility1 = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility1 = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel).visibility;
                }
                updateRegistration(3, viewModelVisibility1);
                // A missing field or value unboxes to 0, which is View.VISIBLE.
                viewModelVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility1 != null ? viewModelVisibility1.get() : null);
            } else {
                viewModelVisibility = 0;
            }
        } else {
            // These defaults only satisfy definite assignment. If 0x2 is the only bit set, no
            // apply mask below matches.
            viewModelPlaceholder = null;
            viewModelGetDateRangeMonths12 = null;
            viewModelGetDateRangeMonths6 = null;
            viewModelGetDateRangeMonths3 = null;
            viewModelVisibility = 0;
            viewModelLoading = false;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh. They read the view model when
            // clicked, so replacing it needs no rewiring.
            this.accountSelection.setOnClickListener(mCallback2);
            this.weekButton.setOnClickListener(mCallback3);
            this.monthButton.setOnClickListener(mCallback4);
            this.quarterButton.setOnClickListener(mCallback5);
            this.yearButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // titleText shows the placeholder string, or null when it is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // weekButton shows the 3-month label, monthButton the 6-month label and quarterButton
            // the 12-month label. yearButton gets no text binding here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekButton, viewModelGetDateRangeMonths3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthButton, viewModelGetDateRangeMonths6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterButton, viewModelGetDateRangeMonths12);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Hands the loading flag to the loading view; a missing value becomes false.
            this.loadingView.setEnabled(viewModelLoading);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // mboundView1 takes the raw visibility integer.
            this.mboundView1.setVisibility(viewModelVisibility);
        }
        // Runs on every pass so the included loading view's pending changes are flushed along with
        // this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // Every case casts PfmLoadable to PfmOverviewViewModel, so another implementation fails
        // with ClassCastException. A null view model makes every case do nothing.
        at.melnemex.mbanking.viewmodel.pfm.PfmLoadable viewModel = this.viewModel;
        at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel overviewViewModel = null;

        switch(sourceId) {
            // Source 4 is quarterButton. It selects RANGE_3, then calls loadOverview.
            case 4: {
                if (viewModel != null) {
                    overviewViewModel = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel);
                    overviewViewModel.setDateRange(at.melnemex.mbanking.viewmodel.pfm.DateRange.RANGE_3);
                    overviewViewModel.loadOverview();
                }
            }break;
            // Source 2 is weekButton. It selects RANGE_1 and reloads.
            case 2: {
                if (viewModel != null) {
                    overviewViewModel = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel);
                    overviewViewModel.setDateRange(at.melnemex.mbanking.viewmodel.pfm.DateRange.RANGE_1);
                    overviewViewModel.loadOverview();
                }
            }break;
            // Source 5 is yearButton. It posts yearButtonClicked instead of setting a range here.
            case 5: {
                if (viewModel != null) {
                    overviewViewModel = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel);
                    overviewViewModel.yearButtonClicked.postValue(java.lang.Boolean.TRUE);
                }
            }break;
            // Source 3 is monthButton. It selects RANGE_2 and reloads.
            case 3: {
                if (viewModel != null) {
                    overviewViewModel = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel);
                    overviewViewModel.setDateRange(at.melnemex.mbanking.viewmodel.pfm.DateRange.RANGE_2);
                    overviewViewModel.loadOverview();
                }
            }break;
            case 1: {
                // Source 1 is accountSelection.
                if (viewModel != null) {
                    overviewViewModel = ((at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel) viewModel);
                    // account selection is only offered when there is more than one account
                    if (((java.util.List) overviewViewModel.accounts).size() > 1) {
                        // Example: two accounts post TRUE to accountSelectionRequested, while a
                        // single account posts nothing.
                        overviewViewModel.accountSelectionRequested.postValue(java.lang.Boolean.TRUE);
                    }
                }
            }break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
