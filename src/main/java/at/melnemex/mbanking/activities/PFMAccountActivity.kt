/*
 * Shows PFM turnovers for one account. onCreate builds the layout and a ViewPager2 that reports
 * page changes to PFMAccountPageChangeListener. It also reads the account number and the optional
 * PFM filter extras into public fields. Each onResume shows the spinner and launches
 * PFMLoadAccountsCoroutine in lifecycleScope, then hides the spinner once loadAccounts returns.
 * Both helpers receive the activity instance itself.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import at.melnemex.mbanking.R
import at.melnemex.mbanking.adapters.AccountActivityAccountBoxTabAdapter
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.parceler.Parcels
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class PFMAccountActivity : Hilt_PFMAccountActivity() {
    lateinit var progressbarLoading: ProgressBar
    /**
     * Stays null unless the intent carries "pfmDataFilter"; pfmDataMode and pfmDataIsAll are set
     * only in that same case.
     */
    var pfmDataFilter: PFMDataFilter? = null
    var pfmDataMode: Int? = null
    var pfmDataIsAll: Boolean? = null
    /**
     * Stays null unless the intent has the "navigateToLastScreen" extra, which keeps an absent
     * extra distinct from false.
     */
    var navigateToLastScreen: Boolean? = null
    var adapter: AccountActivityAccountBoxTabAdapter? = null
    lateinit var cardSwipeView: ViewPager2SwipeTabsView
    lateinit var accountStatementsViewPager: ViewPager2
    lateinit var accountNumber: String

    @Inject
    lateinit var accountService: AccountServiceMarker

    override fun getScreenName(): String = "PFM Account Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity)
        setTitle(R.string.actionbar_title_pfm_turnovers)
        setupToolbar(R.id.app_toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progressbarLoading = findViewById(R.id.progressbar_loading)
        setLoadingVisible(true)

        accountStatementsViewPager = findViewById(R.id.accountStatementPager)
        // Users cannot swipe between pages, and cardSwipeView is disabled too. Page changes are
        // still reported to PFMAccountPageChangeListener.
        accountStatementsViewPager.setUserInputEnabled(false)
        accountStatementsViewPager.registerOnPageChangeCallback(PFMAccountPageChangeListener(this))
        cardSwipeView = findViewById(R.id.cardSwipeView)
        cardSwipeView?.setViewPager2(accountStatementsViewPager)
        cardSwipeView?.isEnabled = false;

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(40))

        // The saved state is checked first, so a recreated activity keeps the account written in
        // onSaveInstanceState. The !! on either path throws if neither source holds
        // "accountNumber".
        val extras = savedInstanceState
        accountNumber = if (extras != null && extras.containsKey("accountNumber")) {
            extras.getString("accountNumber")!!
        } else {
            intent.getStringExtra("accountNumber")!!
        }

        when {
            intent.hasExtra("pfmDataFilter") -> {
                val extra = intent.getParcelableExtra<Parcelable>("pfmDataFilter")
                pfmDataFilter = Parcels.unwrap(extra)
                // If the filter is present but these extras are missing, the mode falls back to -1
                // and isAll to false.
                pfmDataMode = intent.getIntExtra("pfmDataMode", -1)
                pfmDataIsAll = intent.getBooleanExtra("pfmDataIsAll", false)
            }
        }

        when {
            intent.hasExtra("navigateToLastScreen") -> {
                navigateToLastScreen = intent.getBooleanExtra("navigateToLastScreen", false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLoadingVisible(true)

        // Runs on every resume, so returning to the screen reloads the accounts. lifecycleScope
        // cancels the job when the activity is destroyed.
        lifecycleScope.launch {
            PFMLoadAccountsCoroutine(this@PFMAccountActivity).loadAccounts()
            setLoadingVisible(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the account number across recreation; onCreate reads it back before it looks at
        // the intent.
        outState.putString("accountNumber", accountNumber)
    }

    fun setLoadingVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        progressbarLoading.visibility =
            if (visible) View.VISIBLE
            else View.GONE
    }

    companion object {
        val logger = LoggerFactory.getLogger(PFMAccountActivity::class.java)
    }
}
