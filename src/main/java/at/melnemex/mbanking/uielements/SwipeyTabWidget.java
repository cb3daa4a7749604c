package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe tab strip for screens that page with a classic ViewPager: the pager's change listener
 * forwards its events here, and the strip follows them as ViewPager2SwipeTabsView follows a
 * ViewPager2.
 */
public class SwipeyTabWidget extends ViewPager2SwipeTabsView {

    public SwipeyTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageSelected(int position) {
        selectTab(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateScrollOffsets(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
        // The offsets already follow onPageScrolled; the scroll state itself changes nothing.
    }
}
