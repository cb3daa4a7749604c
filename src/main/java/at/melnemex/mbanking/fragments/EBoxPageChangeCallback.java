/*
 * Keeps EBoxFragment's swipe tab strip in step with its ViewPager2. Scroll progress moves the tab
 * offsets, and a settled page selects the matching tab and stores its index in selectedTab.
 */
package at.melnemex.mbanking.fragments;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class EBoxPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @NonNull
    public final EBoxFragment fragment;

    public EBoxPageChangeCallback(@NonNull EBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Called repeatedly during a drag with the page index and its fractional offset.
        fragment.binding.swipeTabs.updateScrollOffsets(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.selectedTab = position;
        fragment.binding.swipeTabs.selectTab(position);
    }
}
