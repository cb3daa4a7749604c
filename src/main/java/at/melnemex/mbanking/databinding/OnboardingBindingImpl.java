/*
 * Concrete binding for the onboarding fragment that has no binding expressions. It maps the pager
 * and the dots indicator from the view tree, and its rebind only clears mDirtyFlags. It accepts a
 * view model variable but keeps nothing from it.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.OnboardingViewModel;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingBindingImpl extends OnboardingBinding {

    /**
     * The pager takes slot 1 and the indicator slot 2; the root layout sits at slot 0 without an
     * id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.onboardingPager, 1);
        sViewsWithIds.put(R.id.dots_indicator, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings clears it; no
            // view reads this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            // the view model is accepted but not bound to any view
            OnboardingViewModel viewModel = (OnboardingViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root,
            WormDotsIndicator dotsIndicator, ConstraintLayout onboardingLayout, ViewPager2 onboardingPager) {
        super(bindingComponent, root, dotsIndicator, onboardingLayout, onboardingPager);
    }

    /** The generated entry point (DataBinderMapperImpl case 68): maps fragment_on_boarding's 3 slots. */
    public OnboardingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root at 0, the pager at 1 and the dots indicator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings are reordered to the superclass parameter order: indicator (2), root layout
        // (0), pager (1).
        this(bindingComponent, root, (WormDotsIndicator) bindings[2], (ConstraintLayout) bindings[0], (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
