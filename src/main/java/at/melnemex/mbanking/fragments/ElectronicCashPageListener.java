/*
 * Forwards ViewPager2 scroll and selection events to the fragment's swipe tab view, so the tab
 * indicator follows the pager while dragging and settles on the selected page.
 */
package at.melnemex.mbanking.fragments;

import androidx.viewpager2.widget.ViewPager2;

public final class ElectronicCashPageListener extends ViewPager2.OnPageChangeCallback
{
    public final ElectronicCashOverviewFragment fragment;

    public ElectronicCashPageListener( final ElectronicCashOverviewFragment fragment )
    {
        this.fragment = fragment;
    }// of ElectronicCashPageListener

    @Override
    public final void onPageScrolled( final int position, final float positionOffset, final int positionOffsetPixels )
    {
        super.onPageScrolled( position, positionOffset, positionOffsetPixels );

        // Offsets are passed on while the pager scrolls, so the tab strip moves in step with the
        // page rather than jumping once it settles.
        fragment.binding.swipeTabsView.updateScrollOffsets( position, positionOffset, positionOffsetPixels );
    }// of onPageScrolled

    @Override
    public final void onPageSelected( final int position )
    {
        super.onPageSelected( position );

        fragment.binding.swipeTabsView.selectTab( position );
    }// of onPageSelected
}
