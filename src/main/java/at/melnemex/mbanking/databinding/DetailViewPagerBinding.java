/*
 * Binds a frame holding a ViewPager2, a worm dots indicator and an included loading view to a
 * PfmViewModel. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then reads the model's loading and itemCount fields, registers for their changes
 * and pushes the values to the views. Later changes to those fields arrive in onFieldChange, which
 * sets the matching bit so only the affected branch runs again. The included loading view is
 * invalidated, executed and given the lifecycle owner along with this binding.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.pfm.PfmViewModel;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DetailViewPagerBinding extends ViewPagerDotsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means loading changed, 2 means itemCount changed, 4 means the view model was set and
     * 8 means full invalidation. The initial -1 is replaced by 8 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LoadingViewBinding loadingView;

    public DetailViewPagerBinding(View view, DataBindingComponent dataBindingComponent) {
        // The map has four slots: 0 is the root frame, 1 the dots indicator, 2 the included
        // loading view, and 3 the pager, found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private DetailViewPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] allBindings) {
        super(dataBindingComponent, view, (ViewPager2) allBindings[3], (WormDotsIndicator) allBindings[1]);
        this.dotsIndicator.setTag(null);
        ((FrameLayout) allBindings[0]).setTag(null);
        this.loadingView = (LoadingViewBinding) allBindings[2];
        setContainedBinding(this.loadingView);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PfmViewModel viewModel = this.viewModel;
        int dotsVisible = 0;
        boolean loadingViewIsEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 1|4|8, so loading is read again when it changed, when the model was replaced
            // or on full invalidation. 0xe is 2|4|8 and does the same for itemCount. For example,
            // setViewModel sets 4, so both branches run; a loading change sets only 1, so
            // itemCount is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField loadingObservableField = null;
                if (viewModel != null) {
                    loadingObservableField = viewModel.loading;
                }
                // Registering even a null field removes any listener still attached to a previous
                // model's field in slot 0.
                this.updateRegistration(0, loadingObservableField);
                // A missing model or a null value unboxes to false.
                boolean loadingViewIsEnabledGetInt2 = ViewDataBinding.safeUnbox(loadingObservableField != null ? (Boolean) loadingObservableField.get() : null);
                loadingViewIsEnabled = loadingViewIsEnabledGetInt2;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField itemCountObservableField = null;
                if (viewModel != null) {
                    itemCountObservableField = viewModel.itemCount;
                }
                this.updateRegistration(1, itemCountObservableField);
                // A missing model or a null count unboxes to 0, and that integer goes straight to
                // setVisibility.
                dotsVisible = ViewDataBinding.safeUnbox(itemCountObservableField != null ? (Integer) itemCountObservableField.get() : null);
            }
        }
        if ((0xeL & dirtyFlags) != 0) {
            this.dotsIndicator.setVisibility(dotsVisible);
        }
        if ((0xdL & dirtyFlags) != 0) {
            this.loadingView.setEnabled(loadingViewIsEnabled);
        }
        // Runs the included loading view's own pending bindings after this binding's work.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included loading view still has work.
        return this.loadingView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both.
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // i is the slot given to updateRegistration: 0 is the loading field and 1 the item count.
        // Only a whole-object change (property id 0) marks the slot dirty. Any other id returns
        // false and causes no rebind.
        switch (i) {
            case 0:
                ObservableField loading = (ObservableField) object;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                itemCountModifiable:
                {
                    ObservableField itemCount = (ObservableField) object;
                    if (i2 != 0) {
                        break itemCountModifiable;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included loading view observes under the same lifecycle.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean processed = false;
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == i) {
            setViewModel((PfmViewModel) obj);
            processed = true;
        }
        return processed;
    }

    @Override
    public final void setViewModel(PfmViewModel pfmViewModel) {
        this.viewModel = pfmViewModel;
        // Bit 4 makes the next pass read both fields again from the new model.
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // The loading_view layout is included under slot 0, the root, and its binding is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"loading_view"}, new int[]{2}, new int[]{R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_view_pager, 3);
    }
}
