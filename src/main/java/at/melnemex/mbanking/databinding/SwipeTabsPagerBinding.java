/*
 * Abstract base binding that holds a swipe tabs view, a container frame, a progress bar and a
 * ViewPager2 for a tabbed pager layout.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

public abstract class SwipeTabsPagerBinding extends ViewDataBinding {
  public final ViewPager2SwipeTabsView swipeTabsView;

  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final ViewPager2 viewPager;

  public SwipeTabsPagerBinding(DataBindingComponent _bindingComponent, View _root,
      ViewPager2SwipeTabsView swipeTabsView, FrameLayout container,
      ProgressBar progressBar, ViewPager2 viewPager) {
    // The 0 reserves no local field slots, so this binding observes no fields.
    super((Object) _bindingComponent, _root, 0);
    this.swipeTabsView = swipeTabsView;
    this.container = container;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }
}
