/*
 * Supplies the tab count and builds each tab's view for a ViewPager2SwipeTabsView.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

public interface SwipeTabsAdapter {
  View createTabView(int i10, ViewPager2SwipeTabsView viewPager2SwipeTabsView);

  int getItemCount();
}
