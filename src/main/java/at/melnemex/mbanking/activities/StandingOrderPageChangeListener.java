/*
 * Keeps the activity's swipe tabs in step with its account pager. Scroll progress is passed
 * through continuously, and a selected page both selects its tab and is stored on the activity.
 */
package at.melnemex.mbanking.activities;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Forwards page changes of the account pager to the swipe tabs and remembers the selected page.
 */

public final class StandingOrderPageChangeListener extends ViewPager2.OnPageChangeCallback {

            public final StandingOrderListActivity activity;

            public StandingOrderPageChangeListener(StandingOrderListActivity activity) {
                this.activity = activity;
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the first visible page; halfway from page 2 to page 3 gives position
                // 2 and offset 0.5.
                activity.binding.tabsView.updateScrollOffsets(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public final void onPageSelected(int position) {
                activity.binding.tabsView.selectTab(position);
                activity.viewPagerPosition = position;
            }
        }
