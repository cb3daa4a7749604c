/*
 * Base binding for a drawer screen with a title, a floating action button, an included
 * LoadingViewBinding, a ViewPager2 and a swipe tabs view. A PlaceholderContract view model is
 * attached through the abstract bindViewModel.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;
import at.melnemex.mbanking.viewmodel.PlaceholderContract;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ViewPagerTabsBindingBase extends ViewDataBinding {
    /**
     * Left null by the constructor until a view model is attached.
     */
    public PlaceholderContract mViewModel;
    public final TextView titleText;
    public final FloatingActionButton fabButton;
    public final LoadingViewBinding toolbarBinding;
    public final DrawerLayout drawerLayout;
    public final ViewPager2 viewPager;
    public final ViewPager2SwipeTabsView tabsView;

    public ViewPagerTabsBindingBase(DataBindingComponent bindingComponent, View root, TextView titleText, FloatingActionButton fabButton, LoadingViewBinding toolbarBinding, DrawerLayout drawerLayout, ViewPager2 viewPager, ViewPager2SwipeTabsView tabsView) {
        // Reserves two observable slots for the subclass's local field ids.
        super((Object) bindingComponent, root, 2);
        this.titleText = titleText;
        this.fabButton = fabButton;
        this.toolbarBinding = toolbarBinding;
        this.drawerLayout = drawerLayout;
        this.viewPager = viewPager;
        this.tabsView = tabsView;
    }
    /**
     * Each subclass decides how the view model is stored and bound; this base only declares the
     * method.
     */
    public abstract void bindViewModel(PlaceholderContract viewModel);
}
