/*
 * Holds the views of a tab layout (a RelativeLayout container, a ViewPager2SwipeTabsView and a
 * ViewPager2) for a concrete subclass; the zero passed to ViewDataBinding means it registers no
 * observable fields.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

public abstract class SwipeTabsBinding extends ViewDataBinding {

    public final RelativeLayout tabsContainer;
    public final ViewPager2SwipeTabsView swipeTabs;
    public final ViewPager2 viewPager;

    public SwipeTabsBinding(DataBindingComponent bindingComponent, View root, RelativeLayout tabsContainer, ViewPager2SwipeTabsView swipeTabs, ViewPager2 viewPager) {
        super((Object) bindingComponent, root, 0);
        this.tabsContainer = tabsContainer;
        this.swipeTabs = swipeTabs;
        this.viewPager = viewPager;
    }

}
