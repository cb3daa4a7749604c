/*
 * Abstract binding for the onboarding screen, holding the dots indicator, the root constraint
 * layout and the ViewPager2 that pages through the onboarding content. These are final fields set
 * once by a subclass constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final WormDotsIndicator dotsIndicator;
    public final ConstraintLayout onboardingLayout;
    public final ViewPager2 onboardingPager;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root,
            WormDotsIndicator dotsIndicator, ConstraintLayout onboardingLayout, ViewPager2 onboardingPager) {
        // A local field count of 0 means this binding watches no observable fields.
        super((Object) bindingComponent, root, 0);
        this.dotsIndicator = dotsIndicator;
        this.onboardingLayout = onboardingLayout;
        this.onboardingPager = onboardingPager;
    }
}
