/*
 * Binds a pie-chart screen to a view model. The constructor maps the root, the chart, a header
 * ComposeView, a category RecyclerView and an included loading_view binding, then invalidates
 * everything. setViewModel and field-change callbacks set dirty bits. executeBindings reads
 * emptyState and progressVisibility, re-registers for their changes and pushes them into the
 * chart's visibility and the included binding's enabled state. The included binding shares this
 * binding's lifecycle owner, invalidation and pending checks.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;

public final class PieChartBinding extends PfmChartBinding {
  /**
   * Bits: 0x1 emptyState changed, 0x2 included binding changed, 0x4 progressVisibility changed,
   * 0x8 view model replaced, 0x10 full rebind. The constructor's invalidateAll replaces the
   * initial -1 with 0x10.
   */
  public long dirtyFlags = -1;

  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots; the root at slot 0 includes loading_view, whose binding lands in slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(0, 
        new String[] {"loading_view"},
        new int[] {2},
        new int[] {R.layout.loading_view});
    // header goes to slot 3 and category_recycler to slot 4; slot 1, the chart, has no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.category_recycler, 4);
  }

  @SuppressWarnings("unchecked")
  public PieChartBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  private PieChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.github.mikephil.charting.charts.PieChart) bindings[1], (androidx.compose.ui.platform.ComposeView) bindings[3], (at.melnemex.mbanking.databinding.BooleanFlagBinding) bindings[2]);

    this.chartView.setTag(null);
    // Marks the included binding as contained by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(headerView);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((at.melnemex.mbanking.viewmodel.pfm.PfmEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable at.melnemex.mbanking.viewmodel.pfm.PfmEventListener viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Propagated so the included binding observes with the same lifecycle.
    headerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeHeaderView((at.melnemex.mbanking.databinding.BooleanFlagBinding) object, fieldId);
      case 2 :
        return onChangeViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
    // Only a whole-object change (BR._all, which ObservableField.set sends) marks the bit; any
    // other property id is reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderView(at.melnemex.mbanking.databinding.BooleanFlagBinding HeaderView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving during this pass
      // sets fresh bits for the next one instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelEmptyStateGetValue = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = null;
    at.melnemex.mbanking.viewmodel.pfm.PfmEventListener viewModel = this.viewModel;
    int viewModelProgressVisibilityGetValue = 0;
    java.lang.Boolean viewModelEmptyStateGetValue1 = null;
    java.lang.Integer viewModelProgressVisibilityGetValueJavaLangObjectNull = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = null;
    boolean viewModelProgressVisibilityGetValueJavaLangObjectNull1 = false;

    // 0x1d covers every bit that needs a model value (emptyState, progressVisibility, model,
    // full); a lone 0x2 skips straight to binding the included layout.
    if ((dirtyFlags & 0x1dL) != 0) {


      // 0x19 is emptyState, model or full. After emptyState.set(...) the flags are 0x1, so only
      // this branch and the later setEnabled run.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {

          // The PfmEventListener is cast to PfmDetailsViewModel here and below, so a model of any
          // other type throws ClassCastException during binding.
          viewModelEmptyState = ((at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel) viewModel).emptyState;
        }
        // Moves slot 0 onto the current field; with a null model the field is null and the old
        // registration is dropped.
        updateRegistration(0, viewModelEmptyState);


        if (viewModelEmptyState != null) {

          viewModelEmptyStateGetValue1 = viewModelEmptyState.get();
        }
        // safeUnbox turns a null Boolean into false.
        viewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue1);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {

          viewModelProgressVisibility = ((at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel) viewModel).progressVisibility;
        }
        updateRegistration(2, viewModelProgressVisibility);


        if (viewModelProgressVisibility != null) {

          viewModelProgressVisibilityGetValueJavaLangObjectNull = viewModelProgressVisibility.get();
        }


        // A missing value falls back to 0, which is View.VISIBLE; the integer is later applied
        // directly as a visibility constant.
        viewModelProgressVisibilityGetValueJavaLangObjectNull1 = (viewModelProgressVisibilityGetValueJavaLangObjectNull) == (null);
        if (viewModelProgressVisibilityGetValueJavaLangObjectNull1) {
          viewModelProgressVisibilityGetValue = 0;
        }
        else {
          viewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValueJavaLangObjectNull);
        }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.chartView.setVisibility(viewModelProgressVisibilityGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.headerView.setEnabled(viewModelEmptyStateGetValue);
    }
    // Runs the included binding's pending pass after this one's values are applied.
    executeBindingsOn(headerView);
  }
}
