/*
 * Builds the header tab views for a ViewPager2 of accounts. Subclasses set the left and right
 * icon, text and visibility fields before each createTabView call. That call inflates a card bound
 * to an AccountItemViewModel for the account at that position, applies the fields, and then resets
 * them. The fields therefore apply to the next tab built and to no later one.
 */
package at.melnemex.mbanking.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.AccountShortcutBinding
import at.melnemex.mbanking.fragments.SwipeTabsAdapter
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView
import at.melnemex.mbanking.viewmodel.AccountItemViewModel

/**
 * Create an adapter for displaying information about the given list of Accounts in a ViewPager, so the user can
 * switch between Accounts.
 *
 * @param activity The activity which must be the parent of the Adapter
 * @param accounts
 * The list of accounts we want to display in a pager
 *
 */
abstract class AccountPagerAdapter(
    val activity: FragmentActivity,
    @JvmField val accounts: List<Account>
    ) : FragmentStateAdapter(activity), SwipeTabsAdapter {

    /**
     * These side settings are read and reset by the next createTabView call. leftText is written
     * into accountNumberLabel and rightText into shortcutHint, and only while that side is
     * visible.
     */
    var leftIcon: Drawable? = null
    var rightIcon: Drawable? = null
    var leftText: String? = null
    var rightText: String? = null
    var leftVisible: Boolean = false
    var rightVisible: Boolean = false

    /**
     * Read once at construction. The cast only checks that the result is a Map; its Int keys and
     * String values are not checked at runtime.
     */
    @JvmField val categories = ThemeAndFlavorResolver.getAccountCategories(activity, "ACCOUNT_CATEGORIES") as Map<Int, String>

    /**
     * parent must not be null, or the !! throws. position indexes accounts directly, so it must be
     * below accounts.size.
     */
    override fun createTabView(position: Int, parent: ViewPager2SwipeTabsView?): View? {
        val binding = DataBindingUtil.inflate<AccountShortcutBinding>(
            LayoutInflater.from(parent!!.context),
            R.layout.card_swipe_item,
            parent,
            false
        )
        val viewModel = AccountItemViewModel(parent.context)
        binding.viewModel = viewModel
        viewModel.bindAccount(accounts[position])

        // The header appears if either side is visible. A hidden side uses INVISIBLE rather than
        // GONE, so it keeps its space. For example, leftVisible true and rightVisible false give a
        // VISIBLE header, a VISIBLE left container and an INVISIBLE right container.
        binding.headerContainer.visibility = if (rightVisible || leftVisible) View.VISIBLE else View.GONE
        binding.leftShortcutContainer.visibility = if (leftVisible) View.VISIBLE else View.INVISIBLE
        binding.rightShortcutContainer.visibility = if (rightVisible) View.VISIBLE else View.INVISIBLE

        if (leftVisible) {
            leftIcon?.let {
                binding.leftShortcutIcon.setImageDrawable(it)
            }

            leftText?.let {
                binding.accountNumberLabel.text = it
            }
        }
        if (rightVisible) {

            rightIcon?.let {
                binding.rightShortcutIcon.setImageDrawable(it)
            }
            rightText?.let {
                binding.shortcutHint.text = it
            }
        }
        // The reset runs after every build, so one tab's shortcut settings never carry over to
        // another tab.
        leftIcon = null
        rightIcon = null
        leftText = null
        rightText = null
        leftVisible = false
        rightVisible = false
        return binding.root
    }


}
