/*
 * Binds a swipe-tabs screen made of a tab header, a ViewPager2 and a loading layout, whose views
 * are found through an id map. It accepts a viewModel variable but binds nothing from it, so the
 * dirty flags only track whether the single initial pass has run.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

public final class FragmentEboxBindingImpl extends SwipeTabsBinding  {

    /**
     * Maps layout ids to slots in the 5-entry bindings array. Slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.tabHeader, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.errormessage_container, 3);
        sViewsWithIds.put(R.id.progressbar_loading, 4);
    }

    public FragmentEboxBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentEboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 4 as the loading RelativeLayout, slot 1 as the tab header and
        // slot 2 as the pager.
        super(bindingComponent, root
                , (RelativeLayout) bindings[4]
                , (ViewPager2SwipeTabsView) bindings[1]
                , (ViewPager2) bindings[2]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one ever set, and only hasPendingBindings reads it.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable; the value is only type-checked, not stored
        if (BR.viewModel == variableId) {
            // A value that is not a SessionContract throws ClassCastException; any other value is
            // accepted without requesting a rebind.
            at.melnemex.mbanking.viewmodel.SessionContract viewModel = (at.melnemex.mbanking.viewmodel.SessionContract) variable;
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all the pass does, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
