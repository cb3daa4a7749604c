/*
 * Base binding that pairs a ViewPager2 with a worm dots indicator and holds a PfmViewModel field;
 * subclasses implement setViewModel, and two observable slots are reserved.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.viewmodel.pfm.PfmViewModel;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class ViewPagerDotsBinding extends ViewDataBinding {
    @NonNull
    public final WormDotsIndicator dotsIndicator;
    public static final int NO_BINDING_FLAGS = 0;
    @NonNull
    public final ViewPager2 pager;
    public PfmViewModel viewModel;

    public ViewPagerDotsBinding(final DataBindingComponent dataBindingComponent, final View view, final ViewPager2 pager, final WormDotsIndicator dotsIndicator) {
        // Two observable slots are left for the concrete binding's registrations.
        super((Object) dataBindingComponent, view, 2);
        this.pager = pager;
        this.dotsIndicator = dotsIndicator;
    }

    /**
     * Abstract here, so the concrete binding decides how the model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable final PfmViewModel viewModel);
}
