/*
 * Binds a tabbed standing-order screen, made of a drawer, an included app toolbar and an included
 * loading view, to its view model. The only value it reads from the view model is the loading
 * flag, which sets the enabled state of toolbarBinding. At the end of each pass the two included
 * bindings are run. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to both
 * included bindings, so they refresh and observe together with this one.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StandingOrderBinding extends ViewPagerTabsBindingBase {

    /**
     * Describes the two include tags: slot 1 holds app_toolbar, whose binding goes to slot 3, and
     * slot 2 holds loading_view, whose binding goes to slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the drawer root, 1 and 2 are the include parents, 3 and 4 are the
        // included bindings, and 5 to 9 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,new String[] { "app_toolbar" }, new int[] { 3 }, new int[] { at.melnemex.mbanking.R.layout.app_toolbar });
        sIncludes.setIncludes(2,new String[] { "loading_view" }, new int[] { 4 }, new int[] { at.melnemex.mbanking.R.layout.loading_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeytabs, 5);
        sViewsWithIds.put(R.id.standingOrderViewPager, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.emptyInfoText, 8);
        sViewsWithIds.put(R.id.slider, 9);
    }

    public StandingOrderBinding(View root, DataBindingComponent bindings) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
    }

    private StandingOrderBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 4 supplies the included loading view binding and slot 0 the drawer root.
        super(bindings, root, (TextView) views[8], (FloatingActionButton) views[7], (LoadingViewBinding) views[4], (DrawerLayout) views[0], (ViewPager2) views[6], (ViewPager2SwipeTabsView) views[5]);

        // setContainedBinding links an included binding to this one, so its rebind requests go
        // through this binding.
        setContainedBinding(toolbarBinding);
        ((LinearLayout) views[1]).setTag(null);
        // Slot 3 holds the included app_toolbar binding.
        this.appToolbarBinding = (ToolbarBinding) views[3];

        setContainedBinding(appToolbarBinding);
        ((FrameLayout) views[2]).setTag(null);
        this.drawerLayout.setTag(null);

        setRootTag(root);

        // Must run after appToolbarBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    public final ToolbarBinding appToolbarBinding;

    // Bit 0: isLoading, bit 1: loading view, bit 2: view model, bit 3: full rebind.
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit (8), which the 0xd mask in executeBindings includes.
            mDirtyFlags = 8L;
        }
        // Both included bindings are invalidated too, so a full rebind reaches them.
        appToolbarBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Delegates to bindViewModel; an id other than viewModel returns false and changes
            // nothing.
            bindViewModel((at.melnemex.mbanking.viewmodel.PlaceholderContract ) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void bindViewModel(at.melnemex.mbanking.viewmodel.PlaceholderContract  viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 (4) is inside the 0xd mask, so the next pass reads isLoading from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so all three use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeViewmodelIsLoading((ObservableField<Boolean>) localFieldObj, fieldId);
            case 1 :
                return onChangeLoadingView((LoadingViewBinding) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(ObservableField<Boolean> viewmodelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingViewBinding loadingView, int fieldId) {
        // Bit 1 lies outside the 0xd mask, so this change alone leads to no new read of isLoading,
        // only to the included-binding passes at the end of executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copied and cleared under the lock, so changes made during the pass set new bits for
            // another pass.
            this.mDirtyFlags = 0L;
        }
        at.melnemex.mbanking.viewmodel.PlaceholderContract  viewModel = mViewModel;
        // 0xd is bits 0, 2 and 3. For example, flags 0x2 from a loading view change give 0 here
        // and skip the read, while 0x4 from a new view model gives 4 and reads it.
        long viewModelFlags = dirtyFlags & 0xdL;
        boolean viewmodelIsLoading = false;

        if (viewModelFlags != 0) {
                ObservableField viewmodelIsLoadingAndroidDatabindingObservableFieldBooleanValue;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewmodelIsLoadingAndroidDatabindingObservableFieldBooleanValue = ((at.melnemex.mbanking.viewmodel.StandingOrderViewModel) viewModel).isLoading();
                } else {
                    viewmodelIsLoadingAndroidDatabindingObservableFieldBooleanValue = null;
                }
                // Registers the loading flag at slot 0, or drops the old registration when it is
                // null.
                updateRegistration(0, viewmodelIsLoadingAndroidDatabindingObservableFieldBooleanValue);
                // A null field or a null value unboxes to false.
                viewmodelIsLoading = ViewDataBinding.safeUnbox(viewmodelIsLoadingAndroidDatabindingObservableFieldBooleanValue != null ? (Boolean) viewmodelIsLoadingAndroidDatabindingObservableFieldBooleanValue.get() : null);
        }
        if (viewModelFlags != 0) {
            // The enabled state equals the loading flag, so with no view model it is set to false.
            this.toolbarBinding.setEnabled(viewmodelIsLoading);
        }
        // The included bindings run last, after this binding's own value has been written.
        executeBindingsOn(appToolbarBinding);
        executeBindingsOn(toolbarBinding);
    }
}
