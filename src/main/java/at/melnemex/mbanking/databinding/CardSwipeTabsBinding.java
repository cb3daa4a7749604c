/*
 * Binds a layout with a RelativeLayout root that holds a swipe-tab view, a ViewPager2, an
 * error-message container and a loading progress bar, and exposes them as typed fields of
 * SwipeTabsPagerBinding. The public View constructor fills a five-slot array through
 * VIEW_ID_INDICES, and the private constructor casts each slot into the superclass fields. A
 * single dirty bit tracks whether a rebind is pending, and there are no expressions to evaluate.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;
import android.widget.RelativeLayout;

public final class CardSwipeTabsBinding extends SwipeTabsPagerBinding {

    /**
     * Maps each child view id to its slot in the array built by mapBindings. Slot 0 holds the root
     * layout whose tag the private constructor clears, so the ids take slots 1 to 4 and the slot
     * count is 5.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. It is only read or written
     * under this object's lock.
     */
    public long mDirtyFlags;

    static {
        VIEW_ID_INDICES.put(R.id.cardSwipeView, 1);
        VIEW_ID_INDICES.put(R.id.viewpager, 2);
        VIEW_ID_INDICES.put(R.id.errormessage_container, 3);
        VIEW_ID_INDICES.put(R.id.progressbar_loading, 4);
    }

    public CardSwipeTabsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, ViewPager2SwipeTabsView cardSwipeView, FrameLayout errorMessageContainer, ProgressBar progressbarLoading, ViewPager2 viewpager) {
        super(bindingComponent, root, cardSwipeView, errorMessageContainer, progressbarLoading, viewpager);
    }

    /** The generated entry point (DataBinderMapperImpl case 37): maps electroniccash_overview_fragment's 5 slots. */
    public CardSwipeTabsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_INDICES));
    }

    private CardSwipeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the view pager sits in slot 2 but is
        // passed last. These casts must stay in step with VIEW_ID_INDICES.
        this(bindingComponent, root, (ViewPager2SwipeTabsView) bindings[1], (FrameLayout) bindings[3], (ProgressBar) bindings[4], (ViewPager2) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first rebind is scheduled on a complete binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so clearing the flag is the whole rebind.
            // hasPendingBindings then reports false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
