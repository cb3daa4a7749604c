/*
 * Keeps the account activity in step with its ViewPager2. Selecting a page moves the card tab
 * strip and records that account's number. Scroll progress goes to the card view so it can follow
 * the swipe.
 */
package at.melnemex.mbanking.activities

import androidx.viewpager2.widget.ViewPager2

class AccountPageChangeListener(private val activity: AccountActivity) : ViewPager2.OnPageChangeCallback()  {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.cardSwipeView.selectTab(position)
        activity.accountNumber = activity.adapter!!.accounts[position].number
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        activity.cardSwipeView.updateScrollOffsets(position, positionOffset, positionOffsetPixels)
    }
}
