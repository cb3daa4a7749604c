/*
 * Keeps the card swipe view in step with the account pager. While swiping, the scroll offsets are
 * passed on. When a page is selected, the matching tab is selected and accountNumber is set.
 */
package at.melnemex.mbanking.activities

import androidx.viewpager2.widget.ViewPager2

/**
 * The activity's page change listener
 *
 * Listens for a change of the ViewPager
 */
class PFMAccountPageChangeListener( private val activity: PFMAccountActivity ) : ViewPager2.OnPageChangeCallback() {

	override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int ) {

		super.onPageScrolled( position, positionOffset, positionOffsetPixels )

		val view = activity.cardSwipeView
        view.updateScrollOffsets(position, positionOffset, positionOffsetPixels)
	}


	override fun onPageSelected( position: Int ) {

		super.onPageSelected(position)

        var view = activity.cardSwipeView
        view.selectTab(position)
        val adapter = activity.adapter!!
		// Requires the adapter set by loadAccounts, and position must exist in its accounts list.
		activity.accountNumber = adapter.accounts[position].number
	}
}
