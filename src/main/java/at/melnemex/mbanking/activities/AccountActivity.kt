/*
 * Shows an account's statements in a ViewPager2 paged by a swipe-tab view, with a loading bar
 * shown during each load. onCreate wires the views and reads the account number into fields, along
 * with the optional search, PFM filter and navigation extras. onResume then starts a coroutine
 * that loads accounts and hides the bar when the load is done. The account number survives
 * recreation through onSaveInstanceState, which onCreate reads first before falling back to the
 * intent. filterByAccountNumbers narrows an account list to the numbers passed in the intent.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import at.melnemex.mbanking.R
import at.melnemex.mbanking.adapters.AccountActivityAccountBoxTabAdapter
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.SearchForm
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity() {

    /**
     * Set in onCreate from saved state or the intent extra; the !! there throws if neither one
     * supplies it.
     */
    lateinit var accountNumber: String
    var searchForm: SearchForm? = null
    var pfmDataFilter: PFMDataFilter? = null
    var pfmDataMode: Int? = null
    var pfmDataIsAll: Boolean? = null
    var navigateToLastScreen: Boolean? = null
    var adapter: AccountActivityAccountBoxTabAdapter? = null
    lateinit var progressbarLoading: ProgressBar
    lateinit var accountStatementsViewPager: ViewPager2

    lateinit var cardSwipeView: ViewPager2SwipeTabsView

    @Inject
    lateinit var accountService: AccountServiceMarker
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.account_activity)

        setTitle(R.string.actionbar_title_account) // Initialize elements present on all pages.
        setupToolbar(R.id.app_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progressbarLoading = findViewById(R.id.progressbar_loading)
        setProgressVisible(true)

        accountStatementsViewPager = findViewById(R.id.accountStatementPager)
        accountStatementsViewPager.registerOnPageChangeCallback(AccountPageChangeListener(this))

        cardSwipeView = findViewById(R.id.cardSwipeView)
        // Links the swipe tabs to the pager so that both track the same page.
        cardSwipeView.setViewPager2(accountStatementsViewPager)

        val transformer = CompositePageTransformer()
        // MarginPageTransformer takes pixels, so adjacent pages get a 40 px gap.
        transformer.addTransformer(MarginPageTransformer(40))
        accountStatementsViewPager.setPageTransformer(transformer)

        // Saved state wins, so a recreated activity keeps the account it showed instead of reading
        // the intent again.
        accountNumber = if (savedInstanceState != null && savedInstanceState.containsKey("accountNumber")) {
            savedInstanceState.getString("accountNumber")!!
        } else {
            intent.getStringExtra("accountNumber")!!
        }

        if (intent.hasExtra("searchForm")) {
            this.searchForm = Parcels.unwrap(intent.getParcelableExtra("searchForm"))
        }

        if (intent.hasExtra("pfmDataFilter")) {
            this.pfmDataFilter = Parcels.unwrap(intent.getParcelableExtra("pfmDataFilter"))
            // Read only when a PFM filter came with the intent; a missing mode becomes -1 and a
            // missing flag becomes false.
            this.pfmDataMode = intent.getIntExtra("pfmDataMode", -1)
            this.pfmDataIsAll = intent.getBooleanExtra("pfmDataIsAll", false)
        }

        if (intent.hasExtra("navigateToLastScreen")) {
            this.navigateToLastScreen = intent.getBooleanExtra("navigateToLastScreen", false)
        }

        // Replaces the title set at the top when a PFM filter is present.
        if (pfmDataFilter != null) supportActionBar?.setTitle(R.string.actionbar_title_pfm_turnovers) else supportActionBar?.setTitle(
            R.string.actionbar_title_account
        )
        // With a PFM filter, each swipe item takes the full width.
        if (pfmDataFilter != null) cardSwipeView.setItemWidthPercentage(100.0)
    }

    public override fun onResume() {
        super.onResume()
        setProgressVisible(true)
        // The coroutine runs in the lifecycle scope, so it is cancelled if the activity is
        // destroyed; the bar is hidden only after loadAccounts returns.
        lifecycleScope.launch {
            loadAccounts(this@AccountActivity)
            setProgressVisible(false)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("accountNumber", accountNumber)
    }

    override fun getScreenName(): String
        = "Account Screen"

    private fun setProgressVisible(visible: Boolean) {
        progressbarLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(AccountActivity::class.java)

        /**
         * Without the "accountNumbersToDisplay" extra, the input list comes back unchanged. With
         * it, every element must be an Account or the cast throws. Accounts whose number is in the
         * list are kept in input order, and a null or empty list gives an empty result. Example:
         * accounts numbered "1", "2" and "3" with the extra ["3","1"] give accounts "1" and "3".
         */
        fun filterByAccountNumbers(activity: AccountActivity, accounts: ArrayList<*>): List<*> {
            var accountsToDisplay: ArrayList<String>? = null
            var filteredAccounts = accounts

            if (activity.intent.hasExtra("accountNumbersToDisplay")) {
                accountsToDisplay = activity.intent.getStringArrayListExtra("accountNumbersToDisplay")

                val filtered = ArrayList<Any?>()

                for (acc in accounts) {
                    val a = acc as Account
                    if (accountsToDisplay != null && !accountsToDisplay.isEmpty()) {
                        for (accountNumber in accountsToDisplay) {
                            // The break stops a number repeated in the extra from adding the same
                            // account twice.
                            if (accountNumber == a.number) {
                                filtered.add(acc)
                                break
                            }
                        }
                    }
                }

                filteredAccounts = filtered
            }
            return filteredAccounts
        }
    }
}
