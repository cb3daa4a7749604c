/*
 * Supplies two PFM pages built from one shared filter: position 0 uses mode 1 and position 1 uses
 * mode 2.
 */
package at.melnemex.mbanking.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import at.melnemex.mbanking.fragments.pfm.PfmOverviewFragment
import at.melnemex.mbanking.models.pfm.PFMDataFilter

class PfmPagerAdapter(fragment: PfmOverviewFragment, private val filter: PFMDataFilter?) :
    FragmentStateAdapter(fragment) {
    private val pageCount = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // filter!! throws when the adapter was built with a null filter, but only once a
                // page is created.
                _COROUTINE.AppUtils.newPfmFragment(filter!!, 1)
            }
            1 -> _COROUTINE.AppUtils.newPfmFragment(filter!!, 2)
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int = pageCount
}
