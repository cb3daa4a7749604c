/*
 * Keeps TransferStateActivity's swipe tabs in step with its ViewPager2. Scroll progress is
 * forwarded to the tabs while it happens, and a settled selection selects the matching tab and
 * records it as the activity's current position.
 */
package at.melnemex.mbanking.activities;

import androidx.viewpager2.widget.ViewPager2;

public final class TransferStatePageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final TransferStateActivity activity;

   public TransferStatePageChangeCallback(TransferStateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      this.activity.swipeTabsView.updateScrollOffsets(position, positionOffset, positionOffsetPixels);
   }

   @Override
   public final void onPageSelected(int position) {
      TransferStateActivity activity = this.activity;
      activity.swipeTabsView.selectTab(position);
      activity.currentPosition = position;
   }
}
