/*
 * Supplies the tab header views and page fragments of an account pager. It runs in one of two
 * modes, chosen by whether pfmDataFilter is non-null. With a filter, every tab header is a Compose
 * view showing the filter's category name and date range, and every page is a PfmFragment built
 * from the account, the filter and the optional PFM flags. Without a filter, tab headers come from
 * the AccountPagerAdapter base with left and right shortcuts chosen by account category, and every
 * page is an AccountFragment carrying the search form. Both modes have one page per account.
 */
package at.melnemex.mbanking.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.ComposeContainerBinding
import at.melnemex.mbanking.fragments.AccountFragment
import at.melnemex.mbanking.fragments.pfm.PfmFragment
import at.melnemex.mbanking.helpers.AccountCategory
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.ui.component.PFMAccountStatementsHeader
import at.melnemex.mbanking.ui.theme.BankingAppTheme
import java.time.format.DateTimeFormatter
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.SearchForm
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView

import org.parceler.Parcels

/**
 * The nullable PFM arguments are forwarded only to PfmFragment, when pfmDataFilter is set, and
 * each is put into the bundle only when it is non-null; searchForm is used only in the account
 * mode.
 */
class AccountActivityAccountBoxTabAdapter(
    fragmentActivity: FragmentActivity,
    accounts: MutableList<Account>,
    private val searchForm: SearchForm?,
    val pfmDataFilter: PFMDataFilter?,
    private val pfmDataMode: Int?,
    private val pfmDataIsAlle: Boolean?,
    private val navigateToLastScreen: Boolean?,
) : AccountPagerAdapter(fragmentActivity, accounts) {

    /**
     * Application context, used for the layout inflater and for drawables; localized strings are
     * read through the activity instead.
     */
    val context: Context = fragmentActivity.applicationContext

    /**
     * Builds the header view for the tab at position; the PFM branch ignores position, so every
     * tab shows the same filter header.
     */
    override fun createTabView(position: Int, tabView: ViewPager2SwipeTabsView?): View? {

        if (pfmDataFilter != null) {

            // The view is inflated with the tab view as parent for layout params but not attached
            // (attachToParent false); the caller receives the root.
            val binding = DataBindingUtil.inflate<ComposeContainerBinding>(
                LayoutInflater.from(context),
                R.layout.pfm_account_statements_header,
                tabView,
                false,
            )
            binding.composeView.apply {
                // Dispose of the Composition when the view's LifecycleOwner
                // is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    // The theme is resolved from the composition's own context each time this
                    // content composes.
                    BankingAppTheme(ThemeAndFlavorResolver.resolveTheme(LocalContext.current)) {
                        // The title is a string template over a nullable name, so a missing
                        // category or name renders as the text null. Both dates use a day, full
                        // month name, year pattern, with month names in the default locale.
                        PFMAccountStatementsHeader(
                            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                            title = "${pfmDataFilter.category?.categoryName}",
                            subtitle = "${pfmDataFilter.startDate.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy"))} - ${pfmDataFilter.endDate.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy"))}",
                            showDivider = false,
                        )
                    }
                }
            }
            return binding.root
        } else {

            // Account mode indexes accounts directly; getItemCount returns accounts.size, so the
            // pager only asks for valid positions.
            val account = accounts[position]

            // categories maps the account's category to a name that valueOf turns into an
            // AccountCategory. A missing entry gives null and falls to the empty branch, while a
            // name that matches no constant makes valueOf throw IllegalArgumentException.
            when (categories[account.category]?.let { AccountCategory.valueOf(it) }) {
                AccountCategory.TRANSFER -> {
                    // The left shortcut is set only when the account is transferable, while the
                    // right shortcut is set for every TRANSFER account.
                    if (account.transferable) {
                        leftIcon = ContextCompat.getDrawable(context, R.drawable.icon_transfer)
                        leftText = activity.getString(R.string.actionbar_title_transfer)
                        leftVisible = true
                    }
                    rightIcon = ContextCompat.getDrawable(context, R.drawable.icon_transfer_state)
                    rightText = activity.getString(R.string.navigation_ebanking_transferhistory)
                    rightVisible = true
                }

                AccountCategory.SETTLEMENT -> {
                    // Same shape as TRANSFER, except that the left shortcut depends on
                    // settlementCreditor and uses the self-transfer icon and title.
                    if (account.settlementCreditor) {
                        leftIcon =
                            ContextCompat.getDrawable(context, R.drawable.icon_selftransfer)
                        leftText = activity.getString(R.string.actionbar_title_selftransfer)
                        leftVisible = true
                    }
                    rightIcon = ContextCompat.getDrawable(context, R.drawable.icon_transfer_state)
                    rightText = activity.getString(R.string.navigation_ebanking_transferhistory)
                    rightVisible = true
                }

                else -> {}
            }

            // The shortcut fields are assigned above, before the base class builds the view; !!
            // turns a null result from the base into a NullPointerException.
            val tabView = super.createTabView(position, tabView)!!
            val shortcutLeft = tabView.findViewById<View>(R.id.shortcutLeft)
            // Each listener gets this adapter, the position and an action index: 0 for the left
            // shortcut, 1 for the right and 2 for the copy-account-number button. A missing id
            // makes findViewById return null, and the setOnClickListener call then throws.
            shortcutLeft.setOnClickListener(AccountActionClickListener(this, position, 0))

            val shortcutRight = tabView.findViewById<View>(R.id.shortcutRight)
            shortcutRight.setOnClickListener(AccountActionClickListener(this, position, 1))

            val buttonCopyAccountNumber = tabView.findViewById<View>(R.id.buttonCopyAccountNumber)
            buttonCopyAccountNumber.setOnClickListener(
                AccountActionClickListener(
                    this,
                    position,
                    2,
                ),
            )

            return tabView
        }
    }

    /**
     * Creates the page for position; in both modes the account at that index supplies the number,
     * the currency code and the display type.
     */
    override fun createFragment(position: Int): Fragment {

        val account = accounts[position]
        if (pfmDataFilter != null) {
            val number = account.number
            val currencyCode = account.balance.currencyCode
            // In PFM mode the display type is required, so a null displayType throws here; the
            // account mode passes a null code through instead.
            val displayType = account.displayType!!

            return PfmFragment().apply {
                arguments = Bundle().apply {

                    putString("accountNumber", number)
                    putString("accountCurrency", currencyCode)
                    // The filter is wrapped with Parceler so the fragment can unwrap it from its
                    // arguments.
                    putParcelable("pfmDataFilter", Parcels.wrap(pfmDataFilter))
                    putString("displayType", displayType.code)

                    // Optional values are put only when present, so the fragment can tell an
                    // absent key from false or zero.
                    pfmDataMode?.let { putInt("pfmDataMode", it) }
                    pfmDataIsAlle?.let { putBoolean("pfmDataIsAlle", it) }
                    navigateToLastScreen?.let { putBoolean("navigateToLastScreen", it) }
                }
            }
        } else {
            val number = account.number
            val currencyCode = account.balance.currencyCode
            val displayType = account.displayType

            return AccountFragment().apply {
                arguments = Bundle().apply {

                    putString("accountNumber", number)
                    putString("accountCurrency", currencyCode)
                    putString("displayType", displayType?.code)
                    // The search form travels under the key searchMode.
                    putParcelable("searchMode", Parcels.wrap(this@AccountActivityAccountBoxTabAdapter.searchForm))
                    putParcelable("searchMode", Parcels.wrap(this@AccountActivityAccountBoxTabAdapter.searchForm))
                    // The qualified this names the adapter, because inside the apply blocks this
                    // is the Bundle.
                    this@AccountActivityAccountBoxTabAdapter.navigateToLastScreen?.let { putBoolean("navigateToLastScreen", it) }
                }
            }
        }
    }

    /**
     * One page per account in both modes, including the PFM mode, where all tab headers are
     * identical.
     */
    override fun getItemCount(): Int {
        return accounts.size
    }
}
